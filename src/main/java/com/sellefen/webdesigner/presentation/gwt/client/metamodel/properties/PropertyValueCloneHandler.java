package com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties;

/**
 * 
 * @param <T> the type of value the handler can clone.
 */
public interface PropertyValueCloneHandler<T> {
	
	/**
	 * This function can be called to make a clone of a property's value. When
	 * properties values are changed, values are cloned in order to be passed to
	 * {@link PropertyChangedHandler}.
	 * @param value value to clone.
	 * @return the clone value.
	 */
	public T getClonedValue(Object value);

}
