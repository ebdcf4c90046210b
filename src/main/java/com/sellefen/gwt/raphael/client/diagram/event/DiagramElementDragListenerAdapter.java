/*
 * Abstract base with empty start, drag and stop callbacks, so an anonymous subclass can override
 * only the drag phases it handles.
 */
package com.sellefen.gwt.raphael.client.diagram.event;

import com.sellefen.gwt.raphael.client.diagram.element.DiagramElement;

public abstract class DiagramElementDragListenerAdapter implements DiagramElementDragListener {

	@Override
	public void onDrag(DiagramElement diagramElement) {		
	}

	@Override
	public void onStart(DiagramElement diagramElement) {		
	}

	@Override
	public void onStop(DiagramElement diagramElement) {		
	}

}
