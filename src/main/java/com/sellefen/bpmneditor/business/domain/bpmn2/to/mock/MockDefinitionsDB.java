/*
 * Builds one fixed order-handling model in memory as an example. generateExample creates the
 * definitions root and hangs every other bean off it. The private addFlow helper wires each
 * sequence flow into both the process and a lane. Beans are linked by reference, so the same role,
 * process or sequence flow object is reachable from several parents. The class keeps no static
 * fields, so each call starts from nothing and returns its own graph.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.mock;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.Constants;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.CollaborationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.LaneBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.LaneSetBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.PoolBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.FlowNodeBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.ParticipantBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.PartnerRoleBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.ProcessBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.TaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.ExpressionBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.EndEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.StartEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.ExclusiveGatewayBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.SequenceFlowBean;

/**
 * Hardcoded definitions used as examples
 *
 */
public class MockDefinitionsDB {

	/**
	 * Pool "Shop" with two lanes:
	 *  Clerk:     Order received -> Check order -> Order valid? -(no)-> Reject order -> Order rejected
	 *  Warehouse:                      Order valid? -(yes)-> Ship order -> Order shipped
	 * The pool is placed on the diagram, lanes relative to the pool and flow nodes relative to their
	 * lane; a sequence flow keeps its begin point on the diagram.
	 * @return a new definitions object on each call
	 */
	public static DefinitionsBean generateExample() {
		// No name is set below, so the definitions name stays equal to this id through the
		// constructor.
		DefinitionsBean defs = new DefinitionsBean("exampleDefinitions");
		defs.setTargetNamespace("http://www.example.org/order");
		defs.setTypeLanguage("http://www.w3.org/2001/XMLSchema");
		defs.setExpressionLanguage("http://www.w3.org/1999/XPath");
		defs.setDocumentBaseURI("http://www.example.org/order/exampleDefinitions.xml");
		defs.setDocumentation("An order is checked, then shipped or rejected.");

		// The role goes into the definitions list and is also referenced by the participant, so a
		// walk by pools meets it twice: once as a partner role and once as the participant's role.
		PartnerRoleBean role = new PartnerRoleBean("shopRole");
		role.setName("Shop");
		defs.addPartnerRole(role);
		// The definitions hold no participant list, so this participant is reachable only through
		// the pool below.
		ParticipantBean participant = new ParticipantBean("shopParticipant");
		participant.setPartnerRole(role);

		ProcessBean process = new ProcessBean("orderProcess");
		process.setName("OrderProcess");
		process.setType(Constants.ProcessTypes.EXECUTABLE);
		LaneSetBean laneSet = new LaneSetBean("orderLaneSet");
		process.addLaneSet(laneSet);
		defs.addProcess(process);

		PoolBean pool = new PoolBean("shopPool");
		pool.setName("Shop");
		// The pool covers diagram x 10 to 810 and y 10 to 310.
		pool.setPosition(10, 10, 800, 300);
		pool.setParticipant(participant);
		pool.setProcess(process);

		CollaborationBean collab = new CollaborationBean("orderCollaboration");
		collab.setName("Order handling");
		collab.addPool(pool);
		defs.addCollaboration(collab);

		LaneBean clerk = new LaneBean();
		clerk.setId("clerkLane");
		clerk.setName("Clerk");
		// Both lanes start 30 right of the pool's edge with width 770, and 30 + 770 = 800 fills
		// the pool's width. Stacked at y 0 and y 150 with height 150 each, they fill its 300
		// height.
		clerk.setPosition(30, 0, 770, 150);
		laneSet.addLane(clerk);

		LaneBean warehouse = new LaneBean();
		warehouse.setId("warehouseLane");
		warehouse.setName("Warehouse");
		warehouse.setPosition(30, 150, 770, 150);
		laneSet.addLane(warehouse);

		StartEventBean received = new StartEventBean("orderReceived");
		received.setName("Order received");
		received.setPosition(40, 60, 30, 30);
		// Node positions are lane-relative, so this event sits at diagram x 10 + 30 + 40 = 80 and
		// y 10 + 0 + 60 = 70.
		clerk.addStartEvent(received);

		TaskBean check = new TaskBean("checkOrder");
		check.setName("Check order");
		check.setPosition(120, 45, 90, 60);
		clerk.addTask(check);

		ExclusiveGatewayBean valid = new ExclusiveGatewayBean("orderValid");
		valid.setName("Order valid?");
		valid.setPosition(270, 55, 40, 40);
		clerk.addGateway(valid);

		TaskBean reject = new TaskBean("rejectOrder");
		reject.setName("Reject order");
		reject.setPosition(370, 45, 90, 60);
		clerk.addTask(reject);

		EndEventBean rejected = new EndEventBean("orderRejected");
		rejected.setName("Order rejected");
		rejected.setPosition(530, 60, 30, 30);
		clerk.addEndEvent(rejected);

		TaskBean ship = new TaskBean("shipOrder");
		ship.setName("Ship order");
		// Same lane-relative spot as the reject task, but the warehouse lane starts 150 lower, so
		// on the diagram the two do not overlap.
		ship.setPosition(370, 45, 90, 60);
		warehouse.addTask(ship);

		EndEventBean shipped = new EndEventBean("orderShipped");
		shipped.setName("Order shipped");
		shipped.setPosition(530, 60, 30, 30);
		warehouse.addEndEvent(shipped);

		// Each begin point is the source's right edge at its vertical middle, in diagram
		// coordinates. Here that is 10 + 30 + 40 + 30 = 110 across and 10 + 0 + 60 + 15 = 85 down.
		addFlow(process, clerk, "toCheckOrder", received, check, 110, 85);
		addFlow(process, clerk, "toOrderValid", check, valid, 250, 85);
		// This flow leaves the gateway's bottom tip toward the lane below: x = 40 + 270 + 20 =
		// 330, y = 10 + 55 + 40 = 105.
		SequenceFlowBean yes = addFlow(process, clerk, "toShipOrder", valid, ship, 330, 105);
		yes.setName("yes");
		yes.setExpression(new ExpressionBean("orderIsValid"));
		yes.getExpression().setContent("valid");
		// Between two lanes: held by both, as the editor does
		warehouse.addSequenceFlow(yes);
		// The no branch leaves the gateway's right tip: 40 + 270 + 40 = 350 across, 10 + 55 + 20 =
		// 85 down.
		SequenceFlowBean no = addFlow(process, clerk, "toRejectOrder", valid, reject, 350, 85);
		no.setName("no");
		no.setExpression(new ExpressionBean("orderIsInvalid"));
		no.getExpression().setContent("not(valid)");
		addFlow(process, clerk, "toOrderRejected", reject, rejected, 500, 85);
		// The warehouse lane's offset of 150 gives y = 10 + 150 + 45 + 30 = 235. x = 40 + 370 + 90
		// = 500, as for the reject flow.
		addFlow(process, warehouse, "toOrderShipped", ship, shipped, 500, 235);

		return defs;
	}

	/**
	 * Creates a flow between two existing nodes and stores only its begin point. It registers the
	 * same object with the process and with one lane. A flow crossing into another lane must be
	 * added to that lane by the caller.
	 */
	private static SequenceFlowBean addFlow(ProcessBean process, LaneBean lane, String id, FlowNodeBean source,
			FlowNodeBean target, int x, int y) {
		SequenceFlowBean sf = new SequenceFlowBean(id);
		sf.setSourceNode(source);
		sf.setTargetNode(target);
		sf.setX_left(x);
		sf.setY_left(y);
		// ModelVisitor reads sequence flows only from this process list, never from a lane's list.
		// Dropping this line would hide the flow from any walk.
		process.addSequenceFlow(sf);
		lane.addSequenceFlow(sf);
		return sf;
	}
}
