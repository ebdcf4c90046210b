// Stands in for GWT-Ext (com.gwtext.client.widgets.grid.ColumnConfig), on plain GWT widgets.
package com.gwtext.client.widgets.grid;

/**
 * A column showing one field of the records as text.
 */
public class ColumnConfig extends BaseColumnConfig {

	final String dataIndex;
	String id;
	Boolean sortable;
	GridEditor editor;

	public ColumnConfig(String header, String dataIndex, int width) {
		this.header = header;
		this.dataIndex = dataIndex;
		this.width = width;
	}

	public ColumnConfig(String header, String dataIndex, int width, boolean sortable) {
		this(header, dataIndex, width);
		this.sortable = sortable;
	}

	/**
	 * @param renderer always null here: cells show the value as text
	 * @param id the column id, as named by GridPanel.setAutoExpandColumn
	 */
	public ColumnConfig(String header, String dataIndex, int width, boolean sortable, Object renderer, String id) {
		this(header, dataIndex, width, sortable);
		this.id = id;
	}

	public void setEditor(GridEditor editor) {
		this.editor = editor;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public void setWidth(int width) {
		this.width = width;
	}
}
