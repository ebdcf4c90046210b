/*
 * Declares six F-returning hooks, one per named selection phase, from start through stop.
 */
package com.sellefen.gwt.jquery.client.ui.handler;

import com.j4g.client.api.F;

public interface SelectableHandler {
	
	public F start();
	
	public F selecting();
	
	public F selected();
	
	public F unselected();
	
	public F unselecting();
	
	public F stop();

}
