/*
 * Draws an intermediate event as the INTERMEDIATE double ring in a 36-pixel square, its label 38
 * pixels down and 116 wide.
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.intermediate;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.FlowNodeElement;

/**
 * An intermediate event: a double circle.
 */
public class IntermediateEmptyElement extends FlowNodeElement {

	public IntermediateEmptyElement(String id, String name, int x, int y) {
		super(id, name, x, y, INTERMEDIATE, 36);
	}
}
