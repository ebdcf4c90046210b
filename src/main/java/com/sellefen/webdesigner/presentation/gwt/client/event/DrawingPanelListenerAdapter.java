/*
 * Implements every DrawingPanelListener callback as a no-op, so subclasses override only the
 * events they handle.
 */
package com.sellefen.webdesigner.presentation.gwt.client.event;

import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;

import java.util.ArrayList;

public class DrawingPanelListenerAdapter implements DrawingPanelListener {

    /**
     * Both added overloads are empty here, so a subclass that needs the position must override
     * this one and not only the other.
     */
    public void onDiagramElementAdded(DiagramElementInstance elementInstance,
            int x, int y) {
        
    }

    public void onLoad() {
        
    }

    public void onDiagramElementsSelected(
            ArrayList<DiagramElementInstance> elementInstance) {
        
    }

    public void onClick() {
        
    }

    /**
     * The overload without a position, which a subclass must override separately from the one
     * above.
     */
    public void onDiagramElementAdded(DiagramElementInstance elementInstance) {
        
    }

    public void onDiagramElementRemoved(DiagramElementInstance elementInstance) {
        
    }

    public void onDiagramElementUpdated(DiagramElementInstance elementInstance,
            Object dataBeforeUpdate, Object dataAfterUpdate) {
        
    }

    public void onDiagramElementsUnSelected(
            ArrayList<DiagramElementInstance> unselectedElementInstances) {
        
    }
   
}
