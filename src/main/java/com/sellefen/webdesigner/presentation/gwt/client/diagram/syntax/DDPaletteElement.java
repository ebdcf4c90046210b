/*
 * Contract for a palette entry that says which element types it may be dropped on and whether it
 * may be dropped on the drawing panel itself.
 */
package com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax;

import java.util.ArrayList;

public interface DDPaletteElement {
    public ArrayList<DiagramElementType> getDroppableOnElement();
    public boolean isDroppableOnDrawingPanel();
}
