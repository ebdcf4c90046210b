/*
 * Holds a lane's flow nodes in four typed lists, plus the sequence flows attached to it and an
 * optional nested lane set. Adding only appends: nothing checks for duplicates or for an element
 * already held by another lane. Getters return the live lists, so callers can change them
 * directly. ModelVisitor walks the node lists and the child lane set, but not the sequence flow
 * list.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.FlowElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.GraphicElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.TaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.EndEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.StartEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.GatewayBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.SequenceFlowBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The bean that must be used to transfer informations of a lane and the flow elements it holds.
 * Its position is relative to its pool; the lists start empty.
 */
public class LaneBean extends GraphicElementBean {

	private String name;
	private List<StartEventBean> startEvents = new ArrayList<StartEventBean>();
	private List<TaskBean> tasks = new ArrayList<TaskBean>();
	private List<GatewayBean> gateways = new ArrayList<GatewayBean>();
	private List<EndEventBean> endEvents = new ArrayList<EndEventBean>();
	private List<SequenceFlowBean> sequenceFlows = new ArrayList<SequenceFlowBean>();
	/**
	 * Null until set. When present, it holds the lanes nested inside this one.
	 */
	private LaneSetBean childLaneSet;

	/**
	 * There is no id constructor here, so the id must be set afterwards through setId.
	 */
	public LaneBean() {}

	public void addStartEvent(StartEventBean e) {
		startEvents.add(e);
	}

	public void addTask(TaskBean t) {
		tasks.add(t);
	}

	public void addGateway(GatewayBean g) {
		gateways.add(g);
	}

	public void addEndEvent(EndEventBean e) {
		endEvents.add(e);
	}

	public void addSequenceFlow(SequenceFlowBean sf) {
		sequenceFlows.add(sf);
	}

	/**
	 * Removes the element from whichever list holds it.
	 */
	public void removeFlowElement(FlowElementBean fe) {
		// Every list is tried. Each remove drops at most the first equal entry, so an element
		// added twice is left in once. Which list matches depends on equals, not on the element's
		// declared type.
		startEvents.remove(fe);
		tasks.remove(fe);
		gateways.remove(fe);
		endEvents.remove(fe);
		sequenceFlows.remove(fe);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<StartEventBean> getStartEvents() {
		return startEvents;
	}

	public List<TaskBean> getTasks() {
		return tasks;
	}

	public List<GatewayBean> getGateways() {
		return gateways;
	}

	public List<EndEventBean> getEndEvents() {
		return endEvents;
	}

	public List<SequenceFlowBean> getSequenceFlows() {
		return sequenceFlows;
	}

	public LaneSetBean getChildLaneSet() {
		return childLaneSet;
	}

	public void setChildLaneSet(LaneSetBean childLaneSet) {
		this.childLaneSet = childLaneSet;
	}
}
