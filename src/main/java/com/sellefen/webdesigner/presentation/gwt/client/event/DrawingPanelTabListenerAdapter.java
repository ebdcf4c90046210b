/*
 * Implements the tab callback as a no-op, so a subclass overrides it only when it needs it.
 */
package com.sellefen.webdesigner.presentation.gwt.client.event;

import com.sellefen.webdesigner.presentation.gwt.client.layout.DrawingPanel;

public class DrawingPanelTabListenerAdapter implements DrawingPanelTabListener {

    public void onTabChange(DrawingPanel currentDrawingPanel) {
        
    }

}
