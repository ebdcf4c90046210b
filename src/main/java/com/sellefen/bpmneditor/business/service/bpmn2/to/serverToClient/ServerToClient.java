/*
 * Converts a server Definitions model into client beans in one pass per call. adapt reads the
 * graphic file into a position map, creates a fresh converter, builds the beans and finally lets
 * DefinitionsHelper shift flow nodes into their lanes. adaptDefinitions builds messages, partner
 * roles, interfaces, processes and collaborations in that order, because each later kind looks up
 * earlier beans through bean(). Every element except imports passes through base(), which copies
 * id, documentation and position and records the bean, so the beans and positions maps are the
 * state all methods share.
 */
package com.sellefen.bpmneditor.business.service.bpmn2.to.serverToClient;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.Constants;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.DefinitionsHelper;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.CollaborationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.LaneBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.LaneSetBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.PoolBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.FlowElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.FlowNodeBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.ItemDefinitionBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.MessageBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.MessageFlowBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.ParticipantBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.PartnerRoleBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BPMNElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BaseElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.GraphicElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.ImportBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.schema.ElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.ProcessBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.ReceiveTaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.SendTaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.ServiceTaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.TaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.AssignementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.DataAssociationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.DataInputAssociationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.DataOutputAssociationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.ExpressionBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.EndEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.StartEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.definition.ConditionalEventDefinitionBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.definition.EventDefinitionBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.definition.MessageEventDefinitionBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.ExclusiveGatewayBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.GatewayBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.ParallelGatewayBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.SequenceFlowBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.service.InterfaceBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.service.OperationBean;
import com.sellefen.bpmneditor.business.service.bpmn2.to.serverToClient.xmlParsing.GraphicalDescription;
import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.Collaboration;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.Lane;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.LaneSet;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.Pool;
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
import com.sellefen.easybpmn.model.bpmn.api.standard.process.gateway.Gateway;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.gateway.SequenceFlow;
import com.sellefen.easybpmn.model.bpmn.api.standard.service.Interface;
import com.sellefen.easybpmn.model.bpmn.api.standard.service.Operation;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Builds the client bean model from an easybpmn Definitions model, the reverse of BeanModelAdapter.
 * Graphic elements are placed from the graphic file <tempDir><defsId>.xml, which holds one element
 * GI<elementId> per element with its absolute coordinates x_left, y_left, x_right and y_right as
 * child elements. The beans hold pools on the diagram, lanes relative to their pool and flow nodes
 * relative to their lane.
 */
public class ServerToClient {

	/**
	 * The beans built so far, by id. References (messages, roles, processes, nodes...) are resolved
	 * here, so an element must be built before the elements that refer to it.
	 */
	private Map<String, Object> beans = new HashMap<String, Object>();

	/**
	 * Keyed by element id, as read from the graphic file; only read after construction.
	 */
	private Map<String, GraphicalDescription> positions;

	/**
	 * Private so that each conversion goes through adapt and starts with an empty beans map.
	 */
	private ServerToClient(Map<String, GraphicalDescription> positions) {
		this.positions = positions;
	}

	/**
	 * tempDirLocation is joined to the id by plain concatenation, so it must end with a path
	 * separator: with "/tmp/" and id "d1" the file read is /tmp/d1.xml. A missing or malformed
	 * file, or a bad coordinate, aborts with an exception before any bean is built.
	 */
	public static DefinitionsBean adapt(Definitions defs, String tempDirLocation) throws Exception {
		ServerToClient adapter = new ServerToClient(readGraphicalDescriptions(new File(tempDirLocation + defs.getId() + ".xml")));
		DefinitionsBean res = adapter.adaptDefinitions(defs);
		// Last step: flow node positions are still absolute from base() until this call.
		DefinitionsHelper.getInstance().makeFlowNodeCoordinatesRelative(res);
		return res;
	}

