package com.sellefen.gwt.raphael.client.diagram.event;

import com.sellefen.gwt.raphael.client.diagram.element.DiagramElement;

public interface DiagramElementDropListener {
	
	/**
	 * This event is triggered and the accepted draggables starts, 
	 * even when they're not dragged over the droppable.
	 * 
	 * @param diagramElement The droppable.
	 */
	void onActivate(DiagramElement diagramElement);
	void onDeactivate(DiagramElement diagramElement);
	
	/**
	 * The first argument of onOver, onOut and onDrop is the droppable. The second is the element
	 * being dragged.
	 */
	void onOver(DiagramElement targetElement, DiagramElement overElement);
	void onOut(DiagramElement targetElement, DiagramElement outElement);
	
	void onDrop(DiagramElement targetElement, DiagramElement droppedElement);
}
