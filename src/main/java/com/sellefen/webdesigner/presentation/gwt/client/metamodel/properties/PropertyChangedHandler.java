package com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties;

/**
 * The PropertyChangedHandler interface can be used to attach handlers to property
 * value changes.
 *
 * @param <T> the type of the property
 */
public interface PropertyChangedHandler<T> {

	/**
	 * Triggered by the DiagramProperty when its value is changed.
	 * @param property the changed property
	 * @param oldValue the old value
	 * @param newValue the new value
	 */
	public void onChange(DiagramProperty<T> property, T oldValue, T newValue);
}
