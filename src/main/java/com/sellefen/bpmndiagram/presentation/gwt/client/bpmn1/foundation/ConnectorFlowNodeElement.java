package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation;

import com.sellefen.gwt.raphael.client.diagram.connector.DiagramConnector;
import com.sellefen.gwt.raphael.client.diagram.semantic.Selectable;

/**
 * Base of the flows: a connector whose line turns red while it is selected.
 */
public class ConnectorFlowNodeElement extends DiagramConnector implements Selectable {

	public ConnectorFlowNodeElement(String id, int x, int y) {
		super(id, x, y);
	}

	public void isSelected() {
		refresh();
	}

	public void isDeselected() {
		refresh();
		// The panel may still count this connector as selected while it is told it is not.
		getLine().attr("stroke", "#000");
	}
}
