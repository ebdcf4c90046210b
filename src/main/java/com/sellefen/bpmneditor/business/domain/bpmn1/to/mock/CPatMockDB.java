/*
 * Builds hard-coded BPMN diagram models to use as demonstration and test data. Each public static
 * builder creates a CPat or CPatSyntaxModel and adds Pools as participants, Lanes inside the
 * pools, FlowNodes in each lane's service list, and Flow objects that link the nodes. Most ids
 * come from generateFakeId. It asks GWT for a page-unique id when running as client code and uses
 * the text of Math.random() otherwise, so repeated calls give those objects new ids. The class has
 * no fields, so builders share no state and each call constructs a fresh object graph. The two
 * use-case methods wrap a single builder's result in a list.
 */
package com.sellefen.bpmneditor.business.domain.bpmn1.to.mock;

import com.sellefen.bpmndiagram.business.domain.to.BPELConfiguration;
import com.sellefen.bpmndiagram.business.domain.to.CPat;
import com.sellefen.bpmndiagram.business.domain.to.Constants.BPMNObjectType;
import com.sellefen.bpmndiagram.business.domain.to.Constants.CPatCategory;
import com.sellefen.bpmndiagram.business.domain.to.Constants.VOphase;
import com.sellefen.bpmndiagram.business.domain.to.Event;
import com.sellefen.bpmndiagram.business.domain.to.Flow;
import com.sellefen.bpmndiagram.business.domain.to.FlowNode;
import com.sellefen.bpmndiagram.business.domain.to.Lane;
import com.sellefen.bpmndiagram.business.domain.to.Pool;
import com.sellefen.bpmndiagram.business.domain.to.Tag;
import com.sellefen.bpmneditor.business.domain.bpmn1.syntaxloader.CPatSyntaxModel;
import com.google.gwt.core.client.GWT;
import com.google.gwt.user.client.DOM;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * List of hardcoded CPat description used
 *
 */
public class CPatMockDB {

	/**
	 * Generate a unique ID
	 * @return the unique ID
	 */
	public static String generateFakeId() {

		//Generate Fake Id


		if(GWT.isClient()) {
			//Call GWT
			String str =  DOM.createUniqueId();
			// GWT.isClient() is true only when this runs as GWT client code, where
			// DOM.createUniqueId yields an id unique within the page. The server branch instead
			// returns the decimal text of a double in [0.0, 1.0); for example, a draw of 0.25
			// becomes "0.25".
			return str;
		} else {
			//Generate random value for Server
			return String.valueOf(java.lang.Math.random());
		}

	}

	/**
	 * Mocked object id:
	 * CPat 1
	 * Pool 1
	 *  Lane 1
	 *   Task 1
	 *   Task 2
	 * @return the CPat object
	 */
	public static CPat getCPat1() {

		// Smallest model: one pool, one lane and two tasks with no flow between them. Only the
		// child objects receive generated ids; this method sets none on the CPat itself.
		CPat cpat = new CPat();
		cpat.setName("Mock Cpat 1");
		// The participant container is replaced with an empty HashSet before the pool is added to
		// what getParticipant() returns. HashSet iteration order is not insertion order, so
		// callers cannot rely on pool order.
		cpat.setParticipant(new HashSet<Pool>());

		// Position and size values are passed as numeric strings, not numbers, throughout the
		// class.
		Pool pool = new Pool();
		pool.setId(generateFakeId());
		pool.setName("poolOne");
		pool.setPositionX("10");
		pool.setPositionY("10");
		pool.setWidth("800");
		pool.setHeight("200");

		// The pool is attached to the CPat before it is filled. This works because the same Pool
		// reference is mutated afterwards and no copy is taken here.
		cpat.getParticipant().add(pool);

		Lane lane = new Lane();
		lane.setId(generateFakeId());
		lane.setName("laneOneInPoolOne");
		lane.setPositionX("10");
		lane.setPositionY("10");
		lane.setWidth("700");
		lane.setHeight("100");

		// The lane is linked into the pool through addLane, whose bookkeeping lives in Pool.
		pool.addLane(lane);

		//Add an activity in lane one
		FlowNode activity1 = new FlowNode();
		// Every node gets its own generated id, so ids differ between calls even though titles and
		// positions repeat.
		activity1.setId(generateFakeId());
		activity1.setType(BPMNObjectType.Task);
		activity1.setHeight("50");
		activity1.setWidth("50");
		activity1.setPositionX("10");
		activity1.setPositionY("20");
		activity1.setTitle("Task One in Lane one");

		FlowNode activity2 = new FlowNode();
		activity2.setId(generateFakeId());
		activity2.setType(BPMNObjectType.Task);
		activity2.setHeight("50");
		activity2.setWidth("50");
		// Both tasks are 50 wide at y 20. The second starts at x 170, which leaves a 110-unit gap
		// after the first task's right edge at 10 + 50 = 60.
		activity2.setPositionX("170");
		activity2.setPositionY("20");
		activity2.setTitle("Task two in Lane one");

		// No setServices call precedes these adds, so this relies on Lane.getServices() already
		// returning a usable list; a null would throw here.
		lane.getServices().add(activity1);
		lane.getServices().add(activity2);

		return cpat;
	}

	/**
	 * Mocked object id:
	 * CPat 1
	 * Flow 1 (SqFlow) between the two activity
	 * Pool 1
	 *  Lane 1
	 *   Task 1 ------- Flow 1
	 *   Task 2 -------- 
	 *
	 * @return the CPat object
	 */
	public static CPat getCPat2() {


		// Same layout as getCPat1, plus one sequence flow from the first task to the second. Here
		// the CPat itself also gets a generated id.
		CPat cpat = new CPat();
		cpat.setName("Mock Cpat 2");
		cpat.setId(generateFakeId());
		cpat.setParticipant(new HashSet<Pool>());

		// The flow is created before the nodes so that both endpoints can register it while they
		// are being built.
		Flow sequenceFlow = new Flow();
		sequenceFlow.setFlowType(BPMNObjectType.SequenceFlow);
		sequenceFlow.setName("Activity Sequence Flow");
		sequenceFlow.setId(generateFakeId());

		Pool pool = new Pool();
		pool.setId(generateFakeId());
		pool.setName("poolOne");
		pool.setPositionX("10");
		pool.setPositionY("10");
		pool.setWidth("800");
		pool.setHeight("200");
		cpat.getParticipant().add(pool);

		Lane lane = new Lane();
		lane.setId(generateFakeId());
		lane.setName("laneOneInPoolOne");
		lane.setPositionX("10");
		lane.setPositionY("10");
		lane.setWidth("700");
		lane.setHeight("100");

		pool.addLane(lane);

		//Add an activity in lane one
		FlowNode activity1 = new FlowNode();
		activity1.setId(generateFakeId());
		activity1.setType(BPMNObjectType.Task);
		activity1.setHeight("50");
		activity1.setWidth("50");
		activity1.setPositionX("10");
		activity1.setPositionY("20");
		activity1.setTitle("Task One in Lane one");
		// The source node records the flow by adding to its outgoing list directly. The target
		// below uses addInSeqFlow, so the flow is known from both ends.
		activity1.getOutgoingSeqFlow().add(sequenceFlow);

		FlowNode activity2 = new FlowNode();
		activity2.setId(generateFakeId());
		activity2.setType(BPMNObjectType.Task);
		activity2.setHeight("50");
		activity2.setWidth("50");
		activity2.setPositionX("170");
		activity2.setPositionY("20");
		activity2.setTitle("Task two in Lane one");
		activity2.addInSeqFlow(sequenceFlow);
		// The flow also gets references back to both endpoints. Together with the node-side
		// registration, this makes the link navigable in either direction.
		sequenceFlow.setSourceService(activity1);
		sequenceFlow.setTargetService(activity2);

		// A fresh list replaces whatever services the lane held, so only the two nodes added next
		// are present.
		lane.setServices(new ArrayList<FlowNode>());
		lane.getServices().add(activity1);
		lane.getServices().add(activity2);


		return cpat;
	}




