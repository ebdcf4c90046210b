/*
 * Returns null from each of the twelve SortableHandler hooks, so an extending class implements
 * only the sorting phases it cares about instead of all twelve. Being abstract, it is meant to be
 * subclassed, often anonymously, rather than created directly.
 */
package com.sellefen.gwt.jquery.client.ui.handler.adapter;

import com.sellefen.gwt.jquery.client.ui.handler.SortableHandler;
import com.j4g.client.api.F;

public abstract class SortableHandlerAdapter implements SortableHandler {

	public F activate() {
		return null;
	}

	public F beforeStop() {
		return null;
	}

	public F change() {
		return null;
	}

	public F deactivate() {
		return null;
	}

	public F out() {
		return null;
	}

	public F over() {
		return null;
	}

	public F receive() {
		return null;
	}

	public F remove() {
		return null;
	}

	public F sort() {
		return null;
	}

	public F start() {
		return null;
	}

	public F stop() {
		return null;
	}

	public F update() {
		return null;
	}
}
