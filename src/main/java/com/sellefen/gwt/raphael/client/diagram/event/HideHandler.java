/*
 * Implemented by receivers of HideEvent; onHide runs when the event is dispatched.
 */
package com.sellefen.gwt.raphael.client.diagram.event;

import com.google.gwt.event.shared.EventHandler;

public interface HideHandler extends EventHandler {
	
	void onHide(HideEvent evt);
}
