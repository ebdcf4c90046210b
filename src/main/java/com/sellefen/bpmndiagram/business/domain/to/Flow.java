/*
 * Serializable edge of the diagram. Its ends are normally set by the FlowNode add methods, which
 * put this flow in the node's in or out set and set its target or source at once; flowType tells a
 * SequenceFlow from a MessageFlow.
 */
package com.sellefen.bpmndiagram.business.domain.to;

import java.io.Serializable;

/**
 * A sequence or message flow between two flow nodes
 */
public class Flow implements Serializable {

	private String id;
	private String name;
	private Constants.BPMNObjectType flowType;
	private FlowNode sourceService;
	private FlowNode targetService;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setFlowType(Constants.BPMNObjectType flowType) {
		this.flowType = flowType;
	}

	public FlowNode getSourceService() {
		return sourceService;
	}

	public void setSourceService(FlowNode sourceService) {
		this.sourceService = sourceService;
	}

	public FlowNode getTargetService() {
		return targetService;
	}

	public void setTargetService(FlowNode targetService) {
		this.targetService = targetService;
	}
}
