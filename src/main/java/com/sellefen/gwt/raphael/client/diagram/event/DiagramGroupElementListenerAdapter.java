/*
 * Concrete no-op implementation of the rejected, removed and added callbacks, so a subclass
 * overrides only the group changes it handles.
 */
package com.sellefen.gwt.raphael.client.diagram.event;

import com.sellefen.gwt.raphael.client.diagram.element.DiagramElement;

public class DiagramGroupElementListenerAdapter implements
		DiagramGroupElementListener {

	@Override
	public void onDiagramElementRejected(DiagramElement diagramElement) {
	}

	@Override
	public void onDiagramElementRemoved(DiagramElement diagramElement, int x, int y) {
	}

	@Override
	public void onDiagramElementAdded(DiagramElement diagramElement, int x, int y) {
	}

}
