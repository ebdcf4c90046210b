// Stands in for GWT-Ext (com.gwtext.client.widgets.grid.CheckboxSelectionModel), on plain GWT widgets.
package com.gwtext.client.widgets.grid;

import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.user.client.ui.CheckBox;
import com.gwtext.client.data.Record;

import java.util.ArrayList;
import java.util.List;

/**
 * The records whose check box is ticked, in the order they were ticked.
 */
public class CheckboxSelectionModel {

	private final List<Record> selections = new ArrayList<Record>();

	public Record[] getSelections() {
		return selections.toArray(new Record[selections.size()]);
	}

	CheckBox checkBox(final Record record) {
		CheckBox box = new CheckBox();
		box.setStyleName("x-grid-row-checker");
		box.setValue(selections.contains(record));
		box.addValueChangeHandler(new ValueChangeHandler<Boolean>() {
			public void onValueChange(ValueChangeEvent<Boolean> event) {
				selections.remove(record);
				if (event.getValue()) {
					selections.add(record);
				}
			}
		});
		return box;
	}
}
