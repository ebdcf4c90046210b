/*
 * Carries the changed task marker to the TaskMarkerHandlers registered under getType; dispatch
 * calls onTaskMarkerEvent.
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic;

import com.google.gwt.event.shared.GwtEvent;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.activity.TaskElement;

/**
 * Tells that the marker of a task was changed on the drawing.
 */
public class TaskMarkerEvent extends GwtEvent<TaskMarkerHandler> {

	/**
	 * Made on the first getType call and then shared by every TaskMarkerEvent; getAssociatedType
	 * returns it.
	 */
	private static Type<TaskMarkerHandler> TYPE;

	private TaskElement.TaskMarkerGraphic marker;

	/**
	 * The marker is stored as given, null included.
	 */
	public TaskMarkerEvent(TaskElement.TaskMarkerGraphic marker) {
		this.marker = marker;
	}

	public static Type<TaskMarkerHandler> getType() {
		if (TYPE == null) {
			TYPE = new Type<TaskMarkerHandler>();
		}
		return TYPE;
	}

	public TaskElement.TaskMarkerGraphic getMarker() {
		return marker;
	}

	@Override
	protected void dispatch(TaskMarkerHandler handler) {
		handler.onTaskMarkerEvent(this);
	}

	@Override
	public Type<TaskMarkerHandler> getAssociatedType() {
		return TYPE;
	}
}
