/*
 * Callbacks for a DiagramElement being rejected, removed or added; the removed and added ones also
 * carry two ints, x and y.
 */
package com.sellefen.gwt.raphael.client.diagram.event;

import com.sellefen.gwt.raphael.client.diagram.element.DiagramElement;

/**
 * To communicate with group diagram element.
 */
public interface DiagramGroupElementListener {
	void onDiagramElementRejected(DiagramElement diagramElement);
	void onDiagramElementRemoved(DiagramElement diagramElement, int x, int y);
	void onDiagramElementAdded(DiagramElement diagramElement, int x, int y);
}
