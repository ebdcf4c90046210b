/*
 * Returns null from each of the five DropHandler hooks, so an extending class supplies F callbacks
 * only for the drop phases it handles.
 */
package com.sellefen.gwt.jquery.client.ui.handler.adapter;

import com.sellefen.gwt.jquery.client.ui.handler.DropHandler;
import com.j4g.client.api.F;

public abstract class DropHandlerAdapter  implements DropHandler {

	public F activate() {
		return null;
	}

	public F deactivate() {
		return null;
	}

	public F drop() {
		return null;
	}

	public F out() {
		return null;
	}

	public F over() {
		return null;
	}
}
