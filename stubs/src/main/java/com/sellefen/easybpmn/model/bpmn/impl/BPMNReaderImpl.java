/* Stand-in for the maker's BPMN 2.0 model library (not available): reads a BPMN 2.0 XML file into definitions
 * (JAXP DOM), as the writer writes it: flow nodes go to the lane naming them, a sequence flow to the lanes of
 * its source and target, a pool listed by a partner role gets a participant (with the pool's id) playing it. */
package com.sellefen.easybpmn.model.bpmn.impl;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.Collaboration;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.Lane;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.LaneSet;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.Pool;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.ItemDefinition;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.Message;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.MessageFlow;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.Participant;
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

import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.ow2.easywsdl.schema.api.Documentation;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public class BPMNReaderImpl {

	/**
	 * The elements read so far, by id.
	 */
	private final Map<String, BPMNElement> elements = new HashMap<String, BPMNElement>();

	public Definitions read(URL url) throws ParserConfigurationException, SAXException, IOException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		Element root = factory.newDocumentBuilder().parse(url.toString()).getDocumentElement();
		elements.clear();
		Definitions defs = base(BPMNFactoryImpl.getInstance().newBPMNDefinitions(), root);
		defs.setTargetNamespace(attr(root, "targetNamespace"));
		defs.setTypeLanguage(attr(root, "typeLanguage"));
		defs.setExpressionLanguage(attr(root, "expressionLanguage"));
		for (Element e : children(root, "import")) {
			Import i = defs.newImport();
			i.setImportType(uri(attr(e, "importType")));
			i.setLocation(uri(attr(e, "location")));
			i.setNamespace(uri(attr(e, "namespace")));
			defs.addImport(i);
		}
		for (Element e : children(root, "itemDefinition")) {
			ItemDefinition item = base(new ItemDefinition(), e);
			String kind = attr(e, "itemKind");
			item.setItemKind("Physical".equals(kind) ? TItemKind.PHYSICAL : "Information".equals(kind) ? TItemKind.INFORMATION : null);
			item.setCollection("true".equals(attr(e, "isCollection")));
			if (e.hasAttribute("structureRef")) {
				org.ow2.easywsdl.schema.api.Element element = new org.ow2.easywsdl.schema.api.Element();
				element.setQName(qName(e, e.getAttribute("structureRef")));
				item.setElement(element);
			}
		}
		for (Element e : children(root, "message")) {
			Message message = base(defs.newMessage(), e);
			message.setItemDefinition(this.<ItemDefinition>ref(attr(e, "itemRef")));
			defs.addMessage(message);
		}
		for (Element e : children(root, "partnerRole")) {
			defs.addPartnerRole(base(defs.newPartnerRole(), e));
		}
		for (Element e : children(root, "interface")) {
			Interface itf = base(defs.newInterface(), e);
			for (Element o : children(e, "operation")) {
				Operation operation = base(itf.newOperation(), o);
				operation.setMessageIn(this.<Message>ref(text(o, "inMessageRef")));
				operation.setMessageOut(this.<Message>ref(text(o, "outMessageRef")));
				for (Element error : children(o, "errorRef")) {
					operation.addErrorMessage(this.<Message>ref(error.getTextContent()));
				}
				itf.addOperation(operation);
			}
			defs.addInterface(itf);
		}
		for (Element e : children(root, "process")) {
			defs.addProcess(process(e));
		}
		for (Element e : children(root, "collaboration")) {
			Collaboration collaboration = base(defs.newCollaboration(), e);
			for (Element p : children(e, "participant")) {
				Pool pool = base(collaboration.newPool(), p);
				pool.setProcess(this.<Process>ref(attr(p, "processRef")));
				pool.setInterface(this.<Interface>ref(text(p, "interfaceRef")));
				collaboration.addPool(pool);
			}
			for (Element f : children(e, "messageFlow")) {
				MessageFlow flow = base(collaboration.newMessageFlow(), f);
				flow.setSource(ref(attr(f, "sourceRef")));
				flow.setTarget(ref(attr(f, "targetRef")));
				flow.setMessage(this.<Message>ref(attr(f, "messageRef")));
				collaboration.addMessageFlow(flow);
			}
			defs.addCollaboration(collaboration);
		}
		for (Element e : children(root, "partnerRole")) {
			for (Element r : children(e, "participantRef")) {
				Pool pool = ref(r.getTextContent());
				Participant participant = pool.newParticipant();
				participant.setId(pool.getId());
				participant.setPartnerRole(this.<PartnerRole>ref(e.getAttribute("id")));
				pool.setParticipant(participant);
			}
		}
		return defs;
	}

	private Process process(Element e) {
		Process process = base(new Process(), e);
		String type = attr(e, "processType");
		String executable = attr(e, "isExecutable");
		process.setProcessType("Public".equals(type) ? TProcessType.PUBLIC : "None".equals(type) ? TProcessType.NONE
				: "true".equals(executable) ? TProcessType.EXECUTABLE : "false".equals(executable) ? TProcessType.NON_EXECUTABLE : null);
		Map<String, Lane> laneOf = new HashMap<String, Lane>();
		for (Element l : children(e, "laneSet")) {
			process.addLaneSet(laneSet(l, laneOf));
		}
		for (Element n : children(e, null)) {
			if (laneOf.containsKey(n.getAttribute("id"))) {
				node(laneOf.get(n.getAttribute("id")), n);
			}
		}
		for (Element f : children(e, "sequenceFlow")) {
			SequenceFlow flow = base(new SequenceFlow(), f);
			flow.setSourceNode(ref(attr(f, "sourceRef")));
			flow.setTargetNode(ref(attr(f, "targetRef")));
			if (first(f, "conditionExpression") != null) {
				flow.setExpression(expression(first(f, "conditionExpression")));
			}
			Lane source = laneOf.get(f.getAttribute("sourceRef"));
			Lane target = laneOf.get(f.getAttribute("targetRef"));
			if (source != null) {
				source.addSequenceFlow(flow);
			}
			if (target != null && target != source) {
				target.addSequenceFlow(flow);
			}
		}
		for (Element g : children(e, "exclusiveGateway")) {
			BPMNElement gateway = elements.get(g.getAttribute("id"));
			if (gateway instanceof ExclusiveGateway && g.hasAttribute("default")) {
				((ExclusiveGateway) gateway).setDefault(ref(g.getAttribute("default")));
			}
		}
		return process;
	}

	/**
	 * Maps the id of each flow node a lane names to that lane; a child lane's nodes go to the child.
	 */
	private LaneSet laneSet(Element e, Map<String, Lane> laneOf) {
		LaneSet laneSet = base(new LaneSet(), e);
		for (Element l : children(e, "lane")) {
			Lane lane = base(laneSet.newLane(), l);
			for (Element r : children(l, "flowNodeRef")) {
				laneOf.put(r.getTextContent().trim(), lane);
			}
			if (first(l, "childLaneSet") != null) {
				lane.setChildLaneSet(laneSet(first(l, "childLaneSet"), laneOf));
			}
			laneSet.addLane(lane);
		}
		return laneSet;
	}

	private void node(Lane lane, Element e) {
		String tag = e.getLocalName();
		if (tag.equals("startEvent")) {
			StartEvent event = base(lane.newStartEvent(), e);
			for (EventDefinition definition : eventDefinitions(e)) {
				event.addTriggers(definition);
			}
			lane.addStartEvent(event);
		} else if (tag.equals("endEvent")) {
			EndEvent event = base(lane.newEndEvent(), e);
			for (EventDefinition definition : eventDefinitions(e)) {
				event.addResults(definition);
			}
			lane.addEndEvent(event);
		} else if (tag.equals("exclusiveGateway")) {
			lane.addGateway(base(lane.newExclusiveGateway(), e));
		} else if (tag.equals("parallelGateway")) {
			lane.addGateway(base(lane.newParallelGateway(), e));
		} else if (tag.endsWith("ask")) {
			Task task = base(tag.equals("serviceTask") ? lane.newServiceTask() : tag.equals("sendTask") ? lane.newSendTask()
					: tag.equals("receiveTask") ? lane.newReceiveTask() : lane.newTask(), e);
			Operation operation = ref(attr(e, "operationRef"));
			Message message = ref(attr(e, "messageRef"));
			if (task instanceof ServiceTask) {
				((ServiceTask) task).setOperation(operation);
				((ServiceTask) task).setServiceName(e.hasAttribute("implementation") ? qName(e, e.getAttribute("implementation")) : null);
			} else if (task instanceof SendTask) {
				((SendTask) task).setOperation(operation);
				((SendTask) task).setMessage(message);
			} else if (task instanceof ReceiveTask) {
				((ReceiveTask) task).setOperation(operation);
				((ReceiveTask) task).setMessage(message);
				((ReceiveTask) task).setInstanctiate("true".equals(attr(e, "instantiate")));
			}
			for (Element a : children(e, "dataInputAssociation")) {
				DataInputAssociation association = base(task.newDataInputAssociation(), a);
				for (Assignement assignement : assignements(a)) {
					association.addAssignement(assignement);
				}
				task.addDataInputAssociation(association);
			}
			for (Element a : children(e, "dataOutputAssociation")) {
				DataOutputAssociation association = base(task.newDataOutputAssociation(), a);
				for (Assignement assignement : assignements(a)) {
					association.addAssignement(assignement);
				}
				task.addDataOutputAssociation(association);
			}
			lane.addTask(task);
		}
	}

	private List<EventDefinition> eventDefinitions(Element e) {
		List<EventDefinition> definitions = new ArrayList<EventDefinition>();
		for (Element d : children(e, "messageEventDefinition")) {
			MessageEventDefinition definition = base(new MessageEventDefinition(), d);
			definition.setMessageQName(d.hasAttribute("messageRef") ? qName(d, d.getAttribute("messageRef")) : null);
			definitions.add(definition);
		}
		for (Element d : children(e, "conditionalEventDefinition")) {
			definitions.add(base(new EventDefinition(EventDefinition.Type.CONDITIONAL_EVENT_DEFINITION), d));
		}
		return definitions;
	}

	private List<Assignement> assignements(Element e) {
		List<Assignement> assignements = new ArrayList<Assignement>();
		for (Element a : children(e, "assignment")) {
			Assignement assignement = base(new Assignement(), a);
			if (first(a, "from") != null) {
				assignement.setFrom(expression(first(a, "from")));
				assignement.setLanguage(attr(first(a, "from"), "language"));
			}
			if (first(a, "to") != null) {
				assignement.setTo(expression(first(a, "to")));
			}
			assignements.add(assignement);
		}
		return assignements;
	}

	/**
	 * The content is the element's own text, its documentation left out.
	 */
	private Expression expression(Element e) {
		Expression expression = base(new Expression(), e);
		StringBuilder content = new StringBuilder();
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE) {
				content.append(n.getNodeValue());
			}
		}
		expression.setContent(content.toString());
		return expression;
	}

	/**
	 * Reads the id, name and documentation of the element into the model element, and records it by id.
	 */
	private <T extends BPMNElement> T base(T element, Element e) {
		element.setId(attr(e, "id"));
		element.setName(attr(e, "name"));
		if (first(e, "documentation") != null) {
			Documentation documentation = element.createDocumentation();
			documentation.setContent(first(e, "documentation").getTextContent());
			element.setDocumentation(documentation);
		}
		if (element.getId() != null) {
			elements.put(element.getId(), element);
		}
		return element;
	}

	/**
	 * The element read with the id the reference (an id, or a qualified name) names, or null.
	 */
	@SuppressWarnings("unchecked")
	private <T> T ref(String reference) {
		return reference == null ? null : (T) elements.get(reference.substring(reference.indexOf(':') + 1).trim());
	}

	private static QName qName(Element e, String value) {
		int colon = value.indexOf(':');
		return colon < 0 ? new QName(value) : new QName(e.lookupNamespaceURI(value.substring(0, colon)), value.substring(colon + 1));
	}

	private static URI uri(String value) {
		return value == null ? null : URI.create(value);
	}

	private static String attr(Element e, String name) {
		return e.hasAttribute(name) ? e.getAttribute(name) : null;
	}

	private static String text(Element e, String tag) {
		return first(e, tag) == null ? null : first(e, tag).getTextContent();
	}

	private static Element first(Element e, String tag) {
		List<Element> found = children(e, tag);
		return found.isEmpty() ? null : found.get(0);
	}

	/**
	 * The child elements with that local name, or all child elements for a null name.
	 */
	private static List<Element> children(Element e, String tag) {
		List<Element> found = new ArrayList<Element>();
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE && (tag == null || tag.equals(n.getLocalName()))) {
				found.add((Element) n);
			}
		}
		return found;
	}
}
