/*
 * Marks a source that accepts ShowHandler registrations and fires ShowEvent through
 * HasHandlers.fireEvent.
 */
package com.sellefen.gwt.raphael.client.diagram.event;

import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.event.shared.HasHandlers;

public interface HasShowHandlers extends HasHandlers {
	
	HandlerRegistration addShowHandler(ShowHandler showHandler);
}
