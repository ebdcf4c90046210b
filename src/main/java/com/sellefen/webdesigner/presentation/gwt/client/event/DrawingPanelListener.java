/*
 * Callbacks for changes on a drawing panel: load, element add, remove and update, selection
 * changes and clicks.
 */
package com.sellefen.webdesigner.presentation.gwt.client.event;

import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;

import java.util.ArrayList;

public interface DrawingPanelListener {
    public void onLoad();
    /**
     * Overload that also carries the position where the element was placed.
     */
    public void onDiagramElementAdded(
            DiagramElementInstance elementInstance, int x, int y);
    /**
     * Overload for an added element that has no position passed with it.
     */
    public void onDiagramElementAdded(
            DiagramElementInstance elementInstance);
    public void onDiagramElementsSelected(
            ArrayList<DiagramElementInstance> elementInstances);
    public void onDiagramElementsUnSelected(ArrayList<DiagramElementInstance> unselectedElementInstances);
    public void onDiagramElementRemoved(DiagramElementInstance elementInstance);
    /**
     * The before and after data are typed as Object, so listeners must know and cast the actual
     * type.
     */
    public void onDiagramElementUpdated(DiagramElementInstance elementInstance, Object dataBeforeUpdate, Object dataAfterUpdate);
    public void onClick();
}
