/*
 * Marks a source of collapse and expand events, and the HandlerRegistration it returns lets the
 * caller remove the handler later.
 */
package com.sellefen.webdesigner.presentation.gwt.client.event;

import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.event.shared.HasHandlers;

public interface HasCollapseExpandHandlers extends HasHandlers {
	public HandlerRegistration addCollapseExpandHandler(CollapseExpandHandler handler);
}
