/*
 * Draws a start event as the START ring in a 36-pixel square; its label sits 38 pixels down, 116
 * wide.
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.start;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.FlowNodeElement;

/**
 * A start event: a thin circle.
 */
public class StartTopLevelNoneElement extends FlowNodeElement {

	public StartTopLevelNoneElement(String id, String name, int x, int y) {
		super(id, name, x, y, START, 36);
	}
}
