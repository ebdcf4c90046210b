/*
 * Checks a BPMN definitions model against structural rules and reports every broken rule in one
 * exception. validate builds a fresh visitor over the definitions and lets the ModelVisitor base
 * walk it pool by pool. The visitor's callbacks record problems in a map from element id to a
 * message text taken from the enum. The callbacks rely on shared state. The collaboration and pool
 * being walked are remembered in fields, sequence-flow lookups read the current pool's process,
 * and message-flow lookups read the current collaboration. So visitCollaboration and visitPool
 * must have run before the element callbacks for that pool.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.validation;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.ModelVisitor;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.CollaborationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.LaneBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.LaneSetBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.PoolBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.FlowElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.FlowNodeBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.MessageFlowBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.ProcessBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.ReceiveTaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.SendTaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.TaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.CatchEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.EndEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.StartEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.ThrowEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.definition.EventDefinitionBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.definition.MessageEventDefinitionBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.ExclusiveGatewayBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.GatewayBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.ParallelGatewayBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.SequenceFlowBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BPMNValidator {

	/**
	 * Single shared instance, created on the first getInstance call; it holds no state of its own,
	 * since each validate call makes its own visitor and error map.
	 */
	private static BPMNValidator instance = null;

	/**
	 * Private so that instances come only from getInstance.
	 */
	private BPMNValidator()
	{
		// do nothing
	}

	public static BPMNValidator getInstance() {
		if(instance == null)
			instance = new BPMNValidator();

		return instance;
	}

	/**
	 * Walks the whole model first and only then throws, so the caller sees all collected errors at
	 * once rather than the first one found.
	 */
	public void validate(DefinitionsBean defs) throws BPMNValidationException {
		BPMNValidationVisitor visitor = new BPMNValidationVisitor(defs);
		// Any exception from the walk is printed and turned into a validation exception carrying
		// null instead of an error map, so callers must handle a null error map.
		try {
			visitor.visitDefinitionsByPools();
		}
		catch (Exception e) {
			e.printStackTrace();
			throw new BPMNValidationException(null);
		}

		// Errors gathered during a walk that completed are thrown together; an empty map means the
		// model passed.
		if(visitor.validationErrors.size() > 0)
			throw new BPMNValidationException(visitor.validationErrors);
	}

	/**
	 * Inner, non-static visitor: each instance is built for one DefinitionsBean and discarded
	 * after one validate call.
	 */
	private class BPMNValidationVisitor extends ModelVisitor {

		/**
		 * Set by visitCollaboration and read by the message-flow lookups and findEnclosingPool.
		 */
		private CollaborationBean currentCollab;
		/**
		 * Set by visitPool and read by every sequence-flow lookup and by visitSequenceFlow.
		 */
		private PoolBean currentPool;

		/**
		 * Keyed by element id, so each element keeps at most one message: a later put for the same
		 * id replaces the earlier one.
		 */
		Map<String, String> validationErrors = new HashMap<String, String>();

		public BPMNValidationVisitor(DefinitionsBean defs) {
			super(defs);
			currentPool = null;
		}

		@Override
		public void visitCollaboration(CollaborationBean collab) {
			// a pool must exist
			if(collab.getPools() == null || collab.getPools().isEmpty())
				validationErrors.put(collab.getId(), BPMNValidationErrorMessage.NO_POOL.getMessage());

			// Set even when the pool check failed, so the message-flow checks can still read this
			// collaboration's flows.
			currentCollab = collab;
		}

		@Override
		public void visitPool(PoolBean pool) {
			// Assigned before the null check so later callbacks in this pool still see it; with no
			// process, the sequence-flow lookups that read its process would throw, and validate
			// would report that as a null error map.
			currentPool = pool;

			if(pool.getProcess() == null)
				// empty pool
				validationErrors.put(pool.getId(), BPMNValidationErrorMessage.EMPTY_POOL.getMessage());
		}

		/**
		 * A process counts as empty unless at least one lane set holds a non-empty lane; only a
		 * non-empty process gets the end-without-start check. For example, one lane set with an
		 * empty lane list gives EMPTY_POOL under the pool id.
		 */
		@Override
		public void visitPoolProcess(ProcessBean proc) {
			if(proc.getLaneSets() != null && !proc.getLaneSets().isEmpty()) {
				boolean found = false;
				for(LaneSetBean lsb : proc.getLaneSets()) {
					if(lsb.getLanes() != null && !lsb.getLanes().isEmpty()) {
						found = true;
						break;
					}
				}

				if(!found)
					// empty pool
					validationErrors.put(currentPool.getId(), BPMNValidationErrorMessage.EMPTY_POOL.getMessage());

				else {
					// if there is a end event without start event
					if(proc.getEndEvents() != null && !proc.getEndEvents().isEmpty()) {
						// Reported under the pool id, not an event id, since the fault is a
						// property of the whole process.
						if(proc.getStartEvents() == null || proc.getStartEvents().isEmpty())
							validationErrors.put(currentPool.getId(), BPMNValidationErrorMessage.NO_START.getMessage());
					}
				}
			}
			else
				// empty pool
				validationErrors.put(currentPool.getId(), BPMNValidationErrorMessage.EMPTY_POOL.getMessage());
		}


		@Override
		public void visitLane(LaneBean lb) {
			// A lane is empty only when all four lists are null or empty; any other contents of
			// the lane are not looked at.
			if((lb.getStartEvents() == null || lb.getStartEvents().isEmpty())
					&& (lb.getTasks() == null || lb.getTasks().isEmpty())
					&& (lb.getGateways() == null || lb.getGateways().isEmpty())
					&& (lb.getEndEvents() == null || lb.getEndEvents().isEmpty()))
				validationErrors.put(lb.getId(), BPMNValidationErrorMessage.EMPTY_LANE.getMessage());
		}

		/**
		 * A missing end or a self-loop ends the checks early because the later ones dereference
		 * both ends. The remaining checks all write under the flow's id, so when several fail,
		 * only the last one's message is kept.
		 */
		@Override
		public void visitMessageFlow(MessageFlowBean mfb) {
			if(mfb.getSource() == null) {
				validationErrors.put(mfb.getId(), BPMNValidationErrorMessage.MF_NO_SOURCE.getMessage());
				return;
			}

			if(mfb.getTarget() == null) {
				validationErrors.put(mfb.getId(), BPMNValidationErrorMessage.MF_NO_TARGET.getMessage());
				return;
			}

			if(mfb.getSource().equals(mfb.getTarget())) {
				validationErrors.put(mfb.getId(), BPMNValidationErrorMessage.MF_SAME_SOURCE_TARGET.getMessage());
				return;
			}

			if(! canBeMFSource(mfb.getSource()))
				validationErrors.put(mfb.getId(), BPMNValidationErrorMessage.MF_WRONG_SOURCE.getMessage());

			if(! canBeMFTarget(mfb.getTarget()))
				validationErrors.put(mfb.getId(), BPMNValidationErrorMessage.MF_WRONG_TARGET.getMessage());

			PoolBean p1 = findEnclosingPool(mfb.getSource());
			PoolBean p2 = findEnclosingPool(mfb.getTarget());

			// p1 is null when the source lies in no pool's process; then this check is skipped
			// rather than reported.
			if(p1 != null && p1.equals(p2))
				validationErrors.put(mfb.getId(), BPMNValidationErrorMessage.MF_SAME_POOL.getMessage());

			// The lookup matches by source id over the collaboration's flows, which normally
			// includes this flow itself, so exactly one match is expected. Zero means the flow is
			// not in that list; two means another flow shares the source.
			List<MessageFlowBean> sameSource = findMFBySource(mfb.getSource());
			if(sameSource.isEmpty() || sameSource.size() > 1)
				validationErrors.put(mfb.getId(), BPMNValidationErrorMessage.MULTIPLE_OUGOING_MF.getMessage());
		}


		/**
		 * Both lookups scan only the current pool's sequence flows, so flows drawn to this event
		 * from another pool are not counted.
		 */
		@Override
		public void visitEndEvent(EndEventBean eeb) {
			if(! findSFBySource(eeb).isEmpty())
				validationErrors.put(eeb.getId(), BPMNValidationErrorMessage.END_OUTGOING.getMessage());

			if(findSFByTarget(eeb).isEmpty())
				validationErrors.put(eeb.getId(), BPMNValidationErrorMessage.END_INCOMING.getMessage());
		}

		@Override
		public void visitStartEvent(StartEventBean seb) {
			// A start event needs an outgoing flow and must have no incoming one, which mirrors
			// the end-event rules above.
			if(findSFBySource(seb).isEmpty())
				validationErrors.put(seb.getId(), BPMNValidationErrorMessage.START_NO_OUTGOING.getMessage());

			if(! findSFByTarget(seb).isEmpty())
				validationErrors.put(seb.getId(), BPMNValidationErrorMessage.START_NO_INCOMING.getMessage());
		}


		/**
		 * The missing-outgoing check runs first and returns, so a gateway with no flows at all
		 * reports only GATEWAY_NO_OUTGOING.
		 */
		@Override
		public void visitGateway(GatewayBean gb) {
			List<SequenceFlowBean> incoming = findSFByTarget(gb);
			List<SequenceFlowBean> outgoing = findSFBySource(gb);

			// there must be at least 1 outgoing
			if(outgoing.isEmpty()) {
				validationErrors.put(gb.getId(), BPMNValidationErrorMessage.GATEWAY_NO_OUTGOING.getMessage());
				return;
			}

			// there must be at least 1 incoming
			if(incoming.isEmpty()) {
				validationErrors.put(gb.getId(), BPMNValidationErrorMessage.GATEWAY_NO_INCOMING.getMessage());
				return;
			}

			// Examples: one in and one out is flagged as forwarding; two in and two out is flagged
			// as both merging and diverging; one in and three out, or three in and one out,
			// passes.
			int cptIn = incoming.size();
			int cptOut = outgoing.size();
			// a gateway must not merely forward the flow
			if(cptOut == 1 && cptIn == 1)
				validationErrors.put(gb.getId(), BPMNValidationErrorMessage.FORWARDING_GATE.getMessage());
			// nor both merge and diverge it
			else if(cptIn > 1 && cptOut > 1)
				validationErrors.put(gb.getId(), BPMNValidationErrorMessage.MERGING_DIVERGING_GATE.getMessage());

			// This check still runs after a forwarding or merge-diverge error, and writes under
			// each sequence flow's id rather than the gateway's.
			if(gb instanceof ParallelGatewayBean) {
				// outgoing sequence flows should not have conditions
				for(SequenceFlowBean outer : outgoing) {
					// Any expression object counts as a condition here, even one with empty
					// content, unlike the exclusive-gateway check below.
					if(outer.getExpression() != null)
						validationErrors.put(outer.getId(), BPMNValidationErrorMessage.SF_PARRALLEL_GATE_CONDITION.getMessage());
				}
			}
		}


		/**
		 * Only receive and send tasks are checked; other tasks pass untouched.
		 */
		@Override
		public void visitTask(TaskBean t) {
			boolean found = false;

			// if receive task
			if(t instanceof ReceiveTaskBean) {
				// either a message flow target or a message event definition target
				for(SequenceFlowBean sf : findSFByTarget(t)) {
					// The first route for a receive task is an incoming sequence flow from a catch
					// event with a message trigger. The break leaves only the trigger loop, but
					// found stays true.
					if(sf.getSourceNode() instanceof CatchEventBean) {
						CatchEventBean ce = ((CatchEventBean) sf.getSourceNode());
						if(ce.getTriggers() != null) {
							for(EventDefinitionBean ed : ce.getTriggers()) {
								if(ed instanceof MessageEventDefinitionBean) {
									found = true;
									break;
								}
							}
						}
					}
				}

				// The second route, any message flow targeting the task, is consulted only when
				// the sequence-flow route found nothing.
				if(!found)
					if(!findMFByTarget(t).isEmpty())
						found = true;

				if(!found)
					validationErrors.put(t.getId(), BPMNValidationErrorMessage.NO_MSG_RECEIVE_TASK.getMessage());
			}
			// else if send task
			else if(t instanceof SendTaskBean) {
				// either a message flow source or a message event definition source
				for(SequenceFlowBean sf : findSFBySource(t)) {
					// The send-task case mirrors the receive case: it looks for an outgoing flow
					// to a throw event with a message result, then for any outgoing message flow.
					if(sf.getTargetNode() instanceof ThrowEventBean) {
						ThrowEventBean te = ((ThrowEventBean) sf.getTargetNode());
						if(te.getResults() != null) {
							for(EventDefinitionBean ed : te.getResults()) {
								if(ed instanceof MessageEventDefinitionBean) {
									found = true;
									break;
								}
							}
						}
					}
				}

				if(!found)
					if(!findMFBySource(t).isEmpty())
						found = true;

				if(!found)
					validationErrors.put(t.getId(), BPMNValidationErrorMessage.NO_MSG_SEND_TASK.getMessage());
			}
		}

		/**
		 * The null and self-loop checks return early because the later checks need both ends.
		 */
		@Override
		public void visitSequenceFlow(SequenceFlowBean sf) {
			if(sf.getSourceNode() == null) {
				validationErrors.put(sf.getId(), BPMNValidationErrorMessage.SF_NO_SOURCE.getMessage());
				return;
			}

			if(sf.getTargetNode() == null) {
				validationErrors.put(sf.getId(), BPMNValidationErrorMessage.SF_NO_TARGET.getMessage());
				return;
			}

			if(sf.getSourceNode().equals(sf.getTargetNode())) {
				validationErrors.put(sf.getId(), BPMNValidationErrorMessage.SF_SAME_SOURCE_TARGET.getMessage());
				return;
			}

			// Membership uses contains, so it depends on the beans' equals. A flow whose end
			// belongs to another pool's process is flagged.
			List<? extends FlowElementBean> l = currentPool.getProcess().getFlowNodes();
			if(! l.contains(sf.getSourceNode()) || ! l.contains(sf.getTargetNode()))
				validationErrors.put(sf.getId(), BPMNValidationErrorMessage.SF_SOURCE_TARGET_WRONG_POOL.getMessage());

			// An outgoing flow of an exclusive gateway needs an expression with non-empty content;
			// a present but empty expression still counts as missing.
			if(sf.getSourceNode() instanceof ExclusiveGatewayBean) {
				if(sf.getExpression() == null || sf.getExpression().getContent().isEmpty())
					validationErrors.put(sf.getId(), BPMNValidationErrorMessage.SF_COND_MISSING.getMessage());
			}
		}

		/**
		 * Matches by id rather than by object identity, skips flows with no source node, and
		 * returns a new list, which is empty when nothing matches.
		 */
		private List<SequenceFlowBean> findSFBySource(FlowElementBean source) {
			List<SequenceFlowBean> result = new ArrayList<SequenceFlowBean>();
			for(SequenceFlowBean sf : currentPool.getProcess().getSequenceFlows()) {
				if(sf.getSourceNode() == null)
					continue;

				if(sf.getSourceNode().getId().equals(source.getId()))
					result.add(sf);
			}

			return result;
		}

		/**
		 * Same as findSFBySource but matches on the target node's id.
		 */
		private List<SequenceFlowBean> findSFByTarget(FlowElementBean target) {
			List<SequenceFlowBean> result = new ArrayList<SequenceFlowBean>();
			for(SequenceFlowBean sf : currentPool.getProcess().getSequenceFlows()) {
				if(sf.getTargetNode() == null)
					continue;

				if(sf.getTargetNode().getId().equals(target.getId()))
					result.add(sf);
			}
			return result;
		}

		/**
		 * Returns an empty list when the collaboration has no message-flow list, so callers can
		 * test isEmpty without a null check.
		 */
		private List<MessageFlowBean> findMFBySource(FlowElementBean source) {
			List<MessageFlowBean> result = new ArrayList<MessageFlowBean>();
			if(currentCollab.getMessageFlows() != null) {
				for(MessageFlowBean mf : currentCollab.getMessageFlows()) {
					if(mf.getSource() == null)
						continue;

					if(mf.getSource().getId().equals(source.getId()))
						result.add(mf);
				}
			}
			return result;
		}

		/**
		 * Same as findMFBySource but matches on the target's id.
		 */
		private List<MessageFlowBean> findMFByTarget(FlowElementBean target) {
			List<MessageFlowBean> result = new ArrayList<MessageFlowBean>();
			if(currentCollab.getMessageFlows() != null) {
				for(MessageFlowBean mf : currentCollab.getMessageFlows()) {
					if(mf.getTarget() == null)
						continue;

					if(mf.getTarget().getId().equals(target.getId()))
						result.add(mf);
				}
			}

			return result;
		}

		/**
		 * True for any send task, or for a throw event with at least one message result. Every
		 * other node gives false, including a throw event whose results are null or hold no
		 * message definition.
		 */
		private boolean canBeMFSource(FlowNodeBean node) {
			if(node instanceof ThrowEventBean) {
				if(((ThrowEventBean) node).getResults() != null) {
					for(EventDefinitionBean edb : ((ThrowEventBean) node).getResults()) {
						if(edb instanceof MessageEventDefinitionBean)
							return true;
					}
				}
			}
			else if(node instanceof SendTaskBean) {
				return true;
			}

			return false;
		}

		/**
		 * The target-side counterpart: true for any receive task, or for a catch event with at
		 * least one message trigger.
		 */
		private boolean canBeMFTarget(FlowNodeBean node) {
			if(node instanceof CatchEventBean) {
				if(((CatchEventBean) node).getTriggers() != null ) {
					for(EventDefinitionBean edb : ((CatchEventBean) node).getTriggers()) {
						if(edb instanceof MessageEventDefinitionBean)
							return true;
					}
				}
			}
			else if(node instanceof ReceiveTaskBean) {
				return true;
			}

			return false;
		}

		/**
		 * Returns the first pool whose process flow nodes contain the element, using equals rather
		 * than id. Pools without a process are skipped, and null means no pool holds it.
		 */
		private PoolBean findEnclosingPool(FlowElementBean fe) {
			for(PoolBean pool : currentCollab.getPools()) {
				if(pool.getProcess() != null) {
					if(pool.getProcess().getFlowNodes().contains(fe))
						return pool;
				}
			}

			return null;
		}

	}


	/**
	 * Each constant's text becomes the value stored in the visitor's error map.
	 */
	public enum BPMNValidationErrorMessage {
		SF_NO_SOURCE("A sequence flow must have a source flow node."),
		SF_NO_TARGET("A sequence flow must have a target flow node."),
		SF_SAME_SOURCE_TARGET("A sequence flow cannot have the same object as source and target."),
		SF_COND_MISSING("A sequence flow going out of an exclusive gateway should have a condition."),
		SF_SOURCE_TARGET_WRONG_POOL("The source and the target of a sequence flow must be in the same pool."),
		SF_PARRALLEL_GATE_CONDITION("A sequence flow going out of a parallel gateway should not be conditional."),

		MF_NO_SOURCE("A message flow must have a source flow node."),
		MF_NO_TARGET("A message flow must have a target flow node."),
		MF_SAME_SOURCE_TARGET("A message flow cannot have the same object as source and target."),
		MULTIPLE_OUGOING_MF("A flow element can only have one outgoing message flow."),
		MF_SAME_POOL("A message flow must link two flow nodes that belong to two different pools."),
		MF_WRONG_SOURCE("The source of a message flow should be a message start event or a send task."),
		MF_WRONG_TARGET("The target of a message flow should be a message end event or a receive task."),

		NO_MSG_RECEIVE_TASK("A receive task should either be the target of a message flow or be linked to a message event."),
		NO_MSG_SEND_TASK("A send task should either be the source of a message flow or be linked to a message event."),

		MERGING_DIVERGING_GATE("A gateway cannot merge and diverge the flow (non normative, please use two sequencial gateways)."),
		FORWARDING_GATE("Each gateway should merge or diverge the flow."),
		GATEWAY_NO_OUTGOING("A gateway should have at least one outgoing sequence flow."),
		GATEWAY_NO_INCOMING("A gateway should have at least one incoming sequence flow."),

		NO_START("A process having an end event should have at least one start event."),

		NO_POOL("A collaboration should have at least one pool."),
		EMPTY_POOL("A pool cannot be empty."),
		EMPTY_LANE("A lane cannot be empty."),

		END_OUTGOING("An end event should not outgoing sequence flows."),
		END_INCOMING("An end event should have at least one incoming sequence flow."),

		START_NO_OUTGOING("A start event should have at least one outgoing sequence flow."),
		START_NO_INCOMING("A start event should not have incoming sequence flows.");

		private String msg;
		BPMNValidationErrorMessage(String msg) {
			this.msg = msg;
		}

		public String getMessage() {
			return msg;
		}
	}
}
