package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.start;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.FlowNodeElement;

/**
 * A message start event: a thin circle around an envelope.
 */
public class StartTopLevelMessageElement extends FlowNodeElement {

	public StartTopLevelMessageElement(String id, String name, int x, int y) {
		super(id, name, x, y, START + ENVELOPE, 36);
	}
}
