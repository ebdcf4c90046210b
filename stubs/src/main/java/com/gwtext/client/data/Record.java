// Stands in for GWT-Ext (com.gwtext.client.data.Record), on plain GWT.
package com.gwtext.client.data;

import java.util.Map;

/**
 * One row of a store: values by field name.
 */
public class Record {

	/** What happened to a record reported by a store. */
	public enum Operation {
		EDIT
	}

	final Map<String, Object> data;
	Store store;

	Record(Map<String, Object> data) {
		this.data = data;
	}

	public String getAsString(String field) {
		Object value = data.get(field);
		return value == null ? null : value.toString();
	}

	/**
	 * Changes a value; the store tells its listeners when the value really changed.
	 */
	public void set(String field, Object value) {
		Object old = data.get(field);
		if (old == null ? value != null : !old.equals(value)) {
			data.put(field, value);
			if (store != null) {
				store.fireUpdate(this);
			}
		}
	}
}
