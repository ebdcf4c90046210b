package com.sellefen.bpmneditor.presentation.gwt.client.component.bpmnLogEntries;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.FlowNodeElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.swimlane.LaneElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.swimlane.PoolElement;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.sellefen.webdesigner.presentation.gwt.client.log.AbstractLogEntry;
import com.google.gwt.user.client.ui.Widget;

/**
 * A lane added into a pool, or a flow node into a lane at x, y from the lane's corner. Undo takes
 * it out of its parent and off the panel; redo puts the same element back.
 */
public class AddElementToElementLogEntry extends AbstractLogEntry {

	private DiagramElementInstance parent;
	private int x;
	private int y;

	public AddElementToElementLogEntry(DiagramElementInstance child, DiagramElementInstance parent, int x, int y) {
		super(child);
		this.parent = parent;
		this.x = x;
		this.y = y;
	}

	@Override
	public void undo() {
		Widget child = getElementInstance().getViewInstance();
		getDrawingPanel().getElementIntances().remove(child);
		if (child instanceof LaneElement) {
			((PoolElement) parent.getViewInstance()).removeLane((LaneElement) child);
		} else {
			((LaneElement) parent.getViewInstance()).removeFlowNode((FlowNodeElement) child);
			((FlowNodeElement) child).remove();
		}
	}

	@Override
	public void redo() {
		Widget child = getElementInstance().getViewInstance();
		if (child instanceof LaneElement) {
			((PoolElement) parent.getViewInstance()).addLane((LaneElement) child);
		} else {
			((LaneElement) parent.getViewInstance()).addFlowNode((FlowNodeElement) child, x, y);
		}
		getDrawingPanel().getElementIntances().put(child, getElementInstance());
	}

	@Override
	public String getDescription() {
		return "Add " + getElementInstance().getElementType().getName() + " to "
				+ parent.getElementType().getName();
	}
}
