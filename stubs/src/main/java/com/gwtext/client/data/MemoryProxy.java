// Stands in for GWT-Ext (com.gwtext.client.data.MemoryProxy), on plain GWT.
package com.gwtext.client.data;

/**
 * Data rows held in memory, for a store to load.
 */
public class MemoryProxy {

	final Object[][] data;

	public MemoryProxy(Object[][] data) {
		this.data = data;
	}
}
