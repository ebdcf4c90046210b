// Stands in for GWT-Ext (com.gwtext.client.widgets.grid.ColumnModel), on plain GWT widgets.
package com.gwtext.client.widgets.grid;

/**
 * The columns of a grid, in order.
 */
public class ColumnModel {

	final BaseColumnConfig[] columns;
	boolean defaultSortable;

	public ColumnModel(BaseColumnConfig[] columns) {
		this.columns = columns;
	}

	/**
	 * Whether a column that does not say sorts on a click on its header.
	 */
	public void setDefaultSortable(boolean defaultSortable) {
		this.defaultSortable = defaultSortable;
	}
}
