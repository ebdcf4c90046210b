/*
 * Carries an activity marker, and whether it was added or removed, to the ActivityMarkerHandlers
 * registered under getType; dispatch calls onActivityMarkerGraphicsEvent.
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic;

import com.google.gwt.event.shared.GwtEvent;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.activity.Activity;

/**
 * Tells that an activity marker was added to or removed from an activity on the drawing.
 */
public class ActivityMarkerGraphicsEvent extends GwtEvent<ActivityMarkerHandler> {

	public enum OpType {
		ADD, REMOVE
	}

	/**
	 * Made on the first getType call and then shared by every event of this kind;
	 * getAssociatedType returns it.
	 */
	private static Type<ActivityMarkerHandler> TYPE;

	private Activity.ActivityMarkerGraphic marker;
	private OpType operation;

	/**
	 * Neither argument is checked; handlers get them back as given through getMarker and
	 * getOperation.
	 */
	public ActivityMarkerGraphicsEvent(Activity.ActivityMarkerGraphic marker, OpType operation) {
		this.marker = marker;
		this.operation = operation;
	}

	public static Type<ActivityMarkerHandler> getType() {
		if (TYPE == null) {
			TYPE = new Type<ActivityMarkerHandler>();
		}
		return TYPE;
	}

	public Activity.ActivityMarkerGraphic getMarker() {
		return marker;
	}

	public OpType getOperation() {
		return operation;
	}

	@Override
	protected void dispatch(ActivityMarkerHandler handler) {
		handler.onActivityMarkerGraphicsEvent(this);
	}

	@Override
	public Type<ActivityMarkerHandler> getAssociatedType() {
		return TYPE;
	}
}