	/**
	 * A first mocked object :
	 * Cpat 1
	 * Pool 1 ---- Pool 2
	 *  Lane 1
	 *   Task 1 ------- Flow 1
	 *   Task 2
	 *   Task 3 ------- Flow 2
	 *   Task 4
	 * Lane 2
	 *   Task 5 ------- Flow 3
	 *   Task 6
	 *
	 * Flow 1, Flow 2 and Flow 3 are SequenceFlow
	 *
	 * @return The CPat object
	 */
	public static CPat getTwoPoolsOneLane3Transitions(){

		//CPat creation
		CPat cpat = new CPat();
		//CPat Metadata
		cpat.setName("TwoPoolsOneLane3Transitions");
		// Two pools, each with one lane. Three sequence flows link the task pairs 1→2, 3→4 and
		// 5→6. All links here are set from the source node and on the flow itself, not through
		// addInSeqFlow.
		cpat.setId(generateFakeId());
		cpat.setParticipant(new HashSet<Pool>());

		Flow sequenceFlow = new Flow();
		sequenceFlow.setFlowType(BPMNObjectType.SequenceFlow);
		sequenceFlow.setName("Activity Sequence Flow 1");
		sequenceFlow.setId(generateFakeId());

		// All three flows are built up front with distinct names so that they can be told apart
		// when inspected.
		Flow sequenceFlow2 = new Flow();
		sequenceFlow2.setFlowType(BPMNObjectType.SequenceFlow);
		sequenceFlow2.setName("Activity Sequence Flow 2");
		sequenceFlow2.setId(generateFakeId());

		Flow sequenceFlow3 = new Flow();
		sequenceFlow3.setFlowType(BPMNObjectType.SequenceFlow);
		sequenceFlow3.setName("Activity Sequence Flow 3");
		sequenceFlow3.setId(generateFakeId());

		//Fill pools
		Pool pool = new Pool();
		pool.setId(generateFakeId());
		pool.setName("poolOne");
		pool.setPositionX("10");
		pool.setPositionY("10");
		pool.setWidth("800");
		pool.setHeight("200");

		Pool pool2 = new Pool();
		pool2.setId(generateFakeId());
		pool2.setName("poolTwo");
		pool2.setPositionX("10");
		// The second pool sits below the first. The first ends at y 10 + 200 = 210 and the second
		// starts at 250, which leaves a 40-unit gap.
		pool2.setPositionY("250");
		pool2.setWidth("800");
		pool2.setHeight("200");

		//Add pools to CPat
		cpat.getParticipant().add(pool);
		// Both pools go into a HashSet, so iterating participants may return poolTwo before
		// poolOne.
		cpat.getParticipant().add(pool2);

		//Fill Lanes
		Lane lane = new Lane();
		lane.setId(generateFakeId());
		lane.setName("laneOneInPoolOne");
		lane.setPositionX("10");
		lane.setPositionY("10");
		lane.setWidth("700");
		lane.setHeight("100");

		Lane lane2 = new Lane();
		lane2.setId(generateFakeId());
		lane2.setName("laneOneInPoolTwo");
		lane2.setPositionX("10");
		lane2.setPositionY("10");
		lane2.setWidth("700");
		lane2.setHeight("100");

		//Add lanes to pool
		pool.addLane(lane);
		// Each lane is attached to its own pool. Both lanes share the same local coordinates (10,
		// 10, 700 × 100).
		pool2.addLane(lane2);

		//Create activities
		FlowNode activity1 = new FlowNode();
		activity1.setId(generateFakeId());
		activity1.setType(BPMNObjectType.Task);
		activity1.setHeight("50");
		activity1.setWidth("50");
		activity1.setPositionX("10");
		activity1.setPositionY("20");
		activity1.setTitle("Task One in Lane one");
		// Each task in this builder gets empty message-flow sets for incoming and outgoing. Code
		// that reads them then sees empty collections rather than whatever a new FlowNode holds by
		// default.
		activity1.setInMsgFlow(new HashSet<Flow>());
		activity1.setOutMsgFlow(new HashSet<Flow>());


		activity1.getOutgoingSeqFlow().add(sequenceFlow);

		FlowNode activity2 = new FlowNode();
		activity2.setId(generateFakeId());
		activity2.setType(BPMNObjectType.Task);
		activity2.setHeight("50");
		activity2.setWidth("50");
		activity2.setPositionX("170");
		activity2.setPositionY("20");
		activity2.setTitle("Task two in Lane one");
		activity2.setInMsgFlow(new HashSet<Flow>());
		activity2.setOutMsgFlow(new HashSet<Flow>());

		//Connect activity 1 and activity 2
		sequenceFlow.setSourceService(activity1);
		// Flow 1 now knows its source and target, while activity1 holds it in its outgoing list.
		sequenceFlow.setTargetService(activity2);

		FlowNode activity3 = new FlowNode();
		activity3.setId(generateFakeId());
		activity3.setType(BPMNObjectType.Task);
		activity3.setHeight("50");
		activity3.setWidth("50");
		// Tasks in the first lane are laid out left to right at x 10, 170, 270 and 370, each 50
		// wide and at y 20.
		activity3.setPositionX("270");
		activity3.setPositionY("20");
		activity3.setTitle("Task three in Lane one");
		activity3.setInMsgFlow(new HashSet<Flow>());
		activity3.setOutMsgFlow(new HashSet<Flow>());

		activity3.getOutgoingSeqFlow().add(sequenceFlow2);

		FlowNode activity4 = new FlowNode();
		activity4.setId(generateFakeId());
		activity4.setType(BPMNObjectType.Task);
		activity4.setHeight("50");
		activity4.setWidth("50");
		activity4.setPositionX("370");
		activity4.setPositionY("20");
		activity4.setTitle("Task four in Lane one");
		activity4.setInMsgFlow(new HashSet<Flow>());
		activity4.setOutMsgFlow(new HashSet<Flow>());

		//connect activity3 and activity 4
		sequenceFlow2.setSourceService(activity3);
		sequenceFlow2.setTargetService(activity4);

		FlowNode activity5 = new FlowNode();
		activity5.setId(generateFakeId());
		activity5.setType(BPMNObjectType.Task);
		activity5.setHeight("50");
		activity5.setWidth("50");
		// The second lane's pair starts at x 100 and ends at x 370, the same x as activity4 in the
		// other pool.
		activity5.setPositionX("100");
		activity5.setPositionY("20");
		activity5.setTitle("Task four in Lane one");
		activity5.setInMsgFlow(new HashSet<Flow>());
		activity5.setOutMsgFlow(new HashSet<Flow>());
		activity5.getOutgoingSeqFlow().add(sequenceFlow3);

		FlowNode activity6 = new FlowNode();
		activity6.setId(generateFakeId());
		activity6.setType(BPMNObjectType.Task);
		activity6.setHeight("50");
		activity6.setWidth("50");
		activity6.setPositionX("370");
		activity6.setPositionY("20");
		activity6.setTitle("Task four in Lane one");
		activity6.setInMsgFlow(new HashSet<Flow>());
		activity6.setOutMsgFlow(new HashSet<Flow>());

		sequenceFlow3.setSourceService(activity5);
		sequenceFlow3.setTargetService(activity6);

		//Add activities to lanes
		lane.setServices(new ArrayList<FlowNode>());
		// Services are added in creation order, so the lane's list holds activity1 to activity4 in
		// sequence.
		lane.getServices().add(activity1);
		lane.getServices().add(activity2);
		lane.getServices().add(activity3);
		lane.getServices().add(activity4);

		// The second lane gets its own fresh list holding only the two nodes that belong to it.
		lane2.setServices(new ArrayList<FlowNode>());
		lane2.getServices().add(activity5);
		lane2.getServices().add(activity6);

		return cpat;
	}

