// Stands in for GWT-Ext (com.gwtext.client.core.SortDir), on plain GWT.
package com.gwtext.client.core;

/**
 * A sort direction.
 */
public class SortDir {

	public static final SortDir ASC = new SortDir();

	private SortDir() {
	}
}