	private DefinitionsBean adaptDefinitions(Definitions defs) {
		// The DefinitionsBean is itself registered in beans under the definitions id.
		DefinitionsBean res = base(new DefinitionsBean(defs.getId()), defs);
		// A null name leaves the bean's own default name in place instead of overwriting it.
		if (defs.getName() != null) {
			res.setName(defs.getName());
		}
		res.setTargetNamespace(defs.getTargetNamespace());
		res.setTypeLanguage(defs.getTypeLanguage());
		res.setExpressionLanguage(defs.getExpressionLanguage());
		// ImportBean is not a BaseElementBean, so it cannot go through base(): only documentation
		// is copied and it is not recorded in beans.
		for (Import i : defs.getImports()) {
			ImportBean ib = new ImportBean();
			documentation(ib, i);
			// Each attribute becomes its toString form; a null one stays null.
			ib.setImportType(i.getImportType() == null ? null : i.getImportType().toString());
			ib.setLocation(i.getLocation() == null ? null : i.getLocation().toString());
			ib.setNamespace(i.getNamespace() == null ? null : i.getNamespace().toString());
			res.addImport(ib);
		}
		// Messages come first because operations, tasks and message flows resolve them by id.
		for (Message msg : defs.getMessages()) {
			res.getMessages().add(adaptMessage(msg));
		}
		for (PartnerRole pr : defs.getPartnerRoles()) {
			PartnerRoleBean prBean = base(new PartnerRoleBean(), pr);
			prBean.setName(pr.getName());
			res.addPartnerRole(prBean);
		}
		// Interfaces are built after messages, so each operation finds its in, out and error
		// messages. They come before processes, so service, send and receive tasks find their
		// operations.
		for (Interface itf : defs.getInterfaces()) {
			InterfaceBean itfBean = base(new InterfaceBean(), itf);
			itfBean.setName(itf.getName());
			for (Operation op : itf.getOperations()) {
				OperationBean opBean = base(new OperationBean(), op);
				opBean.setName(op.getName());
				opBean.setMessageIn(this.<MessageBean>bean(op.getMessageIn()));
				opBean.setMessageOut(this.<MessageBean>bean(op.getMessageOut()));
				for (Message msg : op.getErrorMessages()) {
					// An error message not found in beans is added as null.
					opBean.addErrorMessage(this.<MessageBean>bean(msg));
				}
				itfBean.addOperation(opBean);
			}
			res.getInterfaces().add(itfBean);
		}
		for (Process process : defs.getProcesses()) {
			res.addProcess(adaptProcess(process));
		}
		// Collaborations come last because pools refer to processes, interfaces and partner roles,
		// and message flows refer to flow nodes inside processes.
		for (Collaboration c : defs.getCollaborations()) {
			res.addCollaboration(adaptCollaboration(c));
		}
		// Needs every pool and lane built, so it follows the collaboration loop.
		makeLanesRelative(res);
		return res;
	}

	private MessageBean adaptMessage(Message msg) {
		MessageBean msgBean = base(new MessageBean(), msg);
		msgBean.setName(msg.getName());
		ItemDefinition id = msg.getItemDefinition();
		if (id != null) {
			ItemDefinitionBean idb = base(new ItemDefinitionBean(), id);
			idb.setCollection(id.isCollection());
			// The kind is mapped by enum constant name. A server kind whose name
			// Constants.ItemKind lacks makes valueOf throw IllegalArgumentException, and a null
			// kind leaves the bean's kind unset.
			if (id.getItemKind() != null) {
				idb.setItemKind(Constants.ItemKind.valueOf(id.getItemKind().name()));
			}
			if (id.getElement() != null) {
				// Only the element's QName is kept, split into local part and namespace URI.
				QName qName = id.getElement().getQName();
				idb.setElement(new ElementBean(qName.getLocalPart(), qName.getNamespaceURI()));
			}
			msgBean.setItemDefinition(idb);
		}
		return msgBean;
	}

