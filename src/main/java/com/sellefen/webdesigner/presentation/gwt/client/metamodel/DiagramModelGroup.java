package com.sellefen.webdesigner.presentation.gwt.client.metamodel;

import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * A model group is an utility class used to reference properties in groups.
 * Groups don't have any real existence or logic.
 *
 */
public class DiagramModelGroup {

	/**
	 * diagram model group's name.
	 */
	private String name;

	/**
	 * diagram model group's properties.
	 */
	private List<DiagramProperty<?>> properties;

	/**
	 * Constructor
	 * @param name of the group.
	 */
	public DiagramModelGroup(String name) {
		this.name = name;
		this.properties = new ArrayList<DiagramProperty<?>>();
	}

	/** 
	 * Get DiagramModelGroup's name.
	 **/
	public String getName() {
		return name;
	}

	/** 
	 * Get list of properties which are bound to group.
	 **/
	public List<DiagramProperty<?>> getProperties() {
		// Returns the live list; changes made by the caller affect the group.
		return properties;
	}

	/**
	 * Link a property to the group.
	 * @param property the property
	 */
	public void addProperty(DiagramProperty<?> property) {
		properties.add(property);
	}

	/**
	 * Get a property of an element linked to the group by name.
	 * @param name, the property's name.
	 */
	public DiagramProperty<?> getPropertyByName(String name) {
		// Returns the first match in insertion order, or null when none matches; a property with a
		// null name throws NullPointerException here.
		for (DiagramProperty<?> property: properties) {
			if (property.getName().equals(name)) {
				return property;
			}
		}
		return null;
	}
}
