/*
 * Converts a client-side bean tree rooted at DefinitionsBean into easybpmn model objects rooted at
 * a Definitions, one visitor callback per bean. Each callback creates the model element through
 * its parent's factory method, copies id, name and documentation, adds it to the parent and stores
 * it in a current* field so later callbacks attach their children to it. Cross-references are
 * resolved against elements already built, by id or by a QName of the definitions' target
 * namespace and a bean name, so the traversal order of ModelVisitor matters. Imports load XML
 * schemas from a storage directory after checking that the location stays inside it;
 * getDefinitions returns the result.
 */
package com.sellefen.bpmneditor.business.service.bpmn2.to.clientToServer;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.Constants;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.ModelVisitor;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.CollaborationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.LaneBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.LaneSetBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.PoolBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.FlowNodeBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.ItemDefinitionBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.MessageBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.MessageFlowBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.ParticipantBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.PartnerRoleBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BPMNElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.ImportBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.schema.BasicType;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.schema.ElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.schema.SchemaType;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.ProcessBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.ReceiveTaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.SendTaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.ServiceTaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.TaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.AssignementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.DataInputAssociationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.DataOutputAssociationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.EndEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.StartEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.definition.EventDefinitionBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.definition.MessageEventDefinitionBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.ExclusiveGatewayBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.GatewayBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.ParallelGatewayBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.SequenceFlowBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.service.InterfaceBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.service.OperationBean;
import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.Collaboration;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.Lane;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.LaneSet;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.Pool;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.FlowElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.FlowNode;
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
import com.sellefen.easybpmn.model.bpmn.api.standard.process.gateway.Gateway;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.gateway.ParallelGateway;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.gateway.SequenceFlow;
import com.sellefen.easybpmn.model.bpmn.api.standard.service.Interface;
import com.sellefen.easybpmn.model.bpmn.api.standard.service.Operation;
import com.sellefen.easybpmn.model.bpmn.impl.BPMNFactoryImpl;
import com.sellefen.easybpmn.model.bpmn.impl.standard.infrastructure.ImportImpl;
import com.sellefen.easybpmn.model.bpmn.jaxb.TItemKind;
import com.sellefen.easybpmn.model.bpmn.jaxb.TProcessType;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.List;

import javax.xml.namespace.QName;

import org.ow2.easywsdl.schema.DefaultSchemaImpl;
import org.ow2.easywsdl.schema.SchemaFactory;
import org.ow2.easywsdl.schema.api.Documentation;
import org.ow2.easywsdl.schema.api.Element;
import org.ow2.easywsdl.schema.api.Schema;

public class BeanModelAdapter extends ModelVisitor {
	/**
	 * Directory prefix joined directly to import locations, both in checkWithinStorage and in the
	 * file URL the schema is read from, so it has to end with a separator or each location has to
	 * start with one.
	 */
	private String storageAddress;
	private Import currentImport;
	/**
	 * Root built by visitDefinitions; nearly every other callback adds to it or looks things up in
	 * it, so visitDefinitions has to run before them.
	 */
	private Definitions defs;
	/**
	 * Each current* field holds the last element of its kind that was built, and child callbacks
	 * attach to it; e.g. visitItemDefinition puts its item definition on currentMessage, so a
	 * message's item definition has to be visited before the next message.
	 */
	private Message currentMessage;
	private ItemDefinition currentItemDefiniton;
	private Interface currentInterface;
	private Operation currentOperation;
	private Process currentProcess;
	private LaneSet currentLaneSet;
	private Lane currentLane;
	private Collaboration currentCollaboration;
	private MessageFlow currentMessageFlow;
	private Pool currentPool;
	private Participant currentParticipant;
	
	/**
	 * The bean root goes to ModelVisitor; xmlPath is kept as the storage directory for resolving
	 * imports.
	 */
	public BeanModelAdapter(DefinitionsBean defs, String xmlPath) throws Exception {
		super(defs);
		this.storageAddress = xmlPath;
	}

	/**
	 * Returns null until visitDefinitions has run.
	 */
	public Definitions getDefinitions() {
		return defs;
	}

