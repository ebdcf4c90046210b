/*
 * Returns null from each of the six SelectableHandler hooks, so an extending class supplies F
 * callbacks only for the selection phases it handles and leaves the rest untouched.
 */
package com.sellefen.gwt.jquery.client.ui.handler.adapter;

import com.sellefen.gwt.jquery.client.ui.handler.SelectableHandler;
import com.j4g.client.api.F;

public abstract class SelectableHandlerAdapter implements SelectableHandler {

	public F selected() {
		return null;
	}

	public F selecting() {
		return null;
	}

	public F start() {
		return null;
	}

	public F stop() {
		return null;
	}

	public F unselected() {
		return null;
	}

	public F unselecting() {
		return null;
	}
}
