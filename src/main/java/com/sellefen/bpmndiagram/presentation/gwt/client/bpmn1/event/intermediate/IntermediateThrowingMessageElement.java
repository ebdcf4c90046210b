package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.intermediate;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.FlowNodeElement;

/**
 * A throwing message event: a double circle around a black envelope.
 */
public class IntermediateThrowingMessageElement extends FlowNodeElement {

	public IntermediateThrowingMessageElement(String id, String name, int x, int y) {
		super(id, name, x, y, INTERMEDIATE + FILLED_ENVELOPE, 36);
	}
}
