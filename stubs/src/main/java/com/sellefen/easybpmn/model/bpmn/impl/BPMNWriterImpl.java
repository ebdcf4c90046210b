/* Stand-in for the maker's BPMN 2.0 model library (not available): writes definitions as a BPMN 2.0 XML
 * document (JAXP DOM). A pool is written as a participant of its collaboration, listed by the partner role of
 * its own participant; the lanes name their flow nodes, which are written in the process with the lanes'
 * sequence flows (each once). A service task's service name goes in its implementation attribute. */
package com.sellefen.easybpmn.model.bpmn.impl;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.Collaboration;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.Lane;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.LaneSet;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.Pool;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.FlowNode;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.ItemDefinition;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.Message;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.MessageFlow;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.PartnerRole;
import com.sellefen.easybpmn.model.bpmn.api.standard.infrastructure.Definitions;
import com.sellefen.easybpmn.model.bpmn.api.standard.infrastructure.Import;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.Process;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.activity.ReceiveTask;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.activity.SendTask;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.activity.ServiceTask;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.activity.Task;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.data.Assignement;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.data.DataInputAssociation;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.data.DataOutputAssociation;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.data.Expression;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.EndEvent;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.StartEvent;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.definition.EventDefinition;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.definition.MessageEventDefinition;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.gateway.ExclusiveGateway;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.gateway.SequenceFlow;
import com.sellefen.easybpmn.model.bpmn.api.standard.service.Interface;
import com.sellefen.easybpmn.model.bpmn.api.standard.service.Operation;
import com.sellefen.easybpmn.model.bpmn.jaxb.TItemKind;
import com.sellefen.easybpmn.model.bpmn.jaxb.TProcessType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.XMLConstants;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class BPMNWriterImpl {

	public static final String NS = "http://www.omg.org/spec/BPMN/20100524/MODEL";

	private Document doc;

	private Element root;

	private String tns;

	public Document getDocument(Definitions defs) throws ParserConfigurationException {
		doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		// An empty target namespace gets no prefix: a prefix may not be bound to the empty namespace
		tns = "".equals(defs.getTargetNamespace()) ? null : defs.getTargetNamespace();
		root = add(doc, "definitions", defs);
		root.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns", NS);
		if (tns != null) {
			root.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:tns", tns);
		}
		attr(root, "targetNamespace", defs.getTargetNamespace());
		attr(root, "typeLanguage", defs.getTypeLanguage());
		attr(root, "expressionLanguage", defs.getExpressionLanguage());
		for (Import i : defs.getImports()) {
			Element e = child(root, "import");
			attr(e, "importType", i.getImportType());
			attr(e, "location", i.getLocation());
			attr(e, "namespace", i.getNamespace());
		}
		for (Message message : defs.getMessages()) {
			ItemDefinition item = message.getItemDefinition();
			if (item != null) {
				Element e = add(root, "itemDefinition", item);
				attr(e, "itemKind", item.getItemKind() == null ? null : item.getItemKind() == TItemKind.PHYSICAL ? "Physical" : "Information");
				attr(e, "isCollection", item.isCollection());
				if (item.getElement() != null) {
					attr(e, "structureRef", qName(e, item.getElement().getQName()));
				}
			}
			attr(add(root, "message", message), "itemRef", ref(item));
		}
		for (PartnerRole role : defs.getPartnerRoles()) {
			Element e = add(root, "partnerRole", role);
			for (Collaboration collaboration : defs.getCollaborations()) {
				for (Pool pool : collaboration.getPools()) {
					if (pool.getParticipant() != null && pool.getParticipant().getPartnerRole() == role) {
						text(e, "participantRef", ref(pool));
					}
				}
			}
		}
		for (Interface itf : defs.getInterfaces()) {
			Element e = add(root, "interface", itf);
			for (Operation operation : itf.getOperations()) {
				Element o = add(e, "operation", operation);
				text(o, "inMessageRef", ref(operation.getMessageIn()));
				text(o, "outMessageRef", ref(operation.getMessageOut()));
				for (Message message : operation.getErrorMessages()) {
					text(o, "errorRef", ref(message));
				}
			}
		}
		for (Collaboration collaboration : defs.getCollaborations()) {
			Element e = add(root, "collaboration", collaboration);
			for (Pool pool : collaboration.getPools()) {
				Element p = add(e, "participant", pool);
				attr(p, "processRef", ref(pool.getProcess()));
				text(p, "interfaceRef", ref(pool.getInterface()));
			}
			for (MessageFlow flow : collaboration.getMessageFlows()) {
				Element f = add(e, "messageFlow", flow);
				attr(f, "sourceRef", ref(flow.getSource()));
				attr(f, "targetRef", ref(flow.getTarget()));
				attr(f, "messageRef", ref(flow.getMessage()));
			}
		}
		for (Process process : defs.getProcesses()) {
			process(process);
		}
		return doc;
	}

	private void process(Process process) {
		Element e = add(root, "process", process);
		TProcessType type = process.getProcessType();
		if (type == TProcessType.PUBLIC || type == TProcessType.NONE) {
			attr(e, "processType", type == TProcessType.PUBLIC ? "Public" : "None");
		} else if (type != null) {
			attr(e, "processType", "Private");
			attr(e, "isExecutable", type == TProcessType.EXECUTABLE);
		}
		List<Lane> lanes = new ArrayList<Lane>();
		for (LaneSet laneSet : process.getLaneSets()) {
			laneSet(e, "laneSet", laneSet, lanes);
		}
		for (Lane lane : lanes) {
			for (FlowNode node : lane.getFlowNodes()) {
				node(e, node);
			}
		}
		Set<String> written = new HashSet<String>();
		for (Lane lane : lanes) {
			for (SequenceFlow flow : lane.getSequenceFlows()) {
				if (written.add(flow.getId())) {
					Element f = add(e, "sequenceFlow", flow);
					attr(f, "sourceRef", flow.getSourceNode() == null ? null : flow.getSourceNode().getId());
					attr(f, "targetRef", flow.getTargetNode() == null ? null : flow.getTargetNode().getId());
					expression(f, "conditionExpression", flow.getExpression(), null);
				}
			}
		}
	}

	private void laneSet(Element parent, String tag, LaneSet laneSet, List<Lane> lanes) {
		Element e = add(parent, tag, laneSet);
		for (Lane lane : laneSet.getLanes()) {
			lanes.add(lane);
			Element l = add(e, "lane", lane);
			for (FlowNode node : lane.getFlowNodes()) {
				text(l, "flowNodeRef", node.getId());
			}
			if (lane.getChildLaneSet() != null) {
				laneSet(l, "childLaneSet", lane.getChildLaneSet(), lanes);
			}
		}
	}

	/**
	 * The element is named after the node's class: startEvent, task, serviceTask, exclusiveGateway...
	 */
	private void node(Element parent, FlowNode node) {
		String tag = node.getClass().getSimpleName();
		Element e = add(parent, Character.toLowerCase(tag.charAt(0)) + tag.substring(1), node);
		if (node instanceof StartEvent) {
			eventDefinitions(e, ((StartEvent) node).getTriggers());
		} else if (node instanceof EndEvent) {
			eventDefinitions(e, ((EndEvent) node).getResults());
		} else if (node instanceof ExclusiveGateway && ((ExclusiveGateway) node).getDefault() != null) {
			attr(e, "default", ((ExclusiveGateway) node).getDefault().getId());
		} else if (node instanceof Task) {
			if (node instanceof ServiceTask) {
				ServiceTask task = (ServiceTask) node;
				attr(e, "implementation", task.getServiceName() == null ? null : qName(e, task.getServiceName()));
				attr(e, "operationRef", ref(task.getOperation()));
			} else if (node instanceof SendTask) {
				attr(e, "messageRef", ref(((SendTask) node).getMessage()));
				attr(e, "operationRef", ref(((SendTask) node).getOperation()));
			} else if (node instanceof ReceiveTask) {
				attr(e, "instantiate", ((ReceiveTask) node).isInstanctiate());
				attr(e, "messageRef", ref(((ReceiveTask) node).getMessage()));
				attr(e, "operationRef", ref(((ReceiveTask) node).getOperation()));
			}
			for (DataInputAssociation association : ((Task) node).getDataInputAssociations()) {
				assignements(add(e, "dataInputAssociation", association), association.getAssignements());
			}
			for (DataOutputAssociation association : ((Task) node).getDataOutputAssociations()) {
				assignements(add(e, "dataOutputAssociation", association), association.getAssignements());
			}
		}
	}

	private void eventDefinitions(Element parent, List<EventDefinition> definitions) {
		for (EventDefinition definition : definitions) {
			if (definition instanceof MessageEventDefinition) {
				Element e = add(parent, "messageEventDefinition", definition);
				QName message = ((MessageEventDefinition) definition).getMessageQName();
				attr(e, "messageRef", message == null ? null : qName(e, message));
			} else {
				child(add(parent, "conditionalEventDefinition", definition), "condition");
			}
		}
	}

	private void assignements(Element parent, List<Assignement> assignements) {
		for (Assignement assignement : assignements) {
			Element e = add(parent, "assignment", assignement);
			expression(e, "from", assignement.getFrom(), assignement.getLanguage());
			expression(e, "to", assignement.getTo(), assignement.getLanguage());
		}
	}

	/**
	 * A language makes the expression a formal one.
	 */
	private void expression(Element parent, String tag, Expression expression, String language) {
		if (expression != null) {
			Element e = add(parent, tag, expression);
			if (language != null) {
				root.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:xsi", XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI);
				e.setAttributeNS(XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI, "xsi:type", "tFormalExpression");
				e.setAttribute("language", language);
			}
			if (expression.getContent() != null) {
				e.appendChild(doc.createTextNode(expression.getContent()));
			}
		}
	}

	/**
	 * A child element with the id, name and documentation of the model element.
	 */
	private Element add(Node parent, String tag, BPMNElement element) {
		Element e = child(parent, tag);
		attr(e, "id", element.getId());
		attr(e, "name", element.getName());
		if (element.getDocumentation() != null) {
			text(e, "documentation", element.getDocumentation().getContent());
		}
		return e;
	}

	private Element child(Node parent, String tag) {
		Element e = doc.createElementNS(NS, tag);
		parent.appendChild(e);
		return e;
	}

	private void text(Element parent, String tag, String value) {
		if (value != null) {
			child(parent, tag).setTextContent(value);
		}
	}

	private static void attr(Element e, String name, Object value) {
		if (value != null) {
			e.setAttribute(name, value.toString());
		}
	}

	/**
	 * A reference to an element of the definitions: its id, qualified by the target namespace.
	 */
	private String ref(BPMNElement element) {
		return element == null ? null : tns == null ? element.getId() : "tns:" + element.getId();
	}

	/**
	 * The qualified name as prefix:local, the namespace declared on the root when it has no prefix yet.
	 */
	private String qName(Element e, QName qName) {
		String ns = qName.getNamespaceURI();
		if (ns.isEmpty()) {
			return qName.getLocalPart();
		}
		String prefix = e.lookupPrefix(ns);
		if (prefix == null) {
			prefix = "ns" + root.getAttributes().getLength();
			root.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:" + prefix, ns);
		}
		return prefix + ":" + qName.getLocalPart();
	}
}