	/**
	 * Mocked object :
	 * CPat 1
	 * Flow 1 (SeqFlow) between Empty Start Event 1 and Task 1
	 * Flows 2 to 4 (SeqFlow) are created but not connected
	 * Pool 1
	 *  Lane 1
	 *   Empty Start Event 1 ---------- Flow 1
	 *   Task 1
	 * DataBasedExclusiveGateway 1 is created but not added to the lane
	 *
	 * @return CPat object
	 */
	public static CPat getStartWithEmptyStartEvent(){
		//CPat creation
		CPat cpat = new CPat();
		//CPat Metadata
		cpat.setName("StartWithEmptyStartEvent");
		// The first node is typed as an empty start event rather than a task, so this model begins
		// with an event that the next task receives through flow 1.
		cpat.setId(generateFakeId());
		cpat.setParticipant(new HashSet<Pool>());

		//Creates Flows
		Flow sequenceFlow = new Flow();
		sequenceFlow.setFlowType(BPMNObjectType.SequenceFlow);
		sequenceFlow.setName("Seq Flow 1");
		sequenceFlow.setId(generateFakeId());

		Flow sequenceFlow2 = new Flow();
		sequenceFlow2.setFlowType(BPMNObjectType.SequenceFlow);
		sequenceFlow2.setName("Seq Flow 2");
		sequenceFlow2.setId(generateFakeId());

		Flow sequenceFlow3 = new Flow();
		sequenceFlow3.setFlowType(BPMNObjectType.SequenceFlow);
		sequenceFlow3.setName("Seq Flow 3");
		sequenceFlow3.setId(generateFakeId());

		Flow sequenceFlow4 = new Flow();
		sequenceFlow4.setFlowType(BPMNObjectType.SequenceFlow);
		sequenceFlow4.setName("Seq Flow 4");
		sequenceFlow4.setId(generateFakeId());

		//Fill pools
		Pool pool = new Pool();
		pool.setId(generateFakeId());
		pool.setName("poolOne");
		pool.setPositionX("10");
		pool.setPositionY("10");
		pool.setWidth("800");
		pool.setHeight("200");
		cpat.getParticipant().add(pool);

		//Fill Lanes
		Lane lane = new Lane();
		lane.setId(generateFakeId());
		lane.setName("laneOneInPoolOne");
		// This lane is placed at x 20, whereas the other single-lane builders place theirs at x
		// 10.
		lane.setPositionX("20");
		lane.setPositionY("10");
		lane.setWidth("700");
		lane.setHeight("100");

		//Add lanes to pool
		pool.addLane(lane);

		//Add an activity in lane one
		FlowNode activity1 = new FlowNode();
		activity1.setId(generateFakeId());
		// The type constant, not the title text, decides what kind of node this is. The title
		// mentions a message event while the type is EmptyStartEvent.
		activity1.setType(BPMNObjectType.EmptyStartEvent);
		activity1.setHeight("50");
		activity1.setWidth("50");
		activity1.setPositionX("10");
		activity1.setPositionY("20");
		activity1.setTitle("MessageEventOne in Lane one");

		activity1.getOutgoingSeqFlow().add(sequenceFlow);

		FlowNode activity2 = new FlowNode();
		activity2.setId(generateFakeId());
		activity2.setType(BPMNObjectType.Task);
		activity2.setHeight("50");
		activity2.setWidth("50");
		activity2.setPositionX("170");
		activity2.setPositionY("20");
		activity2.setTitle("Task two in Lane one");
		// The target registers the flow with addInSeqFlow, and the source used its outgoing list
		// above. The flow gets both endpoints further down.
		activity2.addInSeqFlow(sequenceFlow);

		//Creates gateways
		FlowNode dataBasedExclusiveGateway = new FlowNode();
		dataBasedExclusiveGateway.setId(generateFakeId());
		dataBasedExclusiveGateway.setType(BPMNObjectType.DataBaseExclusiveGateway);
		dataBasedExclusiveGateway.setHeight("50");
		dataBasedExclusiveGateway.setWidth("50");
		dataBasedExclusiveGateway.setPositionX("170");
		dataBasedExclusiveGateway.setTitle("Data Based Exclusive Gateway");



		//Connect activity 1 and activity 2
		sequenceFlow.setSourceService(activity1);
		sequenceFlow.setTargetService(activity2);


		// Only the start event and the task enter the lane's service list. Objects not added here
		// are not reachable through the lane.
		lane.setServices(new ArrayList<FlowNode>());
		lane.getServices().add(activity1);
		lane.getServices().add(activity2);

		return cpat;
	}

	/**
	 * Fake data for Synergy adaptation
	 *
	 * @return 1 CPat model
	 */
	public static ArrayList<CPatSyntaxModel> getSynergyUseCases() {

		//Sets data
		ArrayList<CPatSyntaxModel> result = new ArrayList<CPatSyntaxModel>();

		//Add This cpat
		result.add(getSynergyUseCaseCPat4());

		// The returned list always holds exactly one model, built fresh by getSynergyUseCaseCPat4
		// on each call.
		return result;
	}

