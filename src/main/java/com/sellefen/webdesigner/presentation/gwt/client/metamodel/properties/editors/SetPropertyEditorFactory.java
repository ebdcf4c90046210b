package com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.editors;

/**
 * 
 * <p>Property editor factory for set properties.</p>
 *
 */
public class SetPropertyEditorFactory extends PropertyEditorFactory {
	
}
