/*
 * Returns null from each of the three ResizableHandler hooks, so a subclass overrides only the
 * resize callbacks it needs.
 */
package com.sellefen.gwt.jquery.client.ui.handler.adapter;

import com.sellefen.gwt.jquery.client.ui.handler.ResizableHandler;
import com.j4g.client.api.F;

public abstract class ResizableHandlerAdapter implements ResizableHandler {

	public F resize() {
		return null;
	}

	public F start() {
		return null;
	}

	public F stop() {
		return null;
	}
}