	@Override
	public void visitDefinitions(DefinitionsBean defsBean) throws Exception {
		// A fresh Definitions from the factory replaces any earlier one, so a second visit
		// discards everything built before it.
		defs = BPMNFactoryImpl.getInstance().newBPMNDefinitions();
		defs.setId(defsBean.getId());
		defs.setName(defsBean.getName());
		setDocumentation(defs, defsBean);
		defs.setTargetNamespace(defsBean.getTargetNamespace());
		defs.setTypeLanguage(defsBean.getTypeLanguage());
		defs.setExpressionLanguage(defsBean.getExpressionLanguage());
	}

	@Override
	public void visitImport(ImportBean importBean) throws Exception {
		Import i = defs.newImport();
		setDocumentation(i, importBean);
		// Malformed import type, location or namespace strings make the URI constructor throw
		// URISyntaxException, which leaves this method through its throws clause.
		i.setImportType(new URI(importBean.getImportType()));
		i.setLocation(new URI(importBean.getLocation()));
		i.setNamespace(new URI(importBean.getNamespace()));
		// The import is already in defs when the containment check runs, so a rejected location
		// still leaves its Import there.
		defs.addImport(i);
		// The check has to precede the read so a location such as "../x.xsd" is refused before any
		// file outside the storage directory is opened.
		checkWithinStorage(i.getLocation());
		Schema s = SchemaFactory.newInstance()
				.newSchemaReader()
				.read(new URL("file://" + storageAddress + i.getLocation().toString()));
		((ImportImpl)i).setSchema(s);
		currentImport = i;
	}

	@Override
	public void visitMessage(MessageBean messageBean) {
		Message msg = defs.newMessage();
		setDocumentation(msg, messageBean);
		msg.setId(messageBean.getId());
		msg.setName(messageBean.getName());
		defs.addMessage(msg);
		currentMessage = msg;
	}
	
	@Override
	public void visitItemDefinition(ItemDefinitionBean idb) {
		// The item definition is made by and set on currentMessage; visitItemDefinitionElement
		// then fills in its element through currentItemDefiniton.
		ItemDefinition id = currentMessage.newItemDefinition();
		id.setCollection(idb.isCollection());
		setDocumentation(id, idb);
		id.setId(idb.getId());
		// A null kind, or one other than INFORMATION or PHYSICAL, leaves the item kind null.
		id.setItemKind(retrieveItemKind(idb.getItemKind()));

		currentMessage.setItemDefinition(id);
		currentItemDefiniton = id;
	}
	

	@Override
	public void visitItemDefinitionElement(ElementBean element,	ItemDefinitionBean idb) {
		// The schema is chosen by target namespace among the imports; if several match, the loop
		// keeps the last one.
		Schema s = null;
		String targetNamespace = idb.getElement().getSchemaTargetNamespace();
		for (Import i : defs.getImports()) {
			if (i.getSchema().getTargetNamespace().equals(targetNamespace)) {
				s = i.getSchema();
			}
		}
		// The element is looked up by QName(schema target namespace, the bean's qName), so the
		// imports holding that schema have to be visited first.
		currentItemDefiniton.setElement((org.ow2.easywsdl.schema.api.Element)s.getElement(new QName(s.getTargetNamespace(),idb.getElement().getqName())));
	}
	
	@Override
	public void visitPartnerRole(PartnerRoleBean prBean) {
		// Partner roles are later found by name, not id, in visitParticipantRole.
		PartnerRole pr = defs.newPartnerRole();
		pr.setId(prBean.getId());
		setDocumentation(pr, prBean);
		pr.setName(prBean.getName());
		defs.addPartnerRole(pr);
	}
	
	@Override
	public void visitInterface(InterfaceBean itfBean) {
		Interface itf = defs.newInterface();
		setDocumentation(itf, itfBean);
		itf.setId(itfBean.getId());
		itf.setName(itfBean.getName());
		
		defs.addInterface(itf);
		currentInterface = itf;
	}

	@Override
	public void visitOperation(OperationBean opBean) {
		// The operation belongs to the interface from the latest visitInterface call.
		Operation op = currentInterface.newOperation();
		setDocumentation(op, opBean);
		op.setName(opBean.getName());
		op.setId(opBean.getId());
		
		currentInterface.addOperation(op);
		currentOperation = op; 
	}
	
