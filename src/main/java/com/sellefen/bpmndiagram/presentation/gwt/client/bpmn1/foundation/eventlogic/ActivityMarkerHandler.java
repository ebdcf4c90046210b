/*
 * Receives ActivityMarkerGraphicsEvents once registered under
 * ActivityMarkerGraphicsEvent.getType().
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic;

import com.google.gwt.event.shared.EventHandler;

public interface ActivityMarkerHandler extends EventHandler {

	void onActivityMarkerGraphicsEvent(ActivityMarkerGraphicsEvent event);
}
