// Stands in for GWT-Ext (com.gwtext.client.widgets.grid.BaseColumnConfig), on plain GWT widgets.
package com.gwtext.client.widgets.grid;

/**
 * A column of a grid.
 */
public abstract class BaseColumnConfig {

	String header = "";
	int width;
	boolean hidden;
}
