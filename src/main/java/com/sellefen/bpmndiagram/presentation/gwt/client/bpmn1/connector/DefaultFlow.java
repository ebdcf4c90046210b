package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.connector;

/**
 * The sequence flow taken when no condition holds; a black dot marks its source.
 */
public class DefaultFlow extends SequenceFlow {

	public DefaultFlow(String id, int x, int y) {
		super(id, x, y);
	}

	@Override
	public void onLoad() {
		super.onLoad();
		getEndPoint().getSvgElement().attr("fill", "#000");
	}
}
