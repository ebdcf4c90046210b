/*
 * Builds a widget for a property on each call to getEditor. The registrator handlers run first,
 * each given the property, so they can add a class-to-widget entry through registerType before the
 * lookup. A registered widget wins. Otherwise the branches are tried in order on the current
 * value, and each new widget is wired to write user changes back with setValue. Any other value
 * falls back to a read-only label of its text.
 */
package com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.editors;

import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.EnumProperty;
import com.google.gwt.event.dom.client.ChangeEvent;
import com.google.gwt.event.dom.client.ChangeHandler;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.user.client.ui.CheckBox;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.ListBox;
import com.google.gwt.user.client.ui.TextBox;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Gives the editor of a property. The registrator handlers first may register an editor for the
 * class of its value; otherwise the value decides: text, check box, list of an enum's values,
 * multiple list of a set's possible elements, or file upload.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class PropertyEditorFactory {

	// Keyed by the exact value class. A registered widget is one shared instance, returned as is
	// for every property whose value has that class.
	private static HashMap<Class<?>, Widget> editors = new HashMap<Class<?>, Widget>();
	private static ArrayList<PropertyEditorRegistratorHandler> registratorHandlers = new ArrayList<PropertyEditorRegistratorHandler>();

	public static void registerType(Class<?> clazz, Widget editor) {
		editors.put(clazz, editor);
	}

	public static void registerPropertyEditorRegistratorHandler(PropertyEditorRegistratorHandler handler) {
		registratorHandlers.add(handler);
	}

	/**
	 * Each editor sets the property's value when the user changes it.
	 */
	public static Widget getEditor(final DiagramProperty property) {
		for (PropertyEditorRegistratorHandler handler : registratorHandlers) {
			handler.registerEditor(property);
		}
		Object value = property.getValue();
		// An exact class match, so a subclass of a registered class falls through to the
		// instanceof branches below.
		if (editors.containsKey(value.getClass())) {
			return editors.get(value.getClass());
		} else if (value instanceof String) {
			TextBox text = new TextBox();
			text.setValue((String) value);
			text.addValueChangeHandler(new ValueChangeHandler<String>() {
				public void onValueChange(ValueChangeEvent<String> event) {
					property.setValue(event.getValue());
				}
			});
			return text;
		} else if (value instanceof Boolean) {
			CheckBox check = new CheckBox();
			check.setValue((Boolean) value);
			check.addValueChangeHandler(new ValueChangeHandler<Boolean>() {
				public void onValueChange(ValueChangeEvent<Boolean> event) {
					property.setValue(event.getValue());
				}
			});
			return check;
		} else if (value instanceof Enum) {
			// Items are added in declaration order, so a list index equals the constant's ordinal.
			// This lets setSelectedIndex use ordinal() and lets the change handler map the index
			// back through constants.
			final Object[] constants = ((Enum) value).getDeclaringClass().getEnumConstants();
			final ListBox list = new ListBox();
			for (Object constant : constants) {
				list.addItem(constant instanceof EnumProperty ? ((EnumProperty) constant).getDisplayString() : constant.toString());
			}
			list.setSelectedIndex(((Enum) value).ordinal());
			list.addChangeHandler(new ChangeHandler() {
				public void onChange(ChangeEvent event) {
					property.setValue(constants[list.getSelectedIndex()]);
				}
			});
			return list;
		} else if (value instanceof DiagramSetType) {
			final DiagramSetType set = (DiagramSetType) value;
			final Object[] elements = set.getGeneriClass().getEnumConstants();
			final ListBox list = new ListBox();
			list.setMultipleSelect(true);
			for (int i = 0; i < elements.length; i++) {
				list.addItem(elements[i].toString());
				list.setItemSelected(i, set.contains(elements[i]));
			}
			list.addChangeHandler(new ChangeHandler() {
				public void onChange(ChangeEvent event) {
					// A fresh set is built from the selected items rather than editing the current
					// one, so the property receives a new value object. With elements A, B and C
					// and items 0 and 2 selected, the new set holds A and C.
					DiagramSetType newSet = new DiagramSetType(set.getGeneriClass());
					for (int i = 0; i < elements.length; i++) {
						if (list.isItemSelected(i)) {
							newSet.add(elements[i]);
						}
					}
					property.setValue(newSet);
				}
			});
			return list;
		} else if (value instanceof File) {
			return new FileEditor(property);
		}
		return new Label(value.toString());
	}
}