	/**
	 * Synergy use case: Knowledge Sharing
	 *
	 * @return the CPatSyntaxModel of synergy use case
	 */
	public static CPatSyntaxModel getSynergyUseCaseCPat4(){

		// This builder uses CPatSyntaxModel and its addParticipant and addRole helpers instead of
		// filling a participant set by hand. Each lane is registered both in its pool and as a
		// role of the model.
		CPatSyntaxModel cpat = new CPatSyntaxModel();
		cpat.setName("Knowledge Sharing");
		cpat.setId(generateFakeId());

		Pool pool1 = new Pool();
		pool1.setId(generateFakeId());
		pool1.setName("VO Member (idea creator)");
		pool1.setPositionX("10");
		pool1.setPositionY("10");
		pool1.setWidth("800");
		pool1.setHeight("200");
		// The first pool holds the chain that starts the exchange. The second pool at y 250 holds
		// the responding chain.
		cpat.addParticipant(pool1);

		Pool pool2 = new Pool();
		pool2.setId(generateFakeId());
		pool2.setName("VO MemberS");
		pool2.setPositionX("10");
		pool2.setPositionY("250");
		pool2.setWidth("800");
		pool2.setHeight("200");
		cpat.addParticipant(pool2);

		Lane lane1 = new Lane();
		lane1.setId(generateFakeId());
		lane1.setName("VO Member (idea creator)");
		lane1.setPositionX("10");
		lane1.setPositionY("10");
		lane1.setWidth("700");
		lane1.setHeight("100");
		pool1.addLane(lane1);
		// Lane1 is added to its pool and also to the model's roles. A maintainer adding a lane
		// must make both calls for it to appear in both places.
		cpat.addRole(lane1);

		Lane lane2 = new Lane();
		lane2.setId(generateFakeId());
		lane2.setName("VO Member (idea creator)");
		lane2.setPositionX("10");
		lane2.setPositionY("10");
		lane2.setWidth("700");
		lane2.setHeight("100");
		pool2.addLane(lane2);
		cpat.addRole(lane2);

		// Nineteen sequence flows are created up front. Flows 1 to 11 link nodes in the first lane
		// and flows 12 to 19 link nodes in the second. Only flows 17 to 19 carry labels.
		Flow sequenceFlow1 = new Flow();
		sequenceFlow1.setFlowType(BPMNObjectType.SequenceFlow);
		sequenceFlow1.setName("");
		sequenceFlow1.setId(generateFakeId());

		Flow sequenceFlow2 = new Flow();
		sequenceFlow2.setFlowType(BPMNObjectType.SequenceFlow);
		sequenceFlow2.setName("");
		sequenceFlow2.setId(generateFakeId());

		Flow sequenceFlow3 = new Flow();
		sequenceFlow3.setFlowType(BPMNObjectType.SequenceFlow);
		sequenceFlow3.setName("");
		sequenceFlow3.setId(generateFakeId());

		Flow sequenceFlow4 = new Flow();
		sequenceFlow4.setFlowType(BPMNObjectType.SequenceFlow);
		sequenceFlow4.setName("");
		sequenceFlow4.setId(generateFakeId());

		Flow sequenceFlow5 = new Flow();
		sequenceFlow5.setFlowType(BPMNObjectType.SequenceFlow);
		sequenceFlow5.setName("");
		sequenceFlow5.setId(generateFakeId());

		Flow sequenceFlow6 = new Flow();
		sequenceFlow6.setFlowType(BPMNObjectType.SequenceFlow);
		sequenceFlow6.setName("");
		sequenceFlow6.setId(generateFakeId());

		Flow sequenceFlow7 = new Flow();
		sequenceFlow7.setFlowType(BPMNObjectType.SequenceFlow);
		sequenceFlow7.setName("");
		sequenceFlow7.setId(generateFakeId());

		Flow sequenceFlow8 = new Flow();
		sequenceFlow8.setFlowType(BPMNObjectType.SequenceFlow);
		sequenceFlow8.setName("");
		sequenceFlow8.setId(generateFakeId());

		Flow sequenceFlow9 = new Flow();
		sequenceFlow9.setFlowType(BPMNObjectType.SequenceFlow);
		sequenceFlow9.setName("");
		sequenceFlow9.setId(generateFakeId());

		Flow sequenceFlow10 = new Flow();
		sequenceFlow10.setFlowType(BPMNObjectType.SequenceFlow);
		sequenceFlow10.setName("");
		sequenceFlow10.setId(generateFakeId());

		Flow sequenceFlow11 = new Flow();
		sequenceFlow11.setFlowType(BPMNObjectType.SequenceFlow);
		sequenceFlow11.setName("");
		sequenceFlow11.setId(generateFakeId());

		Flow sequenceFlow12 = new Flow();
		sequenceFlow12.setFlowType(BPMNObjectType.SequenceFlow);
		sequenceFlow12.setName("");
		sequenceFlow12.setId(generateFakeId());

		Flow sequenceFlow13 = new Flow();
		sequenceFlow13.setFlowType(BPMNObjectType.SequenceFlow);
		sequenceFlow13.setName("");
		sequenceFlow13.setId(generateFakeId());

		Flow sequenceFlow14 = new Flow();
		sequenceFlow14.setFlowType(BPMNObjectType.SequenceFlow);
		sequenceFlow14.setName("");
		sequenceFlow14.setId(generateFakeId());

		Flow sequenceFlow15 = new Flow();
		sequenceFlow15.setFlowType(BPMNObjectType.SequenceFlow);
		sequenceFlow15.setName("");
		sequenceFlow15.setId(generateFakeId());

		Flow sequenceFlow16 = new Flow();
		sequenceFlow16.setFlowType(BPMNObjectType.SequenceFlow);
		sequenceFlow16.setName("");
		sequenceFlow16.setId(generateFakeId());

		Flow sequenceFlow17 = new Flow();
		sequenceFlow17.setFlowType(BPMNObjectType.SequenceFlow);
		sequenceFlow17.setName("Template");
		sequenceFlow17.setId(generateFakeId());

		Flow sequenceFlow18 = new Flow();
		sequenceFlow18.setFlowType(BPMNObjectType.SequenceFlow);
		sequenceFlow18.setName("Comments");
		sequenceFlow18.setId(generateFakeId());

		Flow sequenceFlow19 = new Flow();
		sequenceFlow19.setFlowType(BPMNObjectType.SequenceFlow);
		sequenceFlow19.setName("Decision");
		sequenceFlow19.setId(generateFakeId());

		// The three message flows cross between the pools. Flow 1 goes from "Send Template" to
		// "Receive", flow 2 from "Send comments" to "Receive comments", and flow 3 from "Send
		// decision" to "Receive Decision".
		Flow messageFlow1 = new Flow();
		messageFlow1.setFlowType(BPMNObjectType.MessageFlow);
		messageFlow1.setName("");
		messageFlow1.setId(generateFakeId());

		Flow messageFlow2 = new Flow();
		messageFlow2.setFlowType(BPMNObjectType.MessageFlow);
		messageFlow2.setName("");
		messageFlow2.setId(generateFakeId());

		Flow messageFlow3 = new Flow();
		messageFlow3.setFlowType(BPMNObjectType.MessageFlow);
		messageFlow3.setName("");
		messageFlow3.setId(generateFakeId());

		// Entry point of the first lane's chain. It has an outgoing sequence flow and no incoming
		// one.
		FlowNode messageEvent =new FlowNode();
		messageEvent.setId(generateFakeId());
		messageEvent.setType(BPMNObjectType.MessageEvent);
		messageEvent.setHeight("50");
		messageEvent.setWidth("50");
		messageEvent.setPositionX("10");
		messageEvent.setPositionY("60");
		messageEvent.setTitle("Vo Member...");
		// Links in this model are recorded only on the nodes, through the add*SeqFlow and
		// add*MsgFlow methods. No setSourceService or setTargetService call is made on any of
		// these flows.
		messageEvent.addOutSeqFlow(sequenceFlow1);
		lane1.addService(messageEvent);

		FlowNode activity1 = new FlowNode();
		activity1.setId(generateFakeId());
		activity1.setType(BPMNObjectType.Task);
		activity1.setHeight("50");
		activity1.setWidth("50");
		activity1.setPositionX("70");
		activity1.setPositionY("50");
		// Titles contain a CR LF pair between words, so the label text spans two lines wherever it
		// is shown with line breaks honoured.
		activity1.setTitle("Fill in idea \r\n entry template");
		activity1.addInSeqFlow(sequenceFlow1);
		// The node chains through matching flow objects: sequenceFlow1 is outgoing on the message
		// event and incoming here, and sequenceFlow2 leaves here for activity2.
		activity1.addOutSeqFlow(sequenceFlow2);
		lane1.addService(activity1);

		FlowNode activity2 = new FlowNode();
		activity2.setId(generateFakeId());
		activity2.setType(BPMNObjectType.Task);
		activity2.setHeight("50");
		activity2.setWidth("50");
		activity2.setPositionX("200");
		activity2.setPositionY("50");
		activity2.setTitle("Store in VO's \r\n KB");
		activity2.addInSeqFlow(sequenceFlow2);
		activity2.addOutSeqFlow(sequenceFlow3);
		lane1.addService(activity2);

		FlowNode activity3 = new FlowNode();
		activity3.setId(generateFakeId());
		activity3.setType(BPMNObjectType.Task);
		activity3.setHeight("50");
		activity3.setWidth("50");
		activity3.setPositionX("330");
		activity3.setPositionY("50");
		activity3.setTitle("Send \r\n Template");
		activity3.addInSeqFlow(sequenceFlow3);
		activity3.addOutSeqFlow(sequenceFlow4);
		// Besides continuing the sequence, this task is the sender of message flow 1, which
		// activity9 in the other pool receives.
		activity3.addOutMsgFlow(messageFlow1);
		lane1.addService(activity3);

		FlowNode activity4 = new FlowNode();
		activity4.setId(generateFakeId());
		activity4.setType(BPMNObjectType.Task);
		activity4.setHeight("50");
		activity4.setWidth("50");
		activity4.setPositionX("460");
		activity4.setPositionY("50");
		activity4.setTitle("Receive \r\n comments");
		activity4.addInSeqFlow(sequenceFlow4);
		activity4.addOutSeqFlow(sequenceFlow5);
		// This task takes sequence flow 4 from its predecessor and also receives message flow 2,
		// sent by activity10 in the second pool.
		activity4.addInMsgFlow(messageFlow2);
		lane1.addService(activity4);

		FlowNode activity5 = new FlowNode();
		activity5.setId(generateFakeId());
		activity5.setType(BPMNObjectType.Task);
		activity5.setHeight("50");
		activity5.setWidth("50");
		activity5.setPositionX("590");
		activity5.setPositionY("50");
		activity5.setTitle("Send \r\n decision");
		activity5.addInSeqFlow(sequenceFlow5);
		activity5.addOutSeqFlow(sequenceFlow6);
		// After sending message flow 3 to activity11, the chain continues into gateway G1 through
		// sequence flow 6.
		activity5.addOutMsgFlow(messageFlow3);
		lane1.addService(activity5);

		// G1 splits the path into two outgoing flows. Flow 7 leads to activity6 on the upper
		// branch and flow 9 leads to activity7 on the lower branch.
		FlowNode G1 = new FlowNode();
		G1.setId(generateFakeId());
		G1.setType(BPMNObjectType.DataBaseExclusiveGateway);
		// Gateways and end events here get a position but no width, height or, for gateways,
		// title.
		G1.setPositionX("720");
		G1.setPositionY("77");
		G1.addInSeqFlow(sequenceFlow6);
		G1.addOutSeqFlow(sequenceFlow7);
		G1.addOutSeqFlow(sequenceFlow9);
		lane1.addService(G1);

		FlowNode activity6 = new FlowNode();
		activity6.setId(generateFakeId());
		activity6.setType(BPMNObjectType.Task);
		activity6.setHeight("50");
		activity6.setWidth("50");
		// Branch layout: the upper branch sits at y 10 and the lower at y 130, both starting at x
		// 780. The main line runs at y 50, stepping 130 units per task (70, 200, 330, 460, 590).
		activity6.setPositionX("780");
		activity6.setPositionY("10");
		activity6.setTitle("Store in \r\n VO's KB");
		activity6.addInSeqFlow(sequenceFlow7);
		activity6.addOutSeqFlow(sequenceFlow8);
		lane1.addService(activity6);

		// E1 joins both branches. It receives flow 8 from activity6 and flow 11 from activity8,
		// the end of the lower branch.
		FlowNode E1 = new FlowNode();
		E1.setId(generateFakeId());
		E1.setType(BPMNObjectType.EmptyEndEvent);
		E1.setPositionX("1080");
		E1.setPositionY("80");
		E1.setTitle("");
		E1.addInSeqFlow(sequenceFlow8);
		E1.addInSeqFlow(sequenceFlow11);
		lane1.addService(E1);

		FlowNode activity7 = new FlowNode();
		activity7.setId(generateFakeId());
		activity7.setType(BPMNObjectType.Task);
		activity7.setHeight("50");
		activity7.setWidth("50");
		activity7.setPositionX("780");
		activity7.setPositionY("130");
		activity7.setTitle("Decide on \r\n rejection");
		activity7.addInSeqFlow(sequenceFlow9);
		activity7.addOutSeqFlow(sequenceFlow10);
		lane1.addService(activity7);

		FlowNode activity8 = new FlowNode();
		activity8.setId(generateFakeId());
		activity8.setType(BPMNObjectType.Task);
		activity8.setHeight("50");
		activity8.setWidth("50");
		activity8.setPositionX("910");
		activity8.setPositionY("130");
		activity8.setTitle("Decide on \r\n rejection");
		// The lower branch is two tasks long: activity7 feeds activity8 through flow 10, then flow
		// 11 leads to E1.
		activity8.addInSeqFlow(sequenceFlow10);
		activity8.addOutSeqFlow(sequenceFlow11);
		lane1.addService(activity8);

		//Activities of the second lane


		FlowNode activity9 = new FlowNode();
		// The second lane's chain has no start event. Its first task has no incoming sequence flow
		// and is triggered only by message flow 1.
		activity9.setId(generateFakeId());
		activity9.setType(BPMNObjectType.Task);
		activity9.setHeight("50");
		activity9.setWidth("50");
		activity9.setPositionX("70");
		activity9.setPositionY("50");
		activity9.setTitle("Receive");
		activity9.addOutSeqFlow(sequenceFlow12);
		activity9.addInMsgFlow(messageFlow1);
		lane2.addService(activity9);

		FlowNode activity10 = new FlowNode();
		activity10.setId(generateFakeId());
		activity10.setType(BPMNObjectType.Task);
		activity10.setHeight("50");
		activity10.setWidth("50");
		activity10.setPositionX("200");
		activity10.setPositionY("50");
		activity10.setTitle("Send \r\n comments");
		// The second lane steps right by 130 units as well: 70, 200, 330, then G2 at 460.
		activity10.addInSeqFlow(sequenceFlow12);
		activity10.addOutSeqFlow(sequenceFlow13);
		activity10.addOutMsgFlow(messageFlow2);
		lane2.addService(activity10);

		FlowNode activity11 = new FlowNode();
		activity11.setId(generateFakeId());
		activity11.setType(BPMNObjectType.Task);
		activity11.setHeight("50");
		activity11.setWidth("50");
		activity11.setPositionX("330");
		activity11.setPositionY("50");
		activity11.setTitle("Receive \r\n Decision");
		activity11.addInSeqFlow(sequenceFlow13);
		activity11.addOutSeqFlow(sequenceFlow14);
		activity11.addInMsgFlow(messageFlow3);
		lane2.addService(activity11);

		// G2 splits the second lane. Flow 15 leads to activity12 on the upper branch (y 10) and
		// flow 18 leads to activity14 on the lower branch (y 130).
		FlowNode G2 = new FlowNode();
		G2.setId(generateFakeId());
		G2.setType(BPMNObjectType.DataBaseExclusiveGateway);
		G2.setPositionX("460");
		G2.setPositionY("77");
		G2.addInSeqFlow(sequenceFlow14);
		G2.addOutSeqFlow(sequenceFlow15);
		G2.addOutSeqFlow(sequenceFlow18);
		lane2.addService(G2);

		FlowNode activity12 = new FlowNode();
		activity12.setId(generateFakeId());
		activity12.setType(BPMNObjectType.Task);
		activity12.setHeight("50");
		activity12.setWidth("50");
		activity12.setPositionX("520");
		activity12.setPositionY("10");
		activity12.setTitle("Final idea \r\n notification");
		activity12.addInSeqFlow(sequenceFlow15);
		activity12.addOutSeqFlow(sequenceFlow16);
		lane2.addService(activity12);

		FlowNode activity13 = new FlowNode();
		activity13.setId(generateFakeId());
		activity13.setType(BPMNObjectType.Task);
		activity13.setHeight("50");
		activity13.setWidth("50");
		activity13.setPositionX("650");
		activity13.setPositionY("10");
		activity13.setTitle("Project plan \r\n notification");
		// The upper branch runs activity12 → activity13 through flow 16, then flow 17, labelled
		// "Template", into E2.
		activity13.addInSeqFlow(sequenceFlow16);
		activity13.addOutSeqFlow(sequenceFlow17);
		lane2.addService(activity13);

		FlowNode activity14 = new FlowNode();
		activity14.setId(generateFakeId());
		activity14.setType(BPMNObjectType.Task);
		activity14.setHeight("50");
		activity14.setWidth("50");
		activity14.setPositionX("520");
		activity14.setPositionY("130");
		activity14.setTitle("Receive reaction \r\n on rejection");
		activity14.addInSeqFlow(sequenceFlow18);
		activity14.addOutSeqFlow(sequenceFlow19);
		lane2.addService(activity14);

		// E2 closes both branches of the second lane, taking flow 17 from activity13 and flow 19
		// from activity14.
		FlowNode E2 = new FlowNode();
		E2.setId(generateFakeId());
		E2.setType(BPMNObjectType.EmptyEndEvent);
		E2.setPositionX("800");
		E2.setPositionY("80");
		E2.setTitle("");
		E2.addInSeqFlow(sequenceFlow17);
		E2.addInSeqFlow(sequenceFlow19);
		lane2.addService(E2);

		// The returned model holds two participants, two roles, eighteen lane services and the
		// flows reachable through them.
		return cpat;
	}


