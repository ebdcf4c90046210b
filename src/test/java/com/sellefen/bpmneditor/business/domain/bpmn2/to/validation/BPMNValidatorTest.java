/*
 * Each test breaks one rule in a fresh copy of the MockDefinitionsDB example and checks, through
 * assertError, that BPMNValidator reports the expected message under the id of the element
 * concerned. exampleIsValid shows the unchanged example raises no BPMNValidationException.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.mock.MockDefinitionsDB;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.CollaborationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.LaneBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.FlowNodeBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.MessageFlowBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.ProcessBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.SequenceFlowBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.validation.BPMNValidator.BPMNValidationErrorMessage;

import java.util.Map;

import org.junit.Test;

public class BPMNValidatorTest {

	private DefinitionsBean defs = MockDefinitionsDB.generateExample();
	private CollaborationBean collab = defs.getCollaborations().get(0);
	private ProcessBean process = collab.getPools().get(0).getProcess();

	@Test
	public void exampleIsValid() throws Exception {
		BPMNValidator.getInstance().validate(defs);
	}

	@Test
	public void flowOutOfExclusiveGatewayNeedsCondition() {
		flow("toShipOrder").setExpression(null);
		assertError("toShipOrder", BPMNValidationErrorMessage.SF_COND_MISSING);
	}

	@Test
	public void gatewayMustMergeOrDiverge() {
		process.removeSequenceFlow(flow("toRejectOrder"));
		assertError("orderValid", BPMNValidationErrorMessage.FORWARDING_GATE);
	}

	@Test
	public void endEventHasNoOutgoingFlow() {
		// toOrderRejected now starts at the end event orderShipped that toOrderShipped leads to,
		// giving that end event an outgoing flow.
		flow("toOrderRejected").setSourceNode(flow("toOrderShipped").getTargetNode());
		assertError("orderShipped", BPMNValidationErrorMessage.END_OUTGOING);
	}

	@Test
	public void processWithEndNeedsStart() {
		LaneBean clerk = process.getLaneSets().get(0).getLanes().get(0);
		clerk.removeFlowElement(clerk.getStartEvents().get(0));
		// With the start event gone, the error is keyed by the pool id, not by the lane's.
		assertError("shopPool", BPMNValidationErrorMessage.NO_START);
	}

	@Test
	public void laneCannotBeEmpty() {
		LaneBean empty = new LaneBean();
		empty.setId("emptyLane");
		process.getLaneSets().get(0).addLane(empty);
		assertError("emptyLane", BPMNValidationErrorMessage.EMPTY_LANE);
	}

	@Test
	public void messageFlowLinksTwoPools() {
		MessageFlowBean mf = new MessageFlowBean("inside");
		// Both ends are targets of sequence flows in the same process, so the message flow stays
		// inside one pool.
		mf.setSource((FlowNodeBean) flow("toShipOrder").getTargetNode());
		mf.setTarget((FlowNodeBean) flow("toRejectOrder").getTargetNode());
		collab.addMessageFlow(mf);
		assertError("inside", BPMNValidationErrorMessage.MF_SAME_POOL);
	}

	/**
	 * Finds a sequence flow of the first pool's process by id; an unknown id throws
	 * IllegalArgumentException, so a mistyped id fails the test instead of passing null on.
	 */
	private SequenceFlowBean flow(String id) {
		for (SequenceFlowBean sf : process.getSequenceFlows()) {
			if (sf.getId().equals(id)) {
				return sf;
			}
		}
		throw new IllegalArgumentException(id);
	}

	private void assertError(String id, BPMNValidationErrorMessage expected) {
		try {
			BPMNValidator.getInstance().validate(defs);
			// fail throws an AssertionError, which this catch doesn't take, so a model that
			// validates fails the test.
			fail("no error found");
		} catch (BPMNValidationException e) {
			Map<String, String> errors = e.getErrors();
			// The errors map goes from element id to message text; only the entry for the given id
			// is compared, so other errors may be present.
			assertEquals(expected.getMessage(), errors.get(id));
		}
	}
}