	/**
	 * Flow nodes are built lane by lane first, so that every sequence flow finds both of its ends.
	 * A flow held by two lanes is built once, added to both lanes and once to the process.
	 */
	private ProcessBean adaptProcess(Process process) {
		ProcessBean processBean = base(new ProcessBean(), process);
		processBean.setName(process.getName());
		// Same name-based enum mapping as item kinds: an unknown name throws and a null type is
		// skipped.
		if (process.getProcessType() != null) {
			processBean.setType(Constants.ProcessTypes.valueOf(process.getProcessType().name()));
		}
		// First pass: every lane, and with it every start event, task, gateway and end event, is
		// built and registered before any sequence flow is read.
		for (LaneSet laneSet : process.getLaneSets()) {
			LaneSetBean laneSetBean = base(new LaneSetBean(), laneSet);
			for (Lane lane : laneSet.getLanes()) {
				laneSetBean.addLane(adaptLane(lane));
			}
			processBean.addLaneSet(laneSetBean);
		}
		for (LaneSet laneSet : process.getLaneSets()) {
			for (Lane lane : laneSet.getLanes()) {
				for (SequenceFlow sf : lane.getSequenceFlows()) {
					// The lookup by id is what detects a flow already built from an earlier lane,
					// since beans holds every kind of element under its id.
					SequenceFlowBean sfBean = bean(sf);
					if (sfBean == null) {
						sfBean = base(new SequenceFlowBean(), sf);
						sfBean.setName(sf.getName());
						// Ends resolve from every element built so far, in this or an earlier
						// process; an end missing from beans is stored as null.
						sfBean.setSourceNode(this.<FlowElementBean>bean(sf.getSourceNode()));
						sfBean.setTargetNode(this.<FlowElementBean>bean(sf.getTargetNode()));
						sfBean.setExpression(adaptExpression(sf.getExpression()));
						processBean.addSequenceFlow(sfBean);
					}
					// The lane bean was registered in the first pass, so this lookup does not
					// return null.
					this.<LaneBean>bean(lane).addSequenceFlow(sfBean);
				}
			}
		}
		return processBean;
	}

	private LaneBean adaptLane(Lane lane) {
		LaneBean laneBean = base(new LaneBean(), lane);
		laneBean.setName(lane.getName());
		// A lane's nodes are built in the order start events, tasks, gateways, end events, and
		// each is registered by base() for the later sequence flow and message flow lookups.
		for (StartEvent se : lane.getStartEvents()) {
			StartEventBean seb = base(new StartEventBean(), se);
			seb.setName(se.getName());
			for (EventDefinition ed : se.getTriggers()) {
				seb.addTrigger(adaptEventDefinition(ed));
			}
			laneBean.addStartEvent(seb);
		}
		for (Task task : lane.getTasks()) {
			laneBean.addTask(adaptTask(task));
		}
		for (Gateway gateway : lane.getGateways()) {
			// Any gateway that is not exclusive becomes a ParallelGatewayBean.
			GatewayBean gb = base(gateway instanceof ExclusiveGateway ? new ExclusiveGatewayBean() : new ParallelGatewayBean(), gateway);
			gb.setName(gateway.getName());
			laneBean.addGateway(gb);
		}
		for (EndEvent ee : lane.getEndEvents()) {
			EndEventBean eeb = base(new EndEventBean(), ee);
			eeb.setName(ee.getName());
			for (EventDefinition ed : ee.getResults()) {
				eeb.addResult(adaptEventDefinition(ed));
			}
			laneBean.addEndEvent(eeb);
		}
		return laneBean;
	}

	/**
	 * The bean class follows the task's class, as BeanModelAdapter casts by task type.
	 */
	private TaskBean adaptTask(Task task) {
		TaskBean taskBean;
		// The subclass checks run before the fallback; a task of none of the three classes becomes
		// a plain TaskBean without operation or message.
		if (task instanceof ServiceTask) {
			ServiceTaskBean st = new ServiceTaskBean();
			QName serviceName = ((ServiceTask) task).getServiceName();
			// Only the local part of the service QName is kept; its namespace is dropped.
			st.setServiceName(serviceName == null ? null : serviceName.getLocalPart());
			st.setOperation(this.<OperationBean>bean(((ServiceTask) task).getOperation()));
			taskBean = st;
		} else if (task instanceof SendTask) {
			SendTaskBean st = new SendTaskBean();
			st.setOperation(this.<OperationBean>bean(((SendTask) task).getOperation()));
			st.setMessage(this.<MessageBean>bean(((SendTask) task).getMessage()));
			taskBean = st;
		} else if (task instanceof ReceiveTask) {
			ReceiveTaskBean rt = new ReceiveTaskBean();
			rt.setInstanciate(((ReceiveTask) task).isInstanctiate());
			rt.setOperation(this.<OperationBean>bean(((ReceiveTask) task).getOperation()));
			rt.setMessage(this.<MessageBean>bean(((ReceiveTask) task).getMessage()));
			taskBean = rt;
		} else {
			taskBean = new TaskBean();
		}
		// base() runs after the subclass is chosen, so the id, documentation, position and beans
		// entry belong to the bean actually returned.
		base(taskBean, task);
		taskBean.setName(task.getName());
		for (DataInputAssociation dia : task.getDataInputAssociations()) {
			// Each association is registered through base() and then filled with its assignments
			// by adaptAssignements, which returns the same object.
			taskBean.addDataInputAssociation(adaptAssignements(base(new DataInputAssociationBean(), dia), dia.getAssignements()));
		}
		for (DataOutputAssociation doa : task.getDataOutputAssociations()) {
			taskBean.addDataOutputAssociation(adaptAssignements(base(new DataOutputAssociationBean(), doa), doa.getAssignements()));
		}
		return taskBean;
	}

