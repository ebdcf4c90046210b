package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.FlowElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BaseElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.TaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.EndEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.StartEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.GatewayBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The bean that must be used to transfer informations of a lane set. The flow node getters build
 * new lists joining the nodes of every lane, in lane order.
 */
public class LaneSetBean extends BaseElementBean {

	private List<LaneBean> lanes = new ArrayList<LaneBean>();

	public LaneSetBean(String id) {
		super(id);
	}

	/**
	 * Empty constructor only to be able to serialize this class
	 */
	public LaneSetBean() {}

	public void addLane(LaneBean lane) {
		lanes.add(lane);
	}

	public void removeLane(LaneBean lane) {
		lanes.remove(lane);
	}

	public List<LaneBean> getLanes() {
		return lanes;
	}

	/**
	 * Start events, tasks, gateways and end events of every lane.
	 */
	public List<FlowElementBean> getFlowNodes() {
		List<FlowElementBean> nodes = new ArrayList<FlowElementBean>();
		nodes.addAll(getStartEvents());
		nodes.addAll(getTasks());
		nodes.addAll(getGateways());
		nodes.addAll(getEndEvents());
		return nodes;
	}

	public List<StartEventBean> getStartEvents() {
		List<StartEventBean> nodes = new ArrayList<StartEventBean>();
		for (LaneBean lane : lanes) {
			nodes.addAll(lane.getStartEvents());
		}
		return nodes;
	}

	public List<TaskBean> getTasks() {
		List<TaskBean> nodes = new ArrayList<TaskBean>();
		for (LaneBean lane : lanes) {
			nodes.addAll(lane.getTasks());
		}
		return nodes;
	}

	public List<GatewayBean> getGateways() {
		List<GatewayBean> nodes = new ArrayList<GatewayBean>();
		for (LaneBean lane : lanes) {
			nodes.addAll(lane.getGateways());
		}
		return nodes;
	}

	public List<EndEventBean> getEndEvents() {
		List<EndEventBean> nodes = new ArrayList<EndEventBean>();
		for (LaneBean lane : lanes) {
			nodes.addAll(lane.getEndEvents());
		}
		return nodes;
	}
}
