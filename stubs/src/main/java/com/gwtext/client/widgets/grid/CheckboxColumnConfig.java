// Stands in for GWT-Ext (com.gwtext.client.widgets.grid.CheckboxColumnConfig), on plain GWT widgets.
package com.gwtext.client.widgets.grid;

/**
 * A column of check boxes that select the rows in a CheckboxSelectionModel.
 */
public class CheckboxColumnConfig extends BaseColumnConfig {

	final CheckboxSelectionModel selectionModel;

	public CheckboxColumnConfig(CheckboxSelectionModel selectionModel) {
		this.selectionModel = selectionModel;
		width = 24;
	}
}
