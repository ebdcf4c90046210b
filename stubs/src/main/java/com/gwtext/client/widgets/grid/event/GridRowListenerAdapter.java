// Stands in for GWT-Ext (com.gwtext.client.widgets.grid.event.GridRowListenerAdapter), on plain GWT.
package com.gwtext.client.widgets.grid.event;

import com.gwtext.client.core.EventObject;
import com.gwtext.client.widgets.grid.GridPanel;

public class GridRowListenerAdapter {

	/** A row was clicked; rowIndex is the record's index in the store. */
	public void onRowClick(GridPanel grid, int rowIndex, EventObject e) {
	}
}
