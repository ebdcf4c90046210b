/*
 * Decides what a drop from the palette does. Subclasses define a drop onto an existing element and
 * return the instance that stands for it. A drop onto the empty drawing area adds a new element of
 * the dropped type at x, y. The DrawingPanel constructor binds itself here through
 * setDrawingPanel, and dropOverDrawingPanel depends on that binding having happened first.
 */
package com.sellefen.webdesigner.presentation.gwt.client.layout;

import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementType;

public abstract class DDPaletteHandler {

	private DrawingPanel drawingPanel;

	public DrawingPanel getDrawingPanel() {
		return drawingPanel;
	}

	public void setDrawingPanel(DrawingPanel drawingPanel) {
		this.drawingPanel = drawingPanel;
	}
	
	/**
	 * 
	 * @param droppedType
	 * @param destination
	 * @param x
	 * @param y
	 * @return the element instance that represents the element dropped
	 */
	public abstract DiagramElementInstance dropOverElement(DiagramElementType droppedType, DiagramElementInstance destination, int x, int y);
	
	public DiagramElementInstance dropOverDrawingPanel(DiagramElementType droppedType, int x, int y) {
		return getDrawingPanel().addElement(droppedType, x, y);
	}
}
