/*
 * Abstract base with empty bodies for all five DiagramElementDropListener callbacks. Subclasses
 * override only the droppable phases they need, such as onDrop, and the rest stay no-ops when
 * DiagramElementDropListenerBinder invokes them.
 */
package com.sellefen.gwt.raphael.client.diagram.event;

import com.sellefen.gwt.raphael.client.diagram.element.DiagramElement;

public abstract class DiagramElementDropListenerAdapter implements DiagramElementDropListener {

	@Override
	public void onActivate(DiagramElement diagramElement) {
	}

	@Override
	public void onDeactivate(DiagramElement diagramElement) {		
	}

	@Override
	public void onDrop(DiagramElement targetElement, DiagramElement droppedElement) {		
	}

	@Override
	public void onOut(DiagramElement targetElement, DiagramElement outElement) {		
	}

	@Override
	public void onOver(DiagramElement diagramElement, DiagramElement overElement) {
	}

}
