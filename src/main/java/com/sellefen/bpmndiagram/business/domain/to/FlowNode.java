/*
 * Serializable node of the diagram holding its look, its BPMN type, service data such as the WSDL
 * URL and attributes, and its links. The lane back reference is set by Lane.addService, and each
 * flow add method stores the flow in one of four sets while pointing the flow's source or target
 * at this node, so both sides stay in step.
 */
package com.sellefen.bpmndiagram.business.domain.to;

import java.io.Serializable;
import java.util.HashSet;

/**
 * A service of a lane: task, event or gateway. Positions and sizes are kept as text; the flow
 * sets start empty, and the add methods also set the flow's end on this node.
 */
public class FlowNode implements Serializable {

	private String id;
	private Constants.BPMNObjectType type;
	private String title;
	private String positionX;
	private String positionY;
	private String width;
	private String height;
	private String WSDLUrl;
	/**
	 * Each row is {name, type}; CPatHelper.everyEventHasProperties treats null or zero rows as no
	 * properties.
	 */
	private String[][] attributes;
	private Event associatedEvent;
	private String timer;
	private Lane lane;
	private HashSet<Flow> inSeqFlow = new HashSet<Flow>();
	private HashSet<Flow> outgoingSeqFlow = new HashSet<Flow>();
	private HashSet<Flow> inMsgFlow = new HashSet<Flow>();
	private HashSet<Flow> outgoingMsgFlow = new HashSet<Flow>();

	/**
	 * If a flow is added as incoming to two nodes, both sets hold it, but its target is the node
	 * added last.
	 */
	public void addInSeqFlow(Flow flow) {
		flow.setTargetService(this);
		inSeqFlow.add(flow);
	}

	public void addOutSeqFlow(Flow flow) {
		flow.setSourceService(this);
		outgoingSeqFlow.add(flow);
	}

	public void addInMsgFlow(Flow flow) {
		flow.setTargetService(this);
		inMsgFlow.add(flow);
	}

	public void addOutMsgFlow(Flow flow) {
		flow.setSourceService(this);
		outgoingMsgFlow.add(flow);
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Constants.BPMNObjectType getType() {
		return type;
	}

	public void setType(Constants.BPMNObjectType type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPositionX() {
		return positionX;
	}

	public void setPositionX(String positionX) {
		this.positionX = positionX;
	}

	public String getPositionY() {
		return positionY;
	}

	public void setPositionY(String positionY) {
		this.positionY = positionY;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getWSDLUrl() {
		return WSDLUrl;
	}

	/**
	 * CPatHelper.everyTaskHasAWSDL counts a task as lacking a WSDL when this is null or starts
	 * with "none/".
	 */
	public void setWSDLUrl(String WSDLUrl) {
		this.WSDLUrl = WSDLUrl;
	}

	/**
	 * @return rows of {name, type}, or null
	 */
	public String[][] getAttributes() {
		return attributes;
	}

	public void setAttributes(String[][] attributes) {
		this.attributes = attributes;
	}

	public void setAssociatedEvent(Event associatedEvent) {
		this.associatedEvent = associatedEvent;
	}

	public void setTimer(String timer) {
		this.timer = timer;
	}

	public Lane getLane() {
		return lane;
	}

	public void setLane(Lane lane) {
		this.lane = lane;
	}

	public HashSet<Flow> getInSeqFlow() {
		return inSeqFlow;
	}

	public HashSet<Flow> getOutgoingSeqFlow() {
		return outgoingSeqFlow;
	}

	public HashSet<Flow> getInMsgFlow() {
		return inMsgFlow;
	}

	/**
	 * Replaces the set as given and does not touch the source or target of the flows in it, unlike
	 * the add methods.
	 */
	public void setInMsgFlow(HashSet<Flow> inMsgFlow) {
		this.inMsgFlow = inMsgFlow;
	}

	public HashSet<Flow> getOutgoingMsgFlow() {
		return outgoingMsgFlow;
	}

	public void setOutMsgFlow(HashSet<Flow> outgoingMsgFlow) {
		this.outgoingMsgFlow = outgoingMsgFlow;
	}
}
