/* Stand-in for the maker's BPMN 2.0 model library (not available): a lane, holding its flow nodes and sequence flows
 * and maybe a child lane set. */
package com.sellefen.easybpmn.model.bpmn.api.standard.collaboration;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.FlowNode;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.activity.ReceiveTask;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.activity.SendTask;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.activity.ServiceTask;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.activity.Task;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.EndEvent;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.StartEvent;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.gateway.ExclusiveGateway;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.gateway.Gateway;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.gateway.ParallelGateway;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.gateway.SequenceFlow;

import java.util.ArrayList;
import java.util.List;

public class Lane extends BPMNElement {

	private LaneSet childLaneSet;

	private final List<StartEvent> startEvents = new ArrayList<StartEvent>();

	private final List<Task> tasks = new ArrayList<Task>();

	private final List<Gateway> gateways = new ArrayList<Gateway>();

	private final List<EndEvent> endEvents = new ArrayList<EndEvent>();

	private final List<SequenceFlow> sequenceFlows = new ArrayList<SequenceFlow>();

	public LaneSet getChildLaneSet() {
		return childLaneSet;
	}

	public void setChildLaneSet(LaneSet childLaneSet) {
		this.childLaneSet = childLaneSet;
	}

	public StartEvent newStartEvent() {
		return new StartEvent();
	}

	public void addStartEvent(StartEvent startEvent) {
		startEvents.add(startEvent);
	}

	public List<StartEvent> getStartEvents() {
		return startEvents;
	}

	public Task newTask() {
		return new Task();
	}

	public ServiceTask newServiceTask() {
		return new ServiceTask();
	}

	public SendTask newSendTask() {
		return new SendTask();
	}

	public ReceiveTask newReceiveTask() {
		return new ReceiveTask();
	}

	public void addTask(Task task) {
		tasks.add(task);
	}

	public List<Task> getTasks() {
		return tasks;
	}

	public ParallelGateway newParallelGateway() {
		return new ParallelGateway();
	}

	public ExclusiveGateway newExclusiveGateway() {
		return new ExclusiveGateway();
	}

	public void addGateway(Gateway gateway) {
		gateways.add(gateway);
	}

	public List<Gateway> getGateways() {
		return gateways;
	}

	public EndEvent newEndEvent() {
		return new EndEvent();
	}

	public void addEndEvent(EndEvent endEvent) {
		endEvents.add(endEvent);
	}

	public List<EndEvent> getEndEvents() {
		return endEvents;
	}

	public SequenceFlow newSequenceFlow() {
		return new SequenceFlow();
	}

	public void addSequenceFlow(SequenceFlow sequenceFlow) {
		sequenceFlows.add(sequenceFlow);
	}

	public List<SequenceFlow> getSequenceFlows() {
		return sequenceFlows;
	}

	/**
	 * The lane's own flow nodes: start events, tasks, gateways, then end events.
	 */
	public List<FlowNode> getFlowNodes() {
		List<FlowNode> nodes = new ArrayList<FlowNode>(startEvents);
		nodes.addAll(tasks);
		nodes.addAll(gateways);
		nodes.addAll(endEvents);
		return nodes;
	}
}