	@Override
	public void visitOperationMessageIn(MessageBean msg, OperationBean opBean) {
		// The message is resolved by id among messages already added to defs; an unknown id sets
		// null, so messages have to be visited before the operations that refer to them.
		currentOperation.setMessageIn(findMessage(msg.getId()));
	}

	@Override
	public void visitOperationMessageOut(MessageBean msg, OperationBean opBean) {
		currentOperation.setMessageOut(findMessage(msg.getId()));
	}

	@Override
	public void visitOperationErrorMessage(MessageBean msg, OperationBean opBean) {
		// Error messages accumulate on the operation, whereas the in and out messages replace any
		// previous value.
		currentOperation.addErrorMessage(findMessage(msg.getId()));
	}
	
	@Override
	public void visitProcess(ProcessBean processBean) {
		Process process = defs.newProcess();
		setDocumentation(process, processBean);
		process.setId(processBean.getId());
		process.setName(processBean.getName());
		// A null bean type gives a null process type; see retrieveProcessType.
		process.setProcessType(retrieveProcessType(processBean.getType()));

		defs.addProcess(process);
		currentProcess = process;
	}

	@Override
	public void visitLaneSet(LaneSetBean laneSetBean) {
		// Top-level lane sets are added to the current process, unlike child lane sets.
		LaneSet laneSet = currentProcess.newLaneSet();
		currentProcess.addLaneSet(laneSet);
		laneSet.setId(laneSetBean.getId());
		setDocumentation(laneSet, laneSetBean);
		currentLaneSet = laneSet;
	}

	@Override
	public void visitLane(LaneBean laneBean) {
		// Lanes go to currentLaneSet, which visitChildLaneSet points at a nested set while that
		// set is parsed.
		Lane lane = currentLaneSet.newLane();
		currentLaneSet.addLane(lane);
		setDocumentation(lane, laneBean);
		lane.setName(laneBean.getName());
		lane.setId(laneBean.getId());
		
		currentLane = lane;
	}

	@Override
	public void visitChildLaneSet(LaneSetBean laneSetBean) {
		// The child lane set is made by the process but attached only to the current lane, not
		// added to the process's lane sets. currentLaneSet points to it while its lanes are parsed.
		LaneSet laneSet = currentProcess.newLaneSet();
		currentLane.setChildLaneSet(laneSet);
		laneSet.setId(laneSetBean.getId());
		setDocumentation(laneSet, laneSetBean);
		
		// Restoring the outer set afterwards makes lanes visited after this child set go to the
		// enclosing set again.
		LaneSet outerLaneSet = currentLaneSet;
		currentLaneSet = laneSet;
		parseLaneSet(laneSetBean);
		currentLaneSet = outerLaneSet;
	}

	@Override
	public void visitStartEvent(StartEventBean seb) {
		// Start events, like the other flow nodes, are attached to the lane from the latest
		// visitLane call.
		StartEvent se = currentLane.newStartEvent();
		setDocumentation(se, seb);
		se.setId(seb.getId());
		se.setName(seb.getName());
		// A null trigger list adds no triggers. Message and conditional definitions are built by
		// buildEventDefinition; the others are skipped.
		if (seb.getTriggers() != null) {
			for (EventDefinitionBean edb : seb.getTriggers()) {
				EventDefinition ed = buildEventDefinition(edb, se);
				if (ed == null) {
					continue;
				}
				ed.setId(edb.getId());
				setDocumentation(ed, edb);
				se.addTriggers(ed);
			}
		}
		
		currentLane.addStartEvent(se);
	}

	@Override
	public void visitTask(TaskBean taskBean) {
		// A bean with no task type becomes a plain Task.
		if (taskBean.getTaskType() == null) {
			adaptSimpleTask(currentLane, taskBean);
		} else {
			// Each case casts to the matching bean subclass, so a bean whose type says
			// RECEIVE_TASK but is not a ReceiveTaskBean throws ClassCastException; other types add
			// nothing.
			switch (taskBean.getTaskType()) {
				case RECEIVE_TASK :
					adaptReceiveTask(currentLane, (ReceiveTaskBean) taskBean);
					break;
				case SEND_TASK :
					adaptSendTask(currentLane, (SendTaskBean) taskBean);
					break;
				case SERVICE_TASK :
					adaptServiceTask(currentLane, (ServiceTaskBean) taskBean);
					break;
				default : break;
			}
		}
	}

