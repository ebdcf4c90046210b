package com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties;

import com.google.gwt.user.client.ui.HasValue;

/**
 * An interface extending {@link HasValue} with a default value.
 * @param <T> the type that this handler can manage
 */
public interface HasValueAndDefaultValues<T> extends HasValue<T> {
	
	/**
	 * Kept apart from the value so a property can be reset to it.
	 */
	public T getDefaultValue();
	public void setDefaultValue(T newDefaultValue);

}