	/**
	 * Fake data for Genesis adaptation
	 *
	 * @return 1 CPat model
	 */
	public static ArrayList<CPatSyntaxModel> getGenesisUseCases() {

		//Sets data
		ArrayList<CPatSyntaxModel> result = new ArrayList<CPatSyntaxModel>();

		// As with the other use-case list, each call builds a new model, so ids generated inside
		// it differ from call to call.
		result.add(getStartWithMessageEvent());

		return result;
	}


	
	/**
	 * Mocked object :
	 * CPatSyntaxModel 1
	 * Flow 1 (SeqFlow) between Message Event 1 and Task 1
	 * Flow 2 (SeqFlow) between Task 1 and DataBasedExclusiveGateway
	 * Flow 3 (SeqFlow) between DataBasedExclusiveGateway and Task 3
	 * Flow 4 (SeqFlow) between DataBasedExclusiveGateway and Task 2
	 * Flow 5 (SeqFlow) between Task 2 and Empty End Event 1
	 * Flow 6 (SeqFlow) between Task 3 and Empty End Event 1
	 * Participant 1
	 *  Role 1
	 *   Message Event 1 ---------- Flow 1
	 *   Task 1 ---------- Flow 2
	 *   DataBaseBasedExclusiveGateway 1 -------- Flow 3 & Flow 4
	 *   Task 2 ---------- Flow 5
	 *   Task 3 ---------- Flow 6
	 *   Empty End Event 1 
	 *
	 * @return CPatSyntaxModel object
	 */
	public static CPatSyntaxModel getStartWithMessageEvent(){
		//CPat creation
		CPatSyntaxModel cpat = new CPatSyntaxModel();
		//CPat Metadata
		cpat.setName("StartWithMessageEvent");
		// Unlike the other builders, this one fills descriptive metadata: category, one tag,
		// application area, problem, phase and a BPEL endpoint name. It also gives every sequence
		// flow a fixed id instead of a generated one.
		cpat.setId(generateFakeId());
		cpat.setParticipant(new HashSet<Pool>());

		// Metadata is set before any diagram objects exist; none of these setters depends on the
		// pool structure.
		cpat.setCategory(CPatCategory.Business);

		HashSet<Tag> tags = new HashSet<Tag>();
		Tag tag1 = new Tag();
		tag1.setName("Tag1");
		tags.add(tag1);

		// The tag set is built locally and handed over whole, holding a single tag named "Tag1".
		cpat.setTag(tags);

		cpat.setAppliArea("Cpat Application Area");
		cpat.setProblem("CPat problem");
		cpat.setPhase(VOphase.VO_operation);

		BPELConfiguration bpelConf = new BPELConfiguration();
		bpelConf.setEndPointName("StartWithMessageEventEndPoint");
		// Only the endpoint name is set on the BPEL configuration before it is attached.
		cpat.setBPELconfiguration(bpelConf);

		//Creates Flows
		Flow sequenceFlow = new Flow();
		sequenceFlow.setFlowType(BPMNObjectType.SequenceFlow);
		sequenceFlow.setName("Activity Sequence Flow 1");
		// Flow ids are fixed strings offset by one from the variable names: sequenceFlow carries
		// "sequenceFlow1", sequenceFlow1 carries "sequenceFlow2", and so on up to sequenceFlow5
		// with "sequenceFlow6".
		sequenceFlow.setId("sequenceFlow1");

		Flow sequenceFlow1 = new Flow();
		sequenceFlow1.setFlowType(BPMNObjectType.SequenceFlow);
		sequenceFlow1.setName("Activity Sequence Flow 2");
		sequenceFlow1.setId("sequenceFlow2");

		Flow sequenceFlow2 = new Flow();
		sequenceFlow2.setFlowType(BPMNObjectType.SequenceFlow);
		sequenceFlow2.setName("Activity Sequence Flow 3");
		sequenceFlow2.setId("sequenceFlow3");

		Flow sequenceFlow3 = new Flow();
		sequenceFlow3.setFlowType(BPMNObjectType.SequenceFlow);
		sequenceFlow3.setName("Activity Sequence Flow 4");
		sequenceFlow3.setId("sequenceFlow4");

		Flow sequenceFlow4 = new Flow();
		sequenceFlow4.setFlowType(BPMNObjectType.SequenceFlow);
		sequenceFlow4.setName("Activity Sequence Flow 5");
		sequenceFlow4.setId("sequenceFlow5");
		
		Flow sequenceFlow5 = new Flow();
		sequenceFlow5.setFlowType(BPMNObjectType.SequenceFlow);
		sequenceFlow5.setName("Activity Sequence Flow 6");
		sequenceFlow5.setId("sequenceFlow6");

		//Fill pools
		Pool pool = new Pool();
		pool.setId(generateFakeId());
		pool.setName("poolOne");
		pool.setPositionX("10");
		pool.setPositionY("10");
		pool.setWidth("800");
		pool.setHeight("200");
		cpat.getParticipant().add(pool);

		//Fill Lanes
		Lane lane = new Lane();
		lane.setId(generateFakeId());
		lane.setName("laneOneInPoolOne");
		lane.setPositionX("10");
		lane.setPositionY("10");
		lane.setWidth("700");
		lane.setHeight("100");

		//Add lanes to pool
		pool.addLane(lane);

		//Add an activity in lane one
		FlowNode messageEvent =new FlowNode();
		messageEvent.setId(generateFakeId());
		messageEvent.setType(BPMNObjectType.MessageEvent);
		messageEvent.setHeight("50");
		messageEvent.setWidth("50");
		messageEvent.setPositionX("10");
		messageEvent.setPositionY("60");
		messageEvent.setTitle("M1");
		// Each row pairs an attribute name (column 0) with its data type (column 1). Two rows give
		// startAttribute1 as string and startAttribute2 as boolean.
		String[][] attributes = new String[2][2];
		attributes[0][0]="startAttribute1";				//Attribute name
		attributes[0][1]="string";						//Data type
		attributes[1][0]="startAttribute2";
		attributes[1][1]="boolean";
		messageEvent.setAttributes(attributes);

		// The start node carries an associated Event object whose only value set here is a
		// generated id.
		Event trigEvt = new Event();
		trigEvt.setId(generateFakeId());
		messageEvent.setAssociatedEvent(trigEvt);
		messageEvent.getOutgoingSeqFlow().add(sequenceFlow);

		FlowNode activity1 = new FlowNode();
		activity1.setId(generateFakeId());
		activity1.setType(BPMNObjectType.Task);
		activity1.setHeight("50");
		activity1.setWidth("50");
		activity1.setPositionX("70");
		activity1.setPositionY("50");
		activity1.setTitle("T1");
		// Each task gets a relative WSDL location string naming a separate file: A, B and C for
		// T1, T2 and T3.
		activity1.setWSDLUrl("upload/testFolder/A.wsdl");
		activity1.addInSeqFlow(sequenceFlow);
		activity1.addOutSeqFlow(sequenceFlow1);

		FlowNode dataBasedExclusiveGateway = new FlowNode();
		dataBasedExclusiveGateway.setId(generateFakeId());
		dataBasedExclusiveGateway.setType(BPMNObjectType.DataBaseExclusiveGateway);
		dataBasedExclusiveGateway.setHeight("50");
		dataBasedExclusiveGateway.setWidth("50");
		dataBasedExclusiveGateway.setPositionX("190");
		dataBasedExclusiveGateway.setPositionY("60");
		dataBasedExclusiveGateway.setTitle("EG");
		// The gateway has one incoming flow from T1 and two outgoing flows. sequenceFlow2 leads to
		// T3 and sequenceFlow3 leads to T2.
		dataBasedExclusiveGateway.addInSeqFlow(sequenceFlow1);
		dataBasedExclusiveGateway.addOutSeqFlow(sequenceFlow2);
		dataBasedExclusiveGateway.addOutSeqFlow(sequenceFlow3);

		FlowNode activity2 = new FlowNode();
		activity2.setId(generateFakeId());
		activity2.setType(BPMNObjectType.Task);
		activity2.setHeight("50");
		activity2.setWidth("50");
		activity2.setPositionX("310");
		activity2.setPositionY("10");
		activity2.setTitle("T2");
		activity2.setWSDLUrl("upload/testFolder/B.wsdl");
		activity2.addInSeqFlow(sequenceFlow3);
		activity2.addOutSeqFlow(sequenceFlow4);


		FlowNode activity3 = new FlowNode();
		activity3.setId(generateFakeId());
		activity3.setType(BPMNObjectType.Task);
		activity3.setHeight("50");
		activity3.setWidth("50");
		// T3 sits on the lower branch at y 130 and T2 on the upper branch at y 10. Both are at x
		// 310, to the right of the gateway at 190.
		activity3.setPositionX("310");
		activity3.setPositionY("130");
		activity3.setTitle("T3");
		activity3.setWSDLUrl("upload/testFolder/C.wsdl");
		activity3.addInSeqFlow(sequenceFlow2);
		activity3.addOutSeqFlow(sequenceFlow5);

		FlowNode emptyEndEvent = new FlowNode();
		emptyEndEvent.setId(generateFakeId());
		emptyEndEvent.setType(BPMNObjectType.EmptyEndEvent);
		emptyEndEvent.setHeight("50");
		emptyEndEvent.setWidth("50");
		emptyEndEvent.setPositionX("500");
		emptyEndEvent.setPositionY("60");
		emptyEndEvent.setTitle("EE");
		emptyEndEvent.addInSeqFlow(sequenceFlow4);
		emptyEndEvent.addInSeqFlow(sequenceFlow5);
		// A new array is allocated for the end event rather than overwriting the first one. If
		// setAttributes kept the array reference, reuse would also change the message event's
		// attributes.
		attributes = new String[2][2];
		attributes[0][0]="endAttribute1";
		attributes[0][1]="int";
		attributes[1][0]="endAttribute2";
		attributes[1][1]="boolean";
		emptyEndEvent.setAttributes(attributes);

		//Connect Nodes
		sequenceFlow.setSourceService(messageEvent);
		// Each flow is given both endpoints here, after all nodes exist. Combined with the
		// add*SeqFlow calls above, every link in this model is recorded at both ends.
		sequenceFlow.setTargetService(activity1);
		sequenceFlow1.setSourceService(activity1);
		sequenceFlow1.setTargetService(dataBasedExclusiveGateway);
		sequenceFlow2.setSourceService(dataBasedExclusiveGateway);
		sequenceFlow2.setTargetService(activity3);
		sequenceFlow3.setSourceService(dataBasedExclusiveGateway);
		sequenceFlow3.setTargetService(activity2);
		sequenceFlow4.setSourceService(activity2);
		sequenceFlow4.setTargetService(emptyEndEvent);
		sequenceFlow5.setSourceService(activity3);
		sequenceFlow5.setTargetService(emptyEndEvent);
		// Nodes enter the lane in path order: start event, T1, gateway, T2, T3, end event.
		lane.addService(messageEvent);
		lane.addService(activity1);
		lane.addService(dataBasedExclusiveGateway);
		lane.addService(activity2);
		lane.addService(activity3);
		lane.addService(emptyEndEvent);


		return cpat;
	}

