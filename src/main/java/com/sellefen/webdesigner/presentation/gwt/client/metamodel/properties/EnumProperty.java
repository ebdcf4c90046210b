package com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties;

/**
 * Supplies the label shown for an enum property value instead of its raw name.
 */
public interface EnumProperty {

	/**
	 * Gets the name used when this enum property is displayed.
	 * @return the name in display string.
	 */
	public String getDisplayString();
}
