/*
 * Returns null from each of the three DragHandler hooks, so a subclass overrides only the
 * callbacks it needs.
 */
package com.sellefen.gwt.jquery.client.ui.handler.adapter;

import com.sellefen.gwt.jquery.client.ui.handler.DragHandler;
import com.j4g.client.api.F;

public abstract class DragHandlerAdapter implements DragHandler {

	public F drag() {
		return null;
	}

	public F start() {
		return null;
	}

	public F stop() {
		return null;
	}
}
