package com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.editors;

import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;

/**
 * A property editor registrator handler allows to provide an editor for
 * a property.
 **/
public interface PropertyEditorRegistratorHandler {

	/**
	 * Call this if you want to make it possible for the user to edit this value.
	 * @param property the property to register
	 **/
	public void registerEditor(DiagramProperty<?> property);

}
