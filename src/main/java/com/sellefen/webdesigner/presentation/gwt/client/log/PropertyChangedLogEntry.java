/*
 * Keeps the property with its value before and after a change. Undo writes back the old value and
 * redo writes the new one, each through setObjectValue with true.
 */
package com.sellefen.webdesigner.presentation.gwt.client.log;

import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;

/**
 * A property value change; undo and redo set the old and the new value back, with events, so
 * the view follows.
 */
public class PropertyChangedLogEntry extends AbstractLogEntry {

	/**
	 * Undo and redo write to this stored property object; the element instance is only used for
	 * the description.
	 */
	private DiagramProperty<?> property;
	private Object oldValue;
	private Object newValue;

	public PropertyChangedLogEntry(DiagramElementInstance elementInstance, DiagramProperty<?> property, Object oldValue, Object newValue) {
		super(elementInstance);
		this.property = property;
		this.oldValue = oldValue;
		this.newValue = newValue;
	}

	public DiagramProperty<?> getProperty() {
		return property;
	}

	public Object getNewValue() {
		return newValue;
	}

	@Override
	public void undo() {
		property.setObjectValue(oldValue, true);
	}

	@Override
	public void redo() {
		property.setObjectValue(newValue, true);
	}

	@Override
	public String getDescription() {
		// A property named "width" on a type named "Box" gives "Change width of Box".
		return "Change " + property.getName() + " of " + getElementInstance().getElementType().getName();
	}
}
