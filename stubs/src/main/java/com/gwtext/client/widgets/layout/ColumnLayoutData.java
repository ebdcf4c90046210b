// Stands in for GWT-Ext (com.gwtext.client.widgets.layout.ColumnLayoutData), on plain GWT widgets.
package com.gwtext.client.widgets.layout;

/**
 * The share (0 to 1) of the container's width an item takes in a ColumnLayout.
 */
public class ColumnLayoutData {

	final double columnWidth;

	public ColumnLayoutData(double columnWidth) {
		this.columnWidth = columnWidth;
	}
}
