/*
 * Declares three F-returning hooks named for resize start, resizing and stop.
 */
package com.sellefen.gwt.jquery.client.ui.handler;

import com.j4g.client.api.F;

public interface ResizableHandler {
	
	public F start();
	
	public F resize();
	
	public F stop();

}
