/*
 * Callback given the drawing panel that becomes current when the tab changes.
 */
package com.sellefen.webdesigner.presentation.gwt.client.event;

import com.sellefen.webdesigner.presentation.gwt.client.layout.DrawingPanel;

public interface DrawingPanelTabListener {

    public void onTabChange(DrawingPanel currentDrawingPanel);
}
