package com.sellefen.gwt.raphael.client.diagram.event;

import com.sellefen.gwt.raphael.client.diagram.element.DiagramElement;

/**
 * For one drag, onStart fires once, onDrag on each move, then onStop once. Each receives the
 * dragged element.
 */
public interface DiagramElementDragListener {
	

	/**
	 * Triggered on the dragging start.
	 * 
	 * @param diagramElement The selected element to drag. 
	 */
	void onStart(DiagramElement diagramElement);
	
	/**
	 * Triggered on each move during dragging. 
	 * 
	 * @param diagramElement The dragged element.
	 */
	void onDrag(DiagramElement diagramElement);
	
	/**
	 * Triggered on dragging stop.
	 * 
	 * @param diagramElement The dragged element. 
	 */
	void onStop(DiagramElement diagramElement);
}
