// Stands in for GWT-Ext (com.gwtext.client.widgets.form.event.ComboBoxListenerAdapter), on plain GWT.
package com.gwtext.client.widgets.form.event;

import com.gwtext.client.data.Record;
import com.gwtext.client.widgets.Component;
import com.gwtext.client.widgets.form.ComboBox;

public class ComboBoxListenerAdapter extends TextFieldListenerAdapter {

	/** An entry of the list was picked: its record and its index in the store. */
	public void onSelect(ComboBox comboBox, Record record, int index) {
	}

	/** The list was put on the page. */
	public void onShow(Component component) {
	}
}
