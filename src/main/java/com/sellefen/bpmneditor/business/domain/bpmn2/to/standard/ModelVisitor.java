/*
 * The only state is the definitions bean given at construction, so either walk can be run again
 * and starts over from the root each time. Hooks receive the element and, for nested items such as
 * assignments or operation messages, also their owner. Optional single links are checked for null
 * before their hook fires, while lists are iterated without a check. An exception thrown by a hook
 * stops the walk where it is.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard;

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
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.ImportBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.schema.ElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.ProcessBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.TaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.AssignementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.DataAssociationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.DataInputAssociationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.DataOutputAssociationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.ExpressionBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.EndEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.StartEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.GatewayBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.SequenceFlowBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.service.InterfaceBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.service.OperationBean;

/**
 * Walks a definitions bean, calling hooks that do nothing until overridden. Both walks start with
 * the definitions, imports, messages, partner roles and interfaces. visitDefinitionsByPools then
 * goes pool by pool (participant, interface, process, lanes and their nodes, then the process's
 * sequence flows), and the message flows after all pools; visitDefinitionsByProcesses walks the
 * processes first and then the collaborations, whose pools refer to processes already visited.
 */
public abstract class ModelVisitor {

	/**
	 * Assigned only by the constructor and read by every walk, so a visitor stays tied to one
	 * model.
	 */
	private DefinitionsBean defs;

	public ModelVisitor(DefinitionsBean defs) {
		this.defs = defs;
	}

	/**
	 * A process is walked here only through a pool that references it. A process no pool refers to
	 * is never walked, and one shared by two pools is walked twice.
	 */
	public void visitDefinitionsByPools() throws Exception {
		parseDefinitions();
		for (CollaborationBean collab : defs.getCollaborations()) {
			parseCollaboration(collab, true);
		}
	}

	/**
	 * Every process in the definitions list is walked exactly once here, pool or not.
	 * Collaborations then get withProcesses false, so their pools only report their process
	 * without walking it again.
	 */
	public void visitDefinitionsByProcesses() throws Exception {
		parseDefinitions();
		for (ProcessBean proc : defs.getProcesses()) {
			// visitProcess fires only in this walk; the pool walk reports processes through
			// visitPoolProcess instead.
			visitProcess(proc);
			parseProcess(proc);
		}
		for (CollaborationBean collab : defs.getCollaborations()) {
			parseCollaboration(collab, false);
		}
	}

	/**
	 * Shared prefix of both walks. An element is visited only under a present item definition. An
	 * operation's in and out messages are each optional, while its error message list is read
	 * directly.
	 */
	private void parseDefinitions() throws Exception {
		visitDefinitions(defs);
		for (ImportBean i : defs.getImports()) {
			visitImport(i);
		}
		for (MessageBean msg : defs.getMessages()) {
			visitMessage(msg);
			ItemDefinitionBean idb = msg.getItemDefinition();
			if (idb != null) {
				visitItemDefinition(idb);
				if (idb.getElement() != null) {
					visitItemDefinitionElement(idb.getElement(), idb);
				}
			}
		}
		for (PartnerRoleBean pr : defs.getPartnerRoles()) {
			visitPartnerRole(pr);
		}
		for (InterfaceBean itf : defs.getInterfaces()) {
			visitInterface(itf);
			for (OperationBean op : itf.getOperations()) {
				visitOperation(op);
				if (op.getMessageIn() != null) {
					visitOperationMessageIn(op.getMessageIn(), op);
				}
				if (op.getMessageOut() != null) {
					visitOperationMessageOut(op.getMessageOut(), op);
				}
				for (MessageBean msg : op.getErrorMessages()) {
					visitOperationErrorMessage(msg, op);
				}
			}
		}
	}

	/**
	 * withProcesses decides whether a pool's process is walked right after visitPoolProcess (pool
	 * walk) or only reported (process walk). In both modes, the processes behind these pools have
	 * been walked before the message flows at the end are reached.
	 */
	private void parseCollaboration(CollaborationBean collab, boolean withProcesses) throws Exception {
		visitCollaboration(collab);
		for (PoolBean pool : collab.getPools()) {
			visitPool(pool);
			ParticipantBean participant = pool.getParticipant();
			if (participant != null) {
				visitParticipant(participant);
				// The same partner role object may already have passed through visitPartnerRole in
				// parseDefinitions; here it is reported again under another hook.
				if (participant.getPartnerRole() != null) {
					visitParticipantRole(participant.getPartnerRole());
				}
			}
			if (pool.getInterface() != null) {
				visitPoolInterface(pool.getInterface());
			}
			if (pool.getProcess() != null) {
				visitPoolProcess(pool.getProcess());
				if (withProcesses) {
					parseProcess(pool.getProcess());
				}
			}
		}
		for (MessageFlowBean mf : collab.getMessageFlows()) {
			visitMessageFlow(mf);
			if (mf.getMessage() != null) {
				visitMessageFlowMessage(mf.getMessage());
			}
			if (mf.getSource() != null) {
				visitMessageFlowSource(mf.getSource());
			}
			if (mf.getTarget() != null) {
				visitMessageFlowTarget(mf.getTarget());
			}
		}
	}

