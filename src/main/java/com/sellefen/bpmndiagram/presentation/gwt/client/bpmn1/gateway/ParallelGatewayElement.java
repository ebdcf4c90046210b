/*
 * Draws a parallel gateway as the GATEWAY diamond plus a cross; size 40 puts the label at (-40,
 * 42), 120 pixels wide and centred.
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.gateway;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.FlowNodeElement;

/**
 * A parallel gateway: a diamond with a cross.
 */
public class ParallelGatewayElement extends FlowNodeElement {

	public ParallelGatewayElement(String id, String name, int x, int y) {
		super(id, name, x, y,
				GATEWAY + "M18.4 9H21.6V18.4H31V21.6H21.6V31H18.4V21.6H9V18.4H18.4Z", 40);
	}
}
