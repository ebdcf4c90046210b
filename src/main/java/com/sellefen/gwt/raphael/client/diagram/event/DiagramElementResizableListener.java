package com.sellefen.gwt.raphael.client.diagram.event;

/**
 * For one resize, onStart fires once, onResize repeatedly while dragging, then onStop once.
 */
public interface DiagramElementResizableListener {

	/**
	 * Resize starting.
	 */
	void onStart();
	/**
	 * Execute during the drag and resize.
	 */
	void onResize();
	/**
	 * Resize stopping.
	 */
	void onStop();
}