	/**
	 * Mocked object :
	 * CPat 1
	 * Flow 1 (SeqFlow) between TimerEvent 1 and Task 1
	 * Pool 1
	 *  Lane 1
	 *   Timer Event 1 ---------- Flow 1
	 *   Task 1
	 *
	 * @return CPat object
	 */
	public static CPat getStartWithTimerEvent(){
		//CPat creation
		CPat cpat = new CPat();
		//CPat Metadata
		cpat.setName("StartWithTimerEvent");
		// Same two-node shape as the empty-start builder, but the first node is a timer event
		// carrying a timer value string.
		cpat.setId(generateFakeId());
		cpat.setParticipant(new HashSet<Pool>());

		//Creates Flows
		Flow sequenceFlow = new Flow();
		sequenceFlow.setFlowType(BPMNObjectType.SequenceFlow);
		sequenceFlow.setName("Activity Sequence Flow");
		sequenceFlow.setId(generateFakeId());

		//Fill pools
		Pool pool = new Pool();
		pool.setId(generateFakeId());
		pool.setName("poolOne");
		pool.setPositionX("10");
		pool.setPositionY("10");
		pool.setWidth("800");
		pool.setHeight("200");
		cpat.getParticipant().add(pool);

		//Fill Lanes
		Lane lane = new Lane();
		lane.setId(generateFakeId());
		lane.setName("laneOneInPoolOne");
		lane.setPositionX("10");
		lane.setPositionY("10");
		lane.setWidth("700");
		lane.setHeight("100");

		//Add lanes to pool
		pool.addLane(lane);

		//Add an activity in lane one
		FlowNode activity1 = new FlowNode();
		activity1.setId(generateFakeId());
		activity1.setType(BPMNObjectType.TimerEvent);
		// The timer value is stored as a plain string and is not parsed here.
		activity1.setTimer("10/09/2009");
		activity1.setHeight("50");
		activity1.setWidth("50");
		activity1.setPositionX("10");
		activity1.setPositionY("20");
		activity1.setTitle("TimerEventOne in Lane one");

		// The source registers the flow in its outgoing list. The task registers it via
		// addInSeqFlow, and the flow gets both ends below.
		activity1.getOutgoingSeqFlow().add(sequenceFlow);

		FlowNode activity2 = new FlowNode();
		activity2.setId(generateFakeId());
		activity2.setType(BPMNObjectType.Task);
		activity2.setHeight("50");
		activity2.setWidth("50");
		activity2.setPositionX("170");
		activity2.setPositionY("20");
		activity2.setTitle("Task two in Lane one");
		activity2.addInSeqFlow(sequenceFlow);

		//Connect activity 1 and activity 2
		sequenceFlow.setSourceService(activity1);
		sequenceFlow.setTargetService(activity2);


		// The lane's service list is replaced, then given the timer event followed by the task.
		lane.setServices(new ArrayList<FlowNode>());
		lane.getServices().add(activity1);
		lane.getServices().add(activity2);

		return cpat;
	}

