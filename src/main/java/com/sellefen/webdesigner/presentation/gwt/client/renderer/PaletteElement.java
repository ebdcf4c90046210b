package com.sellefen.webdesigner.presentation.gwt.client.renderer;

import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramPaletteElementType;
import com.sellefen.webdesigner.presentation.gwt.client.event.DiagramElementTypeInstantiationHandler;

/**
 * A further palette entry: an element type under its own label, with a handler for the
 * instances made from it.
 */
public class PaletteElement {

	private DiagramPaletteElementType type;
	private String label;
	private DiagramElementTypeInstantiationHandler instantiationHandler;

	public PaletteElement(DiagramPaletteElementType type, String label) {
		this.type = type;
		this.label = label;
	}

	public DiagramPaletteElementType getType() {
		return type;
	}

	public String getLabel() {
		return label;
	}

	public void setInstantiationHandler(DiagramElementTypeInstantiationHandler instantiationHandler) {
		this.instantiationHandler = instantiationHandler;
	}

	public DiagramElementTypeInstantiationHandler getInstantiationHandler() {
		return instantiationHandler;
	}
}
