package com.sellefen.gwt.jquery.client.ui.handler;

import com.j4g.client.api.F;

/**
 * Each method supplies the F callback for the draggable event of the same name.
 */
public interface DragHandler {

	/**
	 * Callback when the user begins dragging an object. function( event, ui )
	 */
	public F start();

	/**
	 * Callback as the user drags the object showing the position
	 */
	public F drag();

	/**
	 * Callback when the drag operation ends. function( event, ui )
	 */
	public F stop();

}
