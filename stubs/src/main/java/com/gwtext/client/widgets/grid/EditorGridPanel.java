// Stands in for GWT-Ext (com.gwtext.client.widgets.grid.EditorGridPanel), on plain GWT widgets.
package com.gwtext.client.widgets.grid;

import com.google.gwt.event.dom.client.BlurEvent;
import com.google.gwt.event.dom.client.BlurHandler;
import com.google.gwt.event.dom.client.ChangeEvent;
import com.google.gwt.event.dom.client.ChangeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.gwtext.client.data.Record;
import com.gwtext.client.widgets.form.TextField;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid whose cells of columns with an editor are edited in place: after that many clicks on the
 * cell, its editor field takes the cell; a change or leaving the field writes the value into the
 * record.
 */
public class EditorGridPanel extends GridPanel {

	private int clicksToEdit = 2;
	private int clicks;
	private int lastRecord = -1;
	private int lastColumn = -1;
	private TextField editor;
	private Record editedRecord;
	private String editedField;
	private final List<HandlerRegistration> editorHandlers = new ArrayList<HandlerRegistration>();

	public void setClicksToEdit(int clicksToEdit) {
		this.clicksToEdit = clicksToEdit;
	}

	/**
	 * Edits the cell of the record of this index, in the column of this index of the column model.
	 */
	public void startEditing(int row, int col) {
		stopEditing();
		BaseColumnConfig column = getColumnModel().columns[col];
		if (!(column instanceof ColumnConfig) || ((ColumnConfig) column).editor == null) {
			return;
		}
		editor = ((ColumnConfig) column).editor.field;
		editedRecord = getStore().getRecords()[row];
		editedField = ((ColumnConfig) column).dataIndex;
		table.setWidget(rowRecords.indexOf(row), shown.indexOf(column), editor);
		editor.setValue(editedRecord.getAsString(editedField));
		editorHandlers.add(editor.addDomHandler(new ChangeHandler() {
			public void onChange(ChangeEvent event) {
				stopEditing();
			}
		}, ChangeEvent.getType()));
		editorHandlers.add(editor.addDomHandler(new BlurHandler() {
			public void onBlur(BlurEvent event) {
				stopEditing();
			}
		}, BlurEvent.getType()));
		editor.getElement().focus();
	}

	/**
	 * Writes the edited value into its record and shows the cell as text again.
	 */
	public void stopEditing() {
		if (editor == null) {
			return;
		}
		TextField field = editor;
		editor = null;
		for (HandlerRegistration handler : editorHandlers) {
			handler.removeHandler();
		}
		editorHandlers.clear();
		editedRecord.set(editedField, field.getValue());
		refreshRow(editedRecord);
	}

	@Override
	void onCellClick(int record, int column) {
		clicks = record == lastRecord && column == lastColumn ? clicks + 1 : 1;
		lastRecord = record;
		lastColumn = column;
		if (clicks >= clicksToEdit && editor == null) {
			startEditing(record, column);
		}
	}
}
