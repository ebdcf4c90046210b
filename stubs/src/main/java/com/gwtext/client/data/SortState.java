// Stands in for GWT-Ext (com.gwtext.client.data.SortState), on plain GWT.
package com.gwtext.client.data;

import com.gwtext.client.core.SortDir;

/**
 * The field a store sorts by, and the direction.
 */
public class SortState {

	final String field;
	final SortDir direction;

	public SortState(String field, SortDir direction) {
		this.field = field;
		this.direction = direction;
	}
}