	@Override
	public void visitEndEvent(EndEventBean endEventBean) {
		EndEvent ee = currentLane.newEndEvent();
		setDocumentation(ee, endEventBean);
		ee.setName(endEventBean.getName());
		ee.setId(endEventBean.getId());
		if (endEventBean.getResults() != null) {
			for (EventDefinitionBean edb : endEventBean.getResults()) {
				EventDefinition ed = buildEventDefinition(edb, ee);
				if (ed == null) {
					continue;
				}
				ed.setId(edb.getId());
				setDocumentation(ed, edb);
				ee.addResults(ed);
			}
		}
		currentLane.addEndEvent(ee);
	}

	@Override
	public void visitGateway(GatewayBean gb) {
		// Exclusive gateways resolve their default flow within the current process; other gateway
		// types add nothing.
		switch (gb.getGatewayType()) {
			case ExclusiveGateway : adaptExclusiveGateway(currentLane, (ExclusiveGatewayBean) gb, currentProcess);
				break;
			case ParallelGateway : adaptParallelGateway(currentLane, (ParallelGatewayBean) gb);
			break;
			default : break;
		}
	}

	@Override
	public void visitSequenceFlow(SequenceFlowBean sequenceFlowBean) {
		SequenceFlow sequenceFlow = currentLane.newSequenceFlow();
		setDocumentation(sequenceFlow, sequenceFlowBean);
		sequenceFlow.setId(sequenceFlowBean.getId());
		sequenceFlow.setName(sequenceFlowBean.getName());
		
		// The condition expression is optional; without it the flow has none.
		if (sequenceFlowBean.getExpression() != null) {
			Expression exp = sequenceFlow.newExpression();
			setDocumentation(exp, sequenceFlowBean.getExpression());
			exp.setId(sequenceFlowBean.getExpression().getId());
			exp.setContent(sequenceFlowBean.getExpression().getContent());
			sequenceFlow.setExpression(exp);
		}
		
		// Source and target are resolved by id among lanes of the current process only, so an id
		// that is not yet in a lane there sets null; the nodes have to be visited before the flows
		// that join them.
		FlowElement source = findFlowElementById(currentProcess, sequenceFlowBean.getSourceNode().getId());
		sequenceFlow.setSourceNode(source);
		
		FlowElement target = findFlowElementById(currentProcess, sequenceFlowBean.getTargetNode().getId());
		sequenceFlow.setTargetNode(target);

		currentLane.addSequenceFlow(sequenceFlow);
	}


	@Override
	public void visitCollaboration(CollaborationBean cBean) {
		Collaboration c = defs.newCollaboration();
		c.setName(cBean.getName());
		c.setId(cBean.getId());
		setDocumentation(c, cBean);
		defs.addCollaboration(c);

		currentCollaboration = c;
	}

	@Override
	public void visitMessageFlow(MessageFlowBean msgFlowBean) {
		// Message flows attach to the collaboration from the latest visitCollaboration call.
		MessageFlow msgFlow = currentCollaboration.newMessageFlow();
		msgFlow.setId(msgFlowBean.getId());
		msgFlow.setName(msgFlowBean.getName());
		setDocumentation(msgFlow, msgFlowBean);
		currentCollaboration.addMessageFlow(msgFlow);

		currentMessageFlow = msgFlow;
	}
	
	@Override
	public void visitMessageFlowMessage(MessageBean mb) throws Exception {
		String msgId = mb.getId();
		// Resolved by id through findMessage, so an unknown id sets a null message.
		currentMessageFlow.setMessage(findMessage(msgId));
	}
	
	@Override
	public void visitMessageFlowSource(FlowNodeBean node) throws Exception {
		// Flow nodes are resolved by id among the processes' lanes.
		FlowNode sourceNode = (FlowNode) findFlowElementById(node.getId());
		currentMessageFlow.setSource(sourceNode);
	}

