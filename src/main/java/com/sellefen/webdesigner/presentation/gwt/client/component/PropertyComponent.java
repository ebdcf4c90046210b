package com.sellefen.webdesigner.presentation.gwt.client.component;

/**
 * The place of the property sheet; the renderers put into it the sheet of what is selected.
 */
public class PropertyComponent extends DiagramComponent {

	public PropertyComponent(String name) {
		super(name);
	}
}
