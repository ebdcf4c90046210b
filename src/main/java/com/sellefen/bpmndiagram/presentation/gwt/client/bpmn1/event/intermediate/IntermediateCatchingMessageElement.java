package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.intermediate;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.FlowNodeElement;

/**
 * A catching message event: a double circle around an envelope.
 */
public class IntermediateCatchingMessageElement extends FlowNodeElement {

	public IntermediateCatchingMessageElement(String id, String name, int x, int y) {
		super(id, name, x, y, INTERMEDIATE + ENVELOPE, 36);
	}
}