	@Override
	public void visitMessageFlowTarget(FlowNodeBean node) throws Exception {
		FlowNode targetNode = (FlowNode) findFlowElementById(node.getId());
		currentMessageFlow.setTarget(targetNode);
	}

	@Override
	public void visitPool(PoolBean pBean) {
		// Pools attach to the current collaboration; visitParticipant and the visitPool* callbacks
		// then fill in currentPool.
		Pool p = currentCollaboration.newPool();
		p.setId(pBean.getId());
		setDocumentation(p, pBean);
		p.setName(pBean.getName());
		currentCollaboration.addPool(p);

		currentPool = p;
	}

	@Override
	public void visitParticipant(ParticipantBean participantBean) {
		// The participant is made by and set on the current pool, replacing any earlier one.
		Participant participant = currentPool.newParticipant();
		participant.setId(participantBean.getId());
		setDocumentation(participant, participantBean);
		currentPool.setParticipant(participant);

		currentParticipant = participant;
	}
	
	@Override
	public void visitParticipantRole(PartnerRoleBean prBean) {
		// The partner role is found by name qualified with the target namespace, so it has to have
		// been added by visitPartnerRole, with a name, beforehand.
		currentParticipant.setPartnerRole(defs.getPartnerRole(new QName(defs.getTargetNamespace(),prBean.getName())));
	}
	
	@Override
	public void visitPoolProcess(ProcessBean pBean) {
		// The process is looked up by name under the target namespace, so it has to have been
		// visited before the pool refers to it.
		currentPool.setProcess(defs.getProcess(new QName(defs.getTargetNamespace(),pBean.getName())));
	}
	
	@Override
	public void visitPoolInterface(InterfaceBean interfaceBean) {
		// Same name-based lookup as for the process, against interfaces already added by
		// visitInterface.
		currentPool.setInterface(defs.getInterface(new QName(defs.getTargetNamespace(),interfaceBean.getName())));
	}
	
	/**
	 * Throws IOException when the location resolves outside the storage directory; canonical paths
	 * fold ".." segments, so base "/data/store" with "../etc/a.xsd" gives "/data/etc/a.xsd", which
	 * fails the prefix test.
	 */
	private void checkWithinStorage(URI location) throws IOException {
		// An opaque URI has no path, so its scheme-specific part is used instead.
		String path = location.getPath() != null ? location.getPath() : location.getSchemeSpecificPart();
		String basePath = new File(storageAddress).getCanonicalPath();
		// Joined without a separator, matching how the schema URL is built in visitImport.
		String targetPath = new File(storageAddress + path).getCanonicalPath();
		// The trailing separator keeps a sibling such as "/data/store2/a.xsd" from passing as a
		// child of "/data/store".
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		// The storage directory itself is accepted; anything else has to lie below it.
		if (!targetPath.equals(basePath) && !targetPath.startsWith(prefix)) {
			throw new IOException("Import location is outside the storage directory: " + location);
		}
	}

	/**
	 * Linear search by id over defs' messages; the first match wins and null means no match.
	 */
	private Message findMessage(String msgId) {
		for (Message msg : defs.getMessages()) {
			if (msg.getId().equals(msgId)) {
				return msg;
			}
		}
		return null;
	}

	/**
	 * Searches the processes in order, and returns the first hit or null.
	 */
	private FlowElement findFlowElementById(String id) {
		for (Process process : defs.getProcesses()) {
			FlowElement fe = findFlowElementById(process, id);
			if (fe != null) {
				return fe;
			}
		}
		return null;
	}

	/**
	 * Checks each lane of each lane set the process reports, returning the first match or null.
	 */
	private static FlowElement findFlowElementById(Process process, String id) {
		for (LaneSet set : process.getLaneSets()) {
			for (Lane l : set.getLanes()) {
				FlowElement fe = findFlowElementById(l, id);
				if (fe != null) {
					return fe;
				}
			}
		}
		return null;
	}

