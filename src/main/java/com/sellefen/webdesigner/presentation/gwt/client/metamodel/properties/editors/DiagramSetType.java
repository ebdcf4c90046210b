package com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.editors;

import java.util.HashSet;

/**
 *
 * Generified set class for properties using sets.
 *
 * @param <Z> what is the set generified with.
 */
public class DiagramSetType<Z> extends HashSet<Z> {

	/**
	 * Class in the generified type.
	 */
	private Class<?> clazz;

	/**
	 * Constructor
	 * @param clazz of the generified type.
	 */
	public DiagramSetType(Class<Z> clazz) {
		// Stores the element class because the type parameter is erased at runtime.
		this.clazz = clazz;
	}

	/**
	 * Retrieve the generified type's class.
	 */
	public Class<?> getGeneriClass() {
		return this.clazz;
	}
}
