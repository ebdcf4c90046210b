/*
 * Checks CPatHelper on mock CPats from CPatMockDB: the three checks named for BPEL export, the
 * lookup of start events, end events and flow nodes, and that CPatVisitor reports each flow only
 * after both of its end nodes.
 */
package com.sellefen.bpmndiagram.business.domain.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sellefen.bpmndiagram.business.domain.to.CPat;
import com.sellefen.bpmndiagram.business.domain.to.Constants.BPMNObjectType;
import com.sellefen.bpmndiagram.business.domain.to.Flow;
import com.sellefen.bpmndiagram.business.domain.to.FlowNode;
import com.sellefen.bpmneditor.business.domain.bpmn1.to.mock.CPatMockDB;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class CPatHelperTest {

	/**
	 * JUnit builds a new test instance for each test method, so the mutations below act on a fresh
	 * example every time.
	 */
	private CPat cpat = CPatMockDB.getStartWithMessageEvent();
	private CPatHelper helper = new CPatHelper(cpat);

	@Test
	public void exampleCPatPassesTheBpelChecks() {
		ArrayList<BPMNObjectType> supported = new ArrayList<BPMNObjectType>(Arrays.asList(BPMNObjectType.Task,
				BPMNObjectType.MessageEvent, BPMNObjectType.DataBaseExclusiveGateway, BPMNObjectType.EmptyEndEvent));
		assertTrue(helper.cpatContainsOnly(supported));
		assertTrue(helper.everyTaskHasAWSDL());
		assertTrue(helper.everyEventHasProperties());
		// Dropping the end event type makes the check fail, showing the example's end event is
		// counted.
		supported.remove(BPMNObjectType.EmptyEndEvent);
		assertFalse(helper.cpatContainsOnly(supported));
	}

	@Test
	public void startAndEndEventsAreFoundInTheLanes() {
		FlowNode start = helper.retrieveStartEvents().get(0);
		FlowNode end = helper.retrieveEndEvents().get(0);
		assertEquals(1, helper.retrieveStartEvents().size());
		assertEquals(BPMNObjectType.MessageEvent, start.getType());
		assertEquals(BPMNObjectType.EmptyEndEvent, end.getType());
		assertSame(end, helper.getFlowNodeById(end.getId()));
		// The end event's lane leads back to the same pool object the CPat lists as its first
		// participant.
		assertSame(cpat.getParticipant().iterator().next(), end.getLane().getPool());
	}

	@Test
	public void taskWithTheDefaultFileHasNoWSDL() {
		// Node 1 of the example gets the placeholder URL the test uses, which everyTaskHasAWSDL
		// counts as no WSDL.
		helper.retrieveAllFlowNodes().get(1).setWSDLUrl("none/[Upload a WSDL file ...]");
		assertFalse(helper.everyTaskHasAWSDL());
	}

	@Test
	public void eventWithoutPropertiesIsRejected() {
		helper.retrieveEndEvents().get(0).setAttributes(null);
		assertFalse(helper.everyEventHasProperties());
	}

	@Test
	public void visitorSeesEveryNodeBeforeEachFlowOnce() {
		final ArrayList<Object> visited = new ArrayList<Object>();
		// The visit runs inside the constructor, since nothing else is called before the count is
		// checked; visitMessageFlow reuses the same endpoint check.
		new CPatVisitor(CPatMockDB.getSynergyUseCaseCPat4()) {
			public void visitFlowNode(FlowNode node) {
				visited.add(node);
			}
			public void visitSequenceFlow(Flow flow) {
				assertTrue(visited.contains(flow.getSourceService()) && visited.contains(flow.getTargetService()));
				visited.add(flow);
			}
			public void visitMessageFlow(Flow flow) {
				visitSequenceFlow(flow);
			}
		};
		// 19 flow nodes, 19 sequence flows and 3 message flows
		assertEquals(41, visited.size());
	}
}
