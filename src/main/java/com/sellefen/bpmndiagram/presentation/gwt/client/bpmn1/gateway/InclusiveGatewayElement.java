package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.gateway;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.FlowNodeElement;

/**
 * An inclusive gateway: a diamond with a circle.
 */
public class InclusiveGatewayElement extends FlowNodeElement {

	public InclusiveGatewayElement(String id, String name, int x, int y) {
		super(id, name, x, y, GATEWAY + circle(20, 10) + circle(20, 8), 40);
	}
}