	/**
	 * Looks through start events, end events, tasks and gateways in that order and returns the
	 * first element whose id matches; sequence flows are not searched, and a null list is skipped.
	 */
	private static FlowElement findFlowElementById(Lane lane, String id) {
		FlowElement result = null;
		int i = 0;
		boolean found = false;
		List<StartEvent> list1 = lane.getStartEvents();
		// The found flag stops this and each later loop once a match is made, so an id present in
		// two lists resolves to the earlier list.
		while (list1 != null && i < list1.size() && found == false) {
			if (list1.get(i).getId().equals(id)) {
				result = list1.get(i);
				found = true;
			} else i++;
		}
		i = 0;
		List<EndEvent> list2 = lane.getEndEvents();
		while (list2 != null && i < list2.size() && found == false) {
			if (list2.get(i).getId().equals(id)) {
				result = list2.get(i);
				found = true;
			} else i++;
		}
		i = 0;
		List<Task> list3 = lane.getTasks();
		while (list3 != null && i < list3.size() && found == false) {
			if (list3.get(i).getId().equals(id)) {
				result = list3.get(i);
				found = true;
			} else i++;
		}
		i = 0;
		List<Gateway> list4 = lane.getGateways();
		while (list4 != null && i < list4.size() && found == false) {
			if (list4.get(i).getId().equals(id)) {
				result = list4.get(i);
				found = true;
			} else i++;
		}
		return result;
	}

	private void adaptParallelGateway(Lane lane, ParallelGatewayBean gatewayBean) {
		// Parallel gateways only carry id, name and documentation.
		ParallelGateway pg = lane.newParallelGateway();
		setDocumentation(pg, gatewayBean);
		pg.setId(gatewayBean.getId());
		pg.setName(gatewayBean.getName());
		lane.addGateway(pg);
	}

	/**
	 * Gateway ids and names are copied as given. setDefault receives what the process lookup
	 * returns for the id of the bean's default element, or null when it has none or isn't found.
	 */
	private void adaptExclusiveGateway(Lane lane,	ExclusiveGatewayBean gatewayBean, Process process) {
		ExclusiveGateway eg = lane.newExclusiveGateway();
		setDocumentation(eg, gatewayBean);
		eg.setId(gatewayBean.getId());
		eg.setName(gatewayBean.getName());
		eg.setDefault(gatewayBean.getDefaultElement() == null ? null : findFlowElementById(process, gatewayBean.getDefaultElement().getId()));
		lane.addGateway(eg);
	}

	private void adaptSimpleTask(Lane lane, TaskBean taskBean) {
		Task t = lane.newTask();
		setDocumentation(t, taskBean);
		t.setId(taskBean.getId());
		t.setName(taskBean.getName());
		
		addDataAssociations(t, taskBean);

		lane.addTask(t);
	}

	private void adaptServiceTask(Lane lane, ServiceTaskBean taskBean) {
		ServiceTask st = lane.newServiceTask();
		setDocumentation(st, taskBean);
		st.setId(taskBean.getId());
		st.setName(taskBean.getName());
		// The service name is a QName with only a local part and no namespace.
		st.setServiceName(new javax.xml.namespace.QName(taskBean.getServiceName()));
		if (taskBean.getOperation() != null) {
			// The operation is the first one returned for QName(target namespace, operation name),
			// so operations are matched by name.
			st.setOperation((Operation) defs.getOperations(new javax.xml.namespace.QName(defs.getTargetNamespace(),taskBean.getOperation().getName())).get(0));
		}
		addDataAssociations(st, taskBean);
		
		lane.addTask(st);
	}

	private void adaptSendTask(Lane lane, SendTaskBean taskBean) {
		SendTask st = lane.newSendTask();
		setDocumentation(st, taskBean);
		st.setId(taskBean.getId());
		st.setName(taskBean.getName());
		if (taskBean.getOperation() != null) {
			st.setOperation((Operation) defs.getOperations(new QName(defs.getTargetNamespace(),taskBean.getOperation().getName())).get(0));
		}
		if (taskBean.getMessage() != null) {
			// The message is looked up by name under the target namespace, not by id as in
			// findMessage.
			st.setMessage(defs.getMessage(new QName(defs.getTargetNamespace(),taskBean.getMessage().getName())));
		}
		addDataAssociations(st, taskBean);
		
		lane.addTask(st);
	}

