package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.swimlane;

/**
 * Told when the user moves a lane into a pool or out of it.
 */
public class PoolListenerAdapter {

	public void onReceiveLane(LaneElement lane) {
	}

	public void onRemoveLane(LaneElement lane) {
	}
}
