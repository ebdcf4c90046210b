package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.swimlane;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.FlowNodeElement;

/**
 * Told when the user drops a flow node in a lane or drags one out of it; x and y are relative to
 * the lane.
 */
public interface LaneListener {

	void onReceiveFlowNode(FlowNodeElement node, int x, int y);

	void onFlowNodeOut(FlowNodeElement node, int x, int y);
}
