package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.connector;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.ConnectorFlowNodeElement;

/**
 * A message flow: a dashed line from a white circle to a white arrowhead.
 */
public class MessageFlow extends ConnectorFlowNodeElement {

	public MessageFlow(String id, int x, int y) {
		super(id, x, y);
	}

	@Override
	public void onLoad() {
		super.onLoad();
		getBeginPoint().getSvgElement().attr("fill", "#fff");
		getEndPoint().getSvgElement().attr("fill", "#fff");
	}

	// Each refresh draws a new line.
	@Override
	public void refresh() {
		super.refresh();
		getLine().attr("stroke-dasharray", "- ");
	}
}
