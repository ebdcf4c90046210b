package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.connector;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.ConnectorFlowNodeElement;

/**
 * A sequence flow: a solid line with a black arrowhead.
 */
public class SequenceFlow extends ConnectorFlowNodeElement {

	public SequenceFlow(String id, int x, int y) {
		super(id, x, y);
	}

	@Override
	public void onLoad() {
		super.onLoad();
		getBeginPoint().getSvgElement().attr("fill", "#000");
	}
}
