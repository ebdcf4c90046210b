package com.sellefen.gwt.raphael.client.diagram.event;

import com.google.gwt.event.shared.EventHandler;

/**
 * Implemented by code that reacts to ShowEvent; HasShowHandlers registers it.
 */
public interface ShowHandler extends EventHandler {

	/**
	 * Method call on the ShowEvent dispatch.
	 * */
	void onShow(ShowEvent evt);
}
