// Stands in for GWT-Ext (com.gwtext.client.widgets.grid.GridEditor), on plain GWT widgets.
package com.gwtext.client.widgets.grid;

import com.gwtext.client.widgets.form.TextField;

/**
 * The field that edits the cells of a column.
 */
public class GridEditor {

	final TextField field;

	public GridEditor(TextField field) {
		this.field = field;
	}
}
