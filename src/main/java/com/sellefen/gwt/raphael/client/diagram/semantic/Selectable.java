package com.sellefen.gwt.raphael.client.diagram.semantic;

/**
 * To be implemented by diagram elements that can be selected
 *
 */
public interface Selectable extends DiagramEntity {
	
	
	/**
	 * These return nothing, so they act on a selection change rather than report state.
	 */
	public void isSelected();
	
	public void isDeselected();
}
