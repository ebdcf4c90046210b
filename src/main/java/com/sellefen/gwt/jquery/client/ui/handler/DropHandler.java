package com.sellefen.gwt.jquery.client.ui.handler;

import com.j4g.client.api.F;

/**
 * Each method supplies the F callback for the droppable event of the same name. The activate and
 * deactivate events concern accepted draggables only.
 */
public interface DropHandler {
	
	/**
	 * Triggered when an accepted draggable starts dragging.
	 */
	public F activate();
	
	/**
	 * Triggered when an accepted draggable stops dragging.
	 */
	public F deactivate();
	
	/**
	 *  Triggered when an accepted draggable is dropped on  the droppable, and when an accepted draggable is moved inside the tolerance of the droppable.
	 */
	public F over();
	
	/**
	 * Triggered when an accepted draggable is moved away from the droppable (but not dropped)
	 */
	public F out();
	
	/**
	 * Triggered when an accepted draggable is valid and dropped: either on the droppable, or if a true tolerance  is used, when an accepted draggable is dropped while overlapping a droppable.
	 */
	public F drop();

}
