// Stands in for GWT-Ext (com.gwtext.client.data.event.StoreListenerAdapter), on plain GWT.
package com.gwtext.client.data.event;

import com.gwtext.client.data.Record;
import com.gwtext.client.data.Store;

/**
 * Hears of changes to a store.
 */
public class StoreListenerAdapter {

	/** A value of a record was changed. */
	public void onUpdate(Store store, Record record, Record.Operation operation) {
	}

	/** Records were loaded, inserted or sorted. */
	public void onDataChanged(Store store) {
	}
}
