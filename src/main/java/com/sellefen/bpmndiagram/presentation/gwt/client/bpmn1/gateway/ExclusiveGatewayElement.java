/*
 * Draws an exclusive gateway as the GATEWAY diamond plus an X, filled black by paint; size 40 puts
 * the label at (-40, 42), 120 wide, centred under the diamond.
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.gateway;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.FlowNodeElement;

/**
 * An exclusive gateway: a diamond with an X.
 */
public class ExclusiveGatewayElement extends FlowNodeElement {

	public ExclusiveGatewayElement(String id, String name, int x, int y) {
		super(id, name, x, y,
				GATEWAY + "M25.2 12.5L27.5 14.8L22.3 20L27.5 25.2L25.2 27.5L20 22.3L14.8 27.5L12.5 25.2L17.7 20L12.5 14.8L14.8 12.5L20 17.7Z", 40);
	}
}