	/**
	 * Generic over the association type, so the filled bean can be passed straight to the task's
	 * add method; an empty list returns it unchanged.
	 */
	private <T extends DataAssociationBean> T adaptAssignements(T dataAssociation, List<Assignement> assignements) {
		for (Assignement a : assignements) {
			AssignementBean ab = base(new AssignementBean(), a);
			ab.setLanguage(a.getLanguage());
			// Either side may be null, which adaptExpression passes through as null.
			ab.setFrom(adaptExpression(a.getFrom()));
			ab.setTo(adaptExpression(a.getTo()));
			dataAssociation.addAssignement(ab);
		}
		return dataAssociation;
	}

	private ExpressionBean adaptExpression(Expression exp) {
		// A null expression yields null, so callers need no check of their own.
		if (exp == null) {
			return null;
		}
		ExpressionBean expBean = base(new ExpressionBean(), exp);
		expBean.setContent(exp.getContent());
		return expBean;
	}

	/**
	 * A message definition keeps the local part of its message name, as BeanModelAdapter qualifies
	 * it with the target namespace; any other definition is a conditional one.
	 */
	private EventDefinitionBean adaptEventDefinition(EventDefinition ed) {
		if (ed instanceof MessageEventDefinition) {
			MessageEventDefinitionBean med = base(new MessageEventDefinitionBean(), ed);
			QName qName = ((MessageEventDefinition) ed).getMessageQName();
			// A definition without a message QName keeps a null name.
			med.setMessageQName(qName == null ? null : qName.getLocalPart());
			return med;
		}
		return base(new ConditionalEventDefinitionBean(), ed);
	}

	private CollaborationBean adaptCollaboration(Collaboration c) {
		CollaborationBean cBean = base(new CollaborationBean(), c);
		cBean.setName(c.getName());
		for (Pool pool : c.getPools()) {
			PoolBean poolBean = base(new PoolBean(), pool);
			poolBean.setName(pool.getName());
			// A pool without a participant gets none; with one, its partner role resolves from the
			// roles built in adaptDefinitions.
			if (pool.getParticipant() != null) {
				ParticipantBean participant = base(new ParticipantBean(), pool.getParticipant());
				participant.setPartnerRole(this.<PartnerRoleBean>bean(pool.getParticipant().getPartnerRole()));
				poolBean.setParticipant(participant);
			}
			// Process and interface are looked up, not rebuilt, so the pool shares the same
			// ProcessBean and InterfaceBean objects built earlier.
			poolBean.setProcess(this.<ProcessBean>bean(pool.getProcess()));
			poolBean.setInterface(this.<InterfaceBean>bean(pool.getInterface()));
			cBean.addPool(poolBean);
		}
		for (MessageFlow mf : c.getMessageFlows()) {
			MessageFlowBean mfBean = base(new MessageFlowBean(), mf);
			mfBean.setName(mf.getName());
			mfBean.setMessage(this.<MessageBean>bean(mf.getMessage()));
			// Source and target resolve from the one beans map, which holds the nodes of every
			// process adapted before.
			mfBean.setSource(this.<FlowNodeBean>bean(mf.getSource()));
			mfBean.setTarget(this.<FlowNodeBean>bean(mf.getTarget()));
			cBean.addMessageFlow(mfBean);
		}
		return cBean;
	}

