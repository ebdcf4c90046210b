package com.sellefen.webdesigner.presentation.gwt.client.renderer;

import com.sellefen.webdesigner.presentation.gwt.client.component.DrawingPanelComponent;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramSyntax;

/**
 * Renders the models of a syntax into drawing panels, for the component it is given to.
 */
public abstract class DiagramRenderer extends Renderer {

	private DiagramSyntax syntax;
	private DrawingPanelComponent drawingPanelComponent;

	public DiagramRenderer(String name, DiagramSyntax syntax) {
		super(name);
		this.syntax = syntax;
	}

	public DiagramSyntax getSyntax() {
		return syntax;
	}

	public void setDrawingPanelComponent(DrawingPanelComponent drawingPanelComponent) {
		this.drawingPanelComponent = drawingPanelComponent;
	}

	public DrawingPanelComponent getDrawingPanelComponent() {
		return drawingPanelComponent;
	}
}
