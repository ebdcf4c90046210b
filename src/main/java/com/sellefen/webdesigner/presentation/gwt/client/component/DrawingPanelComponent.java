package com.sellefen.webdesigner.presentation.gwt.client.component;

import com.sellefen.webdesigner.business.domain.syntaxloader.SyntaxModel;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramSyntax;
import com.sellefen.webdesigner.presentation.gwt.client.renderer.DiagramRenderer;

/**
 * Makes the drawing panels of one syntax: each model set is rendered into a new panel, which
 * then is this component's widget.
 */
public class DrawingPanelComponent extends DiagramComponent {

	private DiagramSyntax syntax;
	private DiagramRenderer renderer;

	public DrawingPanelComponent(String name, DiagramSyntax syntax, DiagramRenderer renderer) {
		super(name);
		this.syntax = syntax;
		this.renderer = renderer;
		renderer.setDrawingPanelComponent(this);
	}

	public DiagramSyntax getSyntax() {
		return syntax;
	}

	public void setModel(SyntaxModel model) {
		setComponent(renderer.render(model));
	}
}
