package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.start;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.FlowNodeElement;

/**
 * A conditional start event: a thin circle around a ruled sheet.
 */
public class StartTopLevelConditionalElement extends FlowNodeElement {

	public StartTopLevelConditionalElement(String id, String name, int x, int y) {
		super(id, name, x, y,
				START + "M11 8H25V28H11Z M12 9H24V27H12Z M14 12H22V13H14Z M14 16H22V17H14Z M14 20H22V21H14Z M14 24H22V25H14Z", 36);
	}
}