	private void adaptReceiveTask(Lane lane, ReceiveTaskBean taskBean) {
		ReceiveTask rt = lane.newReceiveTask();
		setDocumentation(rt, taskBean);
		rt.setId(taskBean.getId());
		rt.setName(taskBean.getName());
		// The bean's instantiate flag is copied onto the receive task.
		rt.setInstanctiate(taskBean.isInstanciate());
		if (taskBean.getOperation() != null) {
			rt.setOperation((Operation) defs.getOperations(new QName(defs.getTargetNamespace(),taskBean.getOperation().getName())).get(0));
		}
		if (taskBean.getMessage() != null) {
			rt.setMessage(defs.getMessage(new QName(defs.getTargetNamespace(),taskBean.getMessage().getName())));
		}
		addDataAssociations(rt, taskBean);
		
		lane.addTask(rt);
	}

	/**
	 * Basic types map to the built-in default schema types; any other type is looked up by name in
	 * the target namespace of schema s.
	 */
	private void setType(Element element, SchemaType type, Schema s) {
		if (type instanceof BasicType) {
			element.setType(retrieveBasicType((BasicType) type));
		} else {
			element.setType(s.getType(new QName(s.getTargetNamespace(),type.getName())));
		}
	}

	/**
	 * Null input or output lists are skipped; each association gets its assignments, and each
	 * assignment gets its from and to expressions through buildExpression.
	 */
	private void addDataAssociations(Task task, TaskBean taskBean) {
		List<DataInputAssociationBean> diaBeans = taskBean.getDataInputAssociations();
		if (diaBeans != null) {
			for (DataInputAssociationBean diaBean : diaBeans) {
				DataInputAssociation dia = task.newDataInputAssociation();
				setDocumentation(dia, diaBean);
				dia.setId(diaBean.getId());
				for (AssignementBean assignementBean : diaBean.getAssignements()) {
					Assignement assignement = dia.newAssignement();
					setDocumentation(assignement, assignementBean);
					assignement.setId(assignementBean.getId());
					assignement.setLanguage(assignementBean.getLanguage());
					buildExpression(assignement, assignementBean);
					dia.addAssignement(assignement);
				}
				task.addDataInputAssociation(dia);
			}
		}
		List<DataOutputAssociationBean> doaBeans = taskBean.getDataOutputAssociations();
		if (doaBeans != null) {
			for (DataOutputAssociationBean doaBean : doaBeans) {
				DataOutputAssociation doa = task.newDataOutputAssociation();
				setDocumentation(doa, doaBean);
				doa.setId(doaBean.getId());

				for (AssignementBean ab : doaBean.getAssignements()) {
					Assignement a = doa.newAssignement();
					setDocumentation(a, ab);
					a.setId(ab.getId());
					a.setLanguage(ab.getLanguage());
					buildExpression(a, ab);
					doa.addAssignement(a);
				}
				task.addDataOutputAssociation(doa);
			}
		}
	}

	/**
	 * Both expressions are built from the assignment bean's from and to beans before either is set
	 * on the assignment.
	 */
	private void buildExpression(Assignement a, AssignementBean ab) {
		Expression expFrom = a.newExpression();
		setDocumentation(expFrom, ab.getFrom());
		expFrom.setId(ab.getFrom().getId());
		expFrom.setContent(ab.getFrom().getContent());
		Expression expTo = a.newExpression();
		setDocumentation(expTo, ab.getTo());
		expTo.setId(ab.getTo().getId());
		expTo.setContent(ab.getTo().getContent());
		a.setFrom(expFrom);
		a.setTo(expTo);
	}

	/**
	 * Documentation is set only when the bean is present and its text is neither null nor an empty
	 * string; otherwise the element is left untouched.
	 */
	private void setDocumentation(BPMNElement element, BPMNElementBean bean) {
		if (bean != null) {
			if (bean.getDocumentation() != null && ! bean.getDocumentation().equals("")) {
				Documentation doc = element.createDocumentation();
				doc.setContent(bean.getDocumentation());
				element.setDocumentation(doc);
			}
		}
	}

