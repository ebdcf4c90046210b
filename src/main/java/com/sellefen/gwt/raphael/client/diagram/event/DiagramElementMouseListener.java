/*
 * Callback contract for eight DOM mouse events on a diagram element; each callback takes no event
 * data.
 */
package com.sellefen.gwt.raphael.client.diagram.event;

public interface DiagramElementMouseListener {
	void onMouseOver();
	void onMouseMove();
	void onMouseEnter();
	void onMouseLeave();
	void onMouseOut();
	void onMouseUp();
	void onMouseDown();
	void onClick();
}
