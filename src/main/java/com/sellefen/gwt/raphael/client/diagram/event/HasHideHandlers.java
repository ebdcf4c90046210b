/*
 * Marks a source that accepts HideHandler registrations and fires HideEvent through
 * HasHandlers.fireEvent.
 */
package com.sellefen.gwt.raphael.client.diagram.event;

import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.event.shared.HasHandlers;

public interface HasHideHandlers extends HasHandlers {
	
	HandlerRegistration addHideHandler(HideHandler hideHandler);
}
