package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.activity;

import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.Label;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.FlowNodeElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.TaskMarkerEvent;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.TaskMarkerHandler;
import com.sellefen.gwt.raphael.client.core.Rectangle;

/**
 * A task: a rounded box with its name in the middle and its marker at the top left.
 */
public class TaskElement extends Activity {

	public enum TaskMarkerGraphic {
		BUSINESS_RULE("\u25A6"), MANUAL("\u270B"), NONE(""), RECEIVE("\u2709"), SCRIPT("\u270E"), SEND("\u27A4"),
		SERVICE("\u2699"), USER("\u263A");

		private String glyph;

		TaskMarkerGraphic(String glyph) {
			this.glyph = glyph;
		}
	}

	private Label markerLabel = new Label();

	public TaskElement(String id, String name, int x, int y) {
		super(new Rectangle(id, x, y, 100, 60, 10), name);
		add(label, 0, 0);
		label.setSize("100%", "100%");
		markerLabel.setStyleName("bpmn-task-marker");
		add(markerLabel, 4, 2);
		isResizable(true);
	}

	public void setMarkerActivated(TaskMarkerGraphic marker) {
		markerLabel.setText(marker.glyph);
	}

	public HandlerRegistration addTaskMarkerHandler(TaskMarkerHandler handler) {
		return addHandler(handler, TaskMarkerEvent.getType());
	}

	/**
	 * Attaches a node to this task: it goes in the task's lane, at x, y from the task's corner.
	 */
	public void addFlowNodeElement(FlowNodeElement node, int x, int y) {
		getParentLane().addFlowNode(node, getX() - getParentLane().getX() + x, getY() - getParentLane().getY() + y);
	}
}
