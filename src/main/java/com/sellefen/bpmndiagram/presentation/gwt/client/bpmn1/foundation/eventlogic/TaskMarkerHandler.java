/*
 * Receives TaskMarkerEvents once registered under TaskMarkerEvent.getType().
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic;

import com.google.gwt.event.shared.EventHandler;

public interface TaskMarkerHandler extends EventHandler {

	void onTaskMarkerEvent(TaskMarkerEvent event);
}
