package com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties;

import java.util.HashMap;

/**
 * Clones property values through the handler registered for their class; values of other
 * classes are returned as they are.
 */
public class PropertyHelper {

	private static HashMap<Class<?>, PropertyValueCloneHandler<?>> cloneHandlers = new HashMap<Class<?>, PropertyValueCloneHandler<?>>();

	public static <T> void registerPropertyValueCloneHandler(Class<T> clazz, PropertyValueCloneHandler<T> handler) {
		cloneHandlers.put(clazz, handler);
	}

	public static Object getClonedValue(Object value) {
		PropertyValueCloneHandler<?> handler = value == null ? null : cloneHandlers.get(value.getClass());
		return handler == null ? value : handler.getClonedValue(value);
	}
}