	/**
	 * Sequence flows come after every lane, so both of their ends have been visited.
	 */
	private void parseProcess(ProcessBean proc) {
		// Lanes' own sequence flow lists are never read. A flow held by two lanes is therefore
		// visited only through this process list, once per entry.
		for (LaneSetBean lsb : proc.getLaneSets()) {
			visitLaneSet(lsb);
			parseLaneSet(lsb);
		}
		for (SequenceFlowBean sf : proc.getSequenceFlows()) {
			visitSequenceFlow(sf);
			if (sf.getExpression() != null) {
				visitSFExpression(sf.getExpression());
			}
		}
	}

	/**
	 * Protected so a subclass can walk a nested lane set with it. Lanes are finished one at a
	 * time. Within a lane the order is start events, then tasks with their input and then output
	 * associations, then gateways, end events, and last the child lane set hook.
	 */
	protected void parseLaneSet(LaneSetBean lsb) {
		for (LaneBean lane : lsb.getLanes()) {
			visitLane(lane);
			for (StartEventBean seb : lane.getStartEvents()) {
				visitStartEvent(seb);
			}
			for (TaskBean task : lane.getTasks()) {
				visitTask(task);
				for (DataInputAssociationBean dia : task.getDataInputAssociations()) {
					visitDataInputAssociation(dia, task);
					// The same hook serves input and output associations; the runtime type of the
					// second argument tells which one it is.
					for (AssignementBean a : dia.getAssignements()) {
						visitAssignement(a, dia);
					}
				}
				for (DataOutputAssociationBean doa : task.getDataOutputAssociations()) {
					visitDataOutputAssociation(doa, task);
					for (AssignementBean a : doa.getAssignements()) {
						visitAssignement(a, doa);
					}
				}
			}
			for (GatewayBean gb : lane.getGateways()) {
				visitGateway(gb);
			}
			for (EndEventBean eeb : lane.getEndEvents()) {
				visitEndEvent(eeb);
			}
			// Not walked here: an override of visitChildLaneSet may call parseLaneSet
			if (lane.getChildLaneSet() != null) {
				visitChildLaneSet(lane.getChildLaneSet());
			}
		}
	}

	//-----Hooks-----//

	public void visitDefinitions(DefinitionsBean defs) throws Exception {}

	/**
	 * Only this hook, visitDefinitions and the three message-flow hooks declare checked
	 * exceptions. The others cannot throw them, since an override may not widen the throws clause.
	 */
	public void visitImport(ImportBean importBean) throws Exception {}

	public void visitMessage(MessageBean msg) {}

	public void visitItemDefinition(ItemDefinitionBean itemDefinition) {}

	public void visitItemDefinitionElement(ElementBean element, ItemDefinitionBean itemDefinition) {}

	public void visitPartnerRole(PartnerRoleBean partnerRole) {}

	public void visitInterface(InterfaceBean itf) {}

	public void visitOperation(OperationBean op) {}

	public void visitOperationMessageIn(MessageBean msg, OperationBean op) {}

	public void visitOperationMessageOut(MessageBean msg, OperationBean op) {}

	public void visitOperationErrorMessage(MessageBean msg, OperationBean op) {}

	public void visitProcess(ProcessBean proc) {}

	public void visitLaneSet(LaneSetBean laneSet) {}

	public void visitLane(LaneBean lane) {}

	/**
	 * With this default body, nodes in nested lanes are never visited by either walk.
	 */
	public void visitChildLaneSet(LaneSetBean laneSet) {}

	public void visitStartEvent(StartEventBean seb) {}

	public void visitTask(TaskBean task) {}

	public void visitDataInputAssociation(DataInputAssociationBean dia, TaskBean task) {}

	public void visitDataOutputAssociation(DataOutputAssociationBean doa, TaskBean task) {}

	public void visitAssignement(AssignementBean assignement, DataAssociationBean dataAssociation) {}

	public void visitGateway(GatewayBean gb) {}

	public void visitEndEvent(EndEventBean eeb) {}

	public void visitSequenceFlow(SequenceFlowBean sf) {}

	public void visitSFExpression(ExpressionBean exp) {}

	public void visitCollaboration(CollaborationBean collab) {}

	public void visitPool(PoolBean pool) {}

	public void visitParticipant(ParticipantBean participant) {}

	public void visitParticipantRole(PartnerRoleBean partnerRole) {}

	public void visitPoolInterface(InterfaceBean itf) {}

	/**
	 * Fires in both walks. In the process walk, the process it receives has already been fully
	 * visited.
	 */
	public void visitPoolProcess(ProcessBean proc) {}

	public void visitMessageFlow(MessageFlowBean mf) {}

	/**
	 * This hook and the next two fire only for the parts of a message flow that are not null.
	 */
	public void visitMessageFlowMessage(MessageBean msg) throws Exception {}

	public void visitMessageFlowSource(FlowNodeBean node) throws Exception {}

	public void visitMessageFlowTarget(FlowNodeBean node) throws Exception {}
}
