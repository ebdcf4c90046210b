/*
 * An element type listed in the palette that acts as its own instantiation handler. When
 * onInstantiation runs for a new instance, it attaches one handler to every property of that
 * instance's model. That handler routes each changed value, by its runtime type, to one of two
 * overridable hooks.
 */
package com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax;

import com.sellefen.webdesigner.presentation.gwt.client.event.DiagramElementTypeInstantiationHandler;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModelGroup;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.user.client.ui.Widget;

/**
 * An element type shown in the palette. It handles its own new instances: their String and
 * Boolean property changes reach onStringPropertyChange and onBooleanPropertyChange.
 */
public abstract class DiagramPaletteElementType extends DiagramElementType implements DDPaletteElement, DiagramElementTypeInstantiationHandler {

	public DiagramPaletteElementType(String name) {
		super(name);
		// addInstantiationHandler skips a handler already in the list, so this registers only
		// once.
		addInstantiationHandler(this);
	}

	public abstract String getIco();

	public abstract boolean isDroppableOnDrawingPanel();

	/**
	 * Called when an element is received by an instance of this type; does nothing by default.
	 */
	public void onReceive(DiagramElementInstance sourceElementInstance, Widget target, int x, int y) {
	}

	/**
	 * Raw types let one handler serve properties of any value type.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void onInstantiation(DiagramElementInstance elementInstance) {
		ValueChangeHandler handler = new ValueChangeHandler() {
			public void onValueChange(ValueChangeEvent event) {
				DiagramProperty property = (DiagramProperty) event.getSource();
				// A null value, or a value of any other type, matches neither branch, so no hook
				// runs.
				if (event.getValue() instanceof String) {
					onStringPropertyChange(property, (String) event.getValue());
				} else if (event.getValue() instanceof Boolean) {
					onBooleanPropertyChange(property, (Boolean) event.getValue());
				}
			}
		};
		for (DiagramModelGroup group : elementInstance.getElementModel().getModelGroups()) {
			for (DiagramProperty property : group.getProperties()) {
				property.addValueChangeHandler(handler);
			}
		}
	}

	/**
	 * Both hooks do nothing by default; subclasses override them to react to edits.
	 */
	protected void onStringPropertyChange(DiagramProperty<String> property, String newValue) {
	}

	protected void onBooleanPropertyChange(DiagramProperty<Boolean> property, Boolean newValue) {
	}
}
