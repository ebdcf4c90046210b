package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.end;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.FlowNodeElement;

/**
 * A message end event: a thick circle around a black envelope.
 */
public class EndMessageElement extends FlowNodeElement {

	public EndMessageElement(String id, String name, int x, int y) {
		super(id, name, x, y, END + FILLED_ENVELOPE, 36);
	}
}