	/**
	 * Lanes are read on the diagram; DefinitionsHelper then moves the flow nodes into their lanes.
	 */
	private void makeLanesRelative(DefinitionsBean defs) {
		for (CollaborationBean c : defs.getCollaborations()) {
			for (PoolBean pool : c.getPools()) {
				// Pools without a process have no lanes to move; lanes of a process reached
				// through no pool keep their diagram coordinates.
				if (pool.getProcess() != null) {
					for (LaneSetBean laneSet : pool.getProcess().getLaneSets()) {
						for (LaneBean lane : laneSet.getLanes()) {
							// Subtracts the pool's top-left corner in place and keeps the size: a
							// pool at (50, 40) and a lane at (70, 90) put the lane at (20, 50).
							lane.setPosition(lane.getX_left() - pool.getX_left(), lane.getY_left() - pool.getY_left(), lane.getWidth(), lane.getHeight());
						}
					}
				}
			}
		}
	}

	/**
	 * Copies the id, documentation and position of the element, and records the bean by id.
	 */
	private <T extends BaseElementBean> T base(T bean, BPMNElement element) {
		// Ids are taken as they are; a later element with an id already in beans replaces the
		// earlier entry for lookups.
		bean.setId(element.getId());
		documentation(bean, element);
		GraphicalDescription gd = positions.get(element.getId());
		// Only graphic beans get a position, and only when the graphic file has an entry for the
		// id. Width and height come from the corners: x_left 100 and x_right 250 give width 150.
		if (bean instanceof GraphicElementBean && gd != null) {
			((GraphicElementBean) bean).setPosition(gd.getX_left(), gd.getY_left(), gd.getX_right() - gd.getX_left(), gd.getY_rigth() - gd.getY_left());
		}
		// Every bean built through base(), graphic or not, is recorded, which is what lets bean()
		// resolve references later.
		beans.put(element.getId(), bean);
		return bean;
	}

	private static void documentation(BPMNElementBean bean, BPMNElement element) {
		// Only the documentation text is copied; an element without documentation leaves the
		// bean's documentation untouched.
		if (element.getDocumentation() != null) {
			bean.setDocumentation(element.getDocumentation().getContent());
		}
	}

	/**
	 * The bean built for the element, or null.
	 */
	@SuppressWarnings("unchecked")
	private <T> T bean(BPMNElement element) {
		// A null element and an id not yet built both give null. Because of the unchecked cast, a
		// bean of another class fails with ClassCastException where the caller uses the typed
		// result.
		return element == null ? null : (T) beans.get(element.getId());
	}

	private static Map<String, GraphicalDescription> readGraphicalDescriptions(File file) throws Exception {
		Map<String, GraphicalDescription> res = new HashMap<String, GraphicalDescription>();
		// Parses the whole graphic file with a default DOM builder; parse errors propagate out of
		// adapt.
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
		for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
			// Only direct children of the root whose names start with GI count; text nodes and
			// other elements are skipped.
			if (n instanceof Element && n.getNodeName().startsWith("GI")) {
				Element e = (Element) n;
				GraphicalDescription gd = new GraphicalDescription();
				gd.setX_left(coordinate(e, "x_left"));
				gd.setY_left(coordinate(e, "y_left"));
				gd.setX_right(coordinate(e, "x_right"));
				gd.setY_rigth(coordinate(e, "y_right"));
				// The key is the name after the two-letter prefix, so GIlane1 gives lane1; a
				// repeated name overwrites the earlier entry.
				res.put(n.getNodeName().substring(2), gd);
			}
		}
		return res;
	}

	private static int coordinate(Element e, String name) {
		// Reads the first descendant element with that tag, trimmed so surrounding whitespace is
		// allowed: <x_left> 120 </x_left> gives 120. A missing tag ends in NullPointerException,
		// and non-integer text in NumberFormatException.
		return Integer.parseInt(e.getElementsByTagName(name).item(0).getTextContent().trim());
	}
}
