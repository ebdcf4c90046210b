// Stands in for GWT-Ext (com.gwtext.client.widgets.grid.GridView), on plain GWT widgets.
package com.gwtext.client.widgets.grid;

/**
 * How a grid lays out its rows.
 */
public class GridView {

	int scrollOffset;
	boolean forceFit;

	/**
	 * Room kept right of the rows, in pixels.
	 */
	public void setScrollOffset(int scrollOffset) {
		this.scrollOffset = scrollOffset;
	}

	/**
	 * Stretches the columns over the grid's width.
	 */
	public void setForceFit(boolean forceFit) {
		this.forceFit = forceFit;
	}
}
