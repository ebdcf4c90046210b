/*
 * Draws an end event as the END ring in a 36-pixel square, its label 38 pixels down and 116 wide.
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.end;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.FlowNodeElement;

/**
 * An end event: a thick circle.
 */
public class EndNoneElement extends FlowNodeElement {

	public EndNoneElement(String id, String name, int x, int y) {
		super(id, name, x, y, END, 36);
	}
}
