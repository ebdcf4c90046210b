/*
 * Concrete no-op implementation of all eight mouse callbacks. A listener added to an element's
 * mouse list can override only the events it reacts to, such as onClick.
 */
package com.sellefen.gwt.raphael.client.diagram.event;

public class DiagramElementMouseListenerAdapter implements
		DiagramElementMouseListener {

	@Override
	public void onClick() {		
	}

	@Override
	public void onMouseDown() {		
	}

	@Override
	public void onMouseEnter() {		
	}

	@Override
	public void onMouseLeave() {
	}

	@Override
	public void onMouseMove() {
		
	}

	@Override
	public void onMouseOut() {		
	}

	@Override
	public void onMouseOver() {		
	}

	@Override
	public void onMouseUp() {		
	}

}