	/**
	 * A null bean or type gives null, as does any type not listed below.
	 */
	private org.ow2.easywsdl.schema.api.Type retrieveBasicType(BasicType bt) {
		org.ow2.easywsdl.schema.api.Type result = null;
		if (bt != null && bt.getType() != null) {
			switch (bt.getType()) {
				case BOOLEAN : result = DefaultSchemaImpl.getInstance().getTypeBoolean();
					break;
				// DATE maps to the dateTime type, so times are kept along with dates.
				case DATE : result = DefaultSchemaImpl.getInstance().getTypeDateTime();
					break;
				case DOUBLE : result = DefaultSchemaImpl.getInstance().getTypeDouble();
					break;
				case FLOAT : result = DefaultSchemaImpl.getInstance().getTypeFloat();
					break;
				case INT : result = DefaultSchemaImpl.getInstance().getTypeInt();
					break;
				case STRING : result = DefaultSchemaImpl.getInstance().getTypeString();
					break;
				default : break;
			}
		}
		return result;
	}

	/**
	 * Maps the bean enum onto the JAXB enum; null or an unlisted value gives null.
	 */
	private TItemKind retrieveItemKind(Constants.ItemKind itemKind) {
		TItemKind result = null;
		if (itemKind != null) {
			switch (itemKind) {
			case INFORMATION:
				result = TItemKind.INFORMATION;
				break;
			case PHYSICAL:
				result = TItemKind.PHYSICAL;
				break;
			default:
				result = null;
			}
		}
		return result;
	}

	/**
	 * Maps the four bean process types one to one onto the JAXB enum; null gives null.
	 */
	private TProcessType retrieveProcessType(Constants.ProcessTypes type) {
		TProcessType result = null;
		if (type != null) {
			switch (type) {
			case EXECUTABLE:
				result = TProcessType.EXECUTABLE;
				break;
			case NON_EXECUTABLE:
				result = TProcessType.NON_EXECUTABLE;
				break;
			case NONE:
				result = TProcessType.NONE;
				break;
			case PUBLIC:
				result = TProcessType.PUBLIC;
				break;
			default:
				break;
			}
		}
		return result;
	}

	/**
	 * Message and conditional definitions are built; other types return null. A non-empty
	 * local part is qualified with the definitions' target namespace, so "OrderMsg" becomes
	 * QName(targetNamespace, "OrderMsg"). An empty or null local part leaves the message QName
	 * unset.
	 */
	private EventDefinition buildEventDefinition(EventDefinitionBean edb, StartEvent se) {
		EventDefinition result = null;
		switch (edb.getType()) {
		case MESSAGE_EVENT_DEFINITION :
			result = se.newEventDefinition(EventDefinition.Type.MESSAGE_EVENT_DEFINITION);
			String localpart = ((MessageEventDefinitionBean) edb).getMessageQName();
			if (localpart != null && !localpart.equals("")) {
				QName qname = new QName(defs.getTargetNamespace(),localpart);
				((MessageEventDefinition) result).setMessageQName(qname);
			}
			break;
		case CONDITIONAL_EVENT_DEFINITION :
			// The conditional definition is created empty; visitStartEvent sets its id and
			// documentation.
			result = se.newEventDefinition(EventDefinition.Type.CONDITIONAL_EVENT_DEFINITION);
			break;
		default : break;
		}
		return result;
	}

	/**
	 * Same rules as the start-event overload for message definitions, applied to end-event results.
	 */
	private EventDefinition buildEventDefinition(EventDefinitionBean edb, EndEvent ee) {
		EventDefinition result = null;
		switch (edb.getType()) {
		case MESSAGE_EVENT_DEFINITION :
			result = ee.newEventDefinition(EventDefinition.Type.MESSAGE_EVENT_DEFINITION); 
			String localpart = ((MessageEventDefinitionBean) edb).getMessageQName();
			if (localpart != null && !localpart.equals("")) {
				QName qname = new QName(defs.getTargetNamespace(),localpart);
				((MessageEventDefinition) result).setMessageQName(qname);
			}
			break;
		// Conditional definitions reach the default case here and return null, so visitEndEvent
		// skips them.
		default : break;
		}
		return result;
	}
}