	/**
	 * Mocked object :
	 * CPat 1
	 * Flow 1 (SeqFlow) between Rule Event 1 and Task 1
	 * Pool 1
	 *  Lane 1
	 *   Rule Event 1 ---------- Flow 1
	 *   Task 1
	 *
	 * @return CPat object
	 */
	public static CPat getStartWithRuleEvent(){
		//CPat creation
		CPat cpat = new CPat();
		//CPat Metadata
		cpat.setName("StartWithRuleEvent");
		// Same two-node shape again, with a rule event as the starting node.
		cpat.setId(generateFakeId());
		cpat.setParticipant(new HashSet<Pool>());

		//Creates Flows
		Flow sequenceFlow = new Flow();
		sequenceFlow.setFlowType(BPMNObjectType.SequenceFlow);
		sequenceFlow.setName("Activity Sequence Flow");
		sequenceFlow.setId(generateFakeId());

		//Fill pools
		Pool pool = new Pool();
		pool.setId(generateFakeId());
		pool.setName("poolOne");
		pool.setPositionX("10");
		pool.setPositionY("10");
		pool.setWidth("800");
		pool.setHeight("200");
		cpat.getParticipant().add(pool);

		//Fill Lanes
		Lane lane = new Lane();
		lane.setId(generateFakeId());
		lane.setName("laneOneInPoolOne");
		lane.setPositionX("10");
		lane.setPositionY("10");
		lane.setWidth("700");
		lane.setHeight("100");

		//Add lanes to pool
		pool.addLane(lane);

		//Add an activity in lane one
		FlowNode activity1 = new FlowNode();
		activity1.setId(generateFakeId());
		activity1.setType(BPMNObjectType.RuleEvent);
		activity1.setHeight("50");
		activity1.setWidth("50");
		activity1.setPositionX("10");
		activity1.setPositionY("20");
		// This builder alone also gives each node a back-reference to its lane with setLane. Nodes
		// here can reach their lane directly as well as being listed in its services.
		activity1.setLane(lane);
		activity1.setTitle("RuleEventOne in Lane one");

		activity1.getOutgoingSeqFlow().add(sequenceFlow);

		FlowNode activity2 = new FlowNode();
		activity2.setId(generateFakeId());
		activity2.setType(BPMNObjectType.Task);
		activity2.setHeight("50");
		activity2.setWidth("50");
		activity2.setPositionX("170");
		activity2.setPositionY("20");
		// The task gets the same lane reference as the rule event, so both nodes point at the one
		// Lane instance that the pool holds.
		activity2.setLane(lane);
		activity2.setTitle("Task two in Lane one");
		activity2.addInSeqFlow(sequenceFlow);

		//Connect activity 1 and activity 2
		sequenceFlow.setSourceService(activity1);
		sequenceFlow.setTargetService(activity2);


		// The services list is replaced and filled with the two nodes whose setLane already points
		// at this lane, so both directions agree.
		lane.setServices(new ArrayList<FlowNode>());
		lane.getServices().add(activity1);
		lane.getServices().add(activity2);

		return cpat;
	}

}
