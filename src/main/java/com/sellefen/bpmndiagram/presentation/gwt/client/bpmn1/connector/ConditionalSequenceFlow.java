package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.connector;

/**
 * A sequence flow taken on a condition; a white square marks its source.
 */
public class ConditionalSequenceFlow extends SequenceFlow {

	public ConditionalSequenceFlow(String id, int x, int y) {
		super(id, x, y);
	}

	@Override
	public void onLoad() {
		super.onLoad();
		getEndPoint().getSvgElement().attr("fill", "#fff");
		getEndPoint().getSvgElement().attr("r", "0");
	}
}
