package com.sellefen.webdesigner.presentation.gwt.client.metamodel;

import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.PropertyChangedHandler;
import com.google.gwt.event.logical.shared.ValueChangeHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * The properties of a diagram or of an element, in groups, and the handlers told of their
 * changes.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class DiagramModel {

	private List<DiagramModelGroup> modelGroups = new ArrayList<DiagramModelGroup>();
	private ArrayList<PropertyChangedHandler> propertyChangedHandlers = new ArrayList<PropertyChangedHandler>();

	public void addModelGroup(DiagramModelGroup group) {
		modelGroups.add(group);
	}

	/**
	 * Live list.
	 */
	public List<DiagramModelGroup> getModelGroups() {
		return modelGroups;
	}

	/**
	 * The first property of that name in any group, or null.
	 */
	public DiagramProperty getPropertyByName(String name) {
		for (DiagramModelGroup group : modelGroups) {
			DiagramProperty property = group.getPropertyByName(name);
			if (property != null) {
				return property;
			}
		}
		return null;
	}

	public void addPropertyChangedHandler(PropertyChangedHandler handler) {
		propertyChangedHandlers.add(handler);
	}

	public ArrayList<PropertyChangedHandler> getPropertyChangedHandlers() {
		return propertyChangedHandlers;
	}

	/**
	 * A model of the same groups whose properties, at their default values, are bound to the
	 * instance. A model that handles value changes is made a handler of each new property.
	 */
	public DiagramModel createNewInstanceOfModel(DiagramElementInstance instance) {
		DiagramModel model = new DiagramModel();
		for (DiagramModelGroup group : modelGroups) {
			DiagramModelGroup newGroup = new DiagramModelGroup(group.getName());
			for (DiagramProperty<?> property : group.getProperties()) {
				DiagramProperty newProperty = property.createNewInstanceOfProperty(instance);
				if (this instanceof ValueChangeHandler) {
					newProperty.addValueChangeHandler((ValueChangeHandler) this);
				}
				newGroup.addProperty(newProperty);
			}
			model.addModelGroup(newGroup);
		}
		return model;
	}
}
