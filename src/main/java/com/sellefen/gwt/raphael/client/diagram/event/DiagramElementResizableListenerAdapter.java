/*
 * Concrete no-op implementation of the start, resize and stop callbacks; override only the resize
 * phases needed.
 */
package com.sellefen.gwt.raphael.client.diagram.event;

public class DiagramElementResizableListenerAdapter implements
		DiagramElementResizableListener {

	@Override
	public void onResize() {
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onStop() {
	}

}
