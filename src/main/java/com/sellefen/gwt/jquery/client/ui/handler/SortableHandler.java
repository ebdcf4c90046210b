/*
 * Declares twelve F-returning hooks for sortable phases. SortableHandlerAdapter returns null for
 * each, so a subclass overrides only what it needs.
 */
package com.sellefen.gwt.jquery.client.ui.handler;

import com.j4g.client.api.F;

public interface SortableHandler {
		
	public F start();
	
	public F sort();
	
	public F change();
	
	public F beforeStop();
	
	public F stop();
	
	public F update();
	
	public F receive();
	
	public F remove();
	
	public F over();
	
	public F out();
	
	public F activate();
	
	public F deactivate();
}
