/*
 * Callbacks named after the phases of a jQuery UI sortable, each given the sortable container as a
 * DiagramElement.
 */
package com.sellefen.gwt.raphael.client.diagram.event;

import com.sellefen.gwt.raphael.client.diagram.element.DiagramElement;

public interface DiagramElementSortableListener {

	
	void onStart(DiagramElement sortableElement);
	
	void onSort(DiagramElement sortableElement);
	
	void onChange(DiagramElement sortableElement);
	
	void onBeforeStop(DiagramElement sortableElement);
	
	void onStop(DiagramElement sortableElement);
	
	void onUpdate(DiagramElement sortableElement);
	
	/**
	 * The receive, remove, over and out callbacks also pass a second element involved in that
	 * phase.
	 */
	void onReceive(DiagramElement sortableElement, DiagramElement receivedElement);
	
	void onRemove(DiagramElement sortableElement, DiagramElement removedElement);
	
	void onOver(DiagramElement sortableElement, DiagramElement overElement);
	
	void onOut(DiagramElement sortableElement, DiagramElement outElement);
	
	void onActivate(DiagramElement sortableElement);
	
	void onDeactivate(DiagramElement sortableElement);
}
