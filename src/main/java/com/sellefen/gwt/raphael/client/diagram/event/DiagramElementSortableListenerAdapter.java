/*
 * Concrete implementation with an empty body for all twelve DiagramElementSortableListener
 * callbacks. A sortable interaction passes through many phases, and a subclass can override just
 * one or two, for instance onUpdate or onReceive, leaving the others as no-ops. The class is not
 * abstract, so it can also be created directly as a listener that ignores every sortable event.
 */
package com.sellefen.gwt.raphael.client.diagram.event;

import com.sellefen.gwt.raphael.client.diagram.element.DiagramElement;

public class DiagramElementSortableListenerAdapter implements
		DiagramElementSortableListener {

	@Override
	public void onActivate(DiagramElement sortableElement) {
	}

	@Override
	public void onBeforeStop(DiagramElement sortableElement) {
	}

	@Override
	public void onChange(DiagramElement sortableElement) {
	}

	@Override
	public void onDeactivate(DiagramElement sortableElement) {
	}

	@Override
	public void onOut(DiagramElement sortableElement, DiagramElement outElement) {
	}

	@Override
	public void onOver(DiagramElement sortableElement,
			DiagramElement overElement) {
	}

	@Override
	public void onReceive(DiagramElement sortableElement,
			DiagramElement receivedElement) {
	}

	@Override
	public void onRemove(DiagramElement sortableElement,
			DiagramElement removedElement) {
	}

	@Override
	public void onSort(DiagramElement sortableElement) {
	}

	@Override
	public void onStart(DiagramElement sortableElement) {
	}

	@Override
	public void onStop(DiagramElement sortableElement) {
	}

	@Override
	public void onUpdate(DiagramElement sortableElement) {
	}

}
