// Stands in for GWT-Ext (com.gwtext.client.widgets.form.ComboBox), on plain GWT widgets.
package com.gwtext.client.widgets.form;

import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.OptionElement;
import com.google.gwt.dom.client.SelectElement;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.Event;
import com.gwtext.client.data.Record;
import com.gwtext.client.data.Store;
import com.gwtext.client.widgets.form.event.ComboBoxListenerAdapter;
import com.gwtext.client.widgets.form.event.TextFieldListenerAdapter;

import java.util.ArrayList;

/**
 * A drop-down list (a native select) of the records of a store: the display field shows, the
 * value field (else the display field) is the value. The field label heads the list as an empty
 * choice. Picking an entry tells the listeners' onSelect.
 */
public class ComboBox extends TextField {

	public static final String LOCAL = "local";
	public static final String ALL = "all";

	private final String fieldLabel;
	private Store store;
	private String displayField;
	private String valueField;

	public ComboBox() {
		this(null, null);
	}

	public ComboBox(String fieldLabel) {
		this(fieldLabel, null);
	}

	public ComboBox(String fieldLabel, String name) {
		super(DOM.createSelect());
		addStyleName("x-combo-list");
		this.fieldLabel = fieldLabel;
		if (name != null) {
			getElement().setPropertyString("name", name);
		}
		sinkEvents(Event.ONCHANGE);
	}

	public void setStore(Store store) {
		this.store = store;
	}

	public void setDisplayField(String displayField) {
		this.displayField = displayField;
	}

	public void setValueField(String valueField) {
		this.valueField = valueField;
	}

	/**
	 * A native select always lists every record of the local store and takes no typed text, which
	 * is what the next five settings ask for; they change nothing.
	 */
	public void setMode(String mode) {
	}

	public void setTriggerAction(String triggerAction) {
	}

	public void setForceSelection(boolean forceSelection) {
	}

	public void setReadOnly(boolean readOnly) {
	}

	public void setEditable(boolean editable) {
	}

	/**
	 * Fills the list from the store each time the field is put on the page.
	 */
	@Override
	protected void onLoad() {
		String value = getValue();
		SelectElement select = getElement().cast();
		select.setInnerHTML("");
		select.add(option(fieldLabel == null ? "" : fieldLabel, ""), null);
		if (store != null) {
			for (Record record : store.getRecords()) {
				String text = record.getAsString(displayField);
				select.add(option(text, valueField == null ? text : record.getAsString(valueField)), null);
			}
		}
		setValue(value);
		super.onLoad();
		for (TextFieldListenerAdapter listener : new ArrayList<TextFieldListenerAdapter>(listeners)) {
			if (listener instanceof ComboBoxListenerAdapter) {
				((ComboBoxListenerAdapter) listener).onShow(this);
			}
		}
	}

	@Override
	public void onBrowserEvent(Event event) {
		super.onBrowserEvent(event);
		int index = getElement().<SelectElement>cast().getSelectedIndex() - 1;
		if (event.getTypeInt() == Event.ONCHANGE && index >= 0) {
			Record record = store.getRecords()[index];
			for (TextFieldListenerAdapter listener : new ArrayList<TextFieldListenerAdapter>(listeners)) {
				if (listener instanceof ComboBoxListenerAdapter) {
					((ComboBoxListenerAdapter) listener).onSelect(this, record, index);
				}
			}
		}
	}

	private static OptionElement option(String text, String value) {
		OptionElement option = Document.get().createOptionElement();
		option.setText(text);
		option.setValue(value);
		return option;
	}
}
