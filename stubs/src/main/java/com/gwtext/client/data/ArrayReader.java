// Stands in for GWT-Ext (com.gwtext.client.data.ArrayReader), on plain GWT.
package com.gwtext.client.data;

/**
 * Makes records from data rows, a row's values taken by position.
 */
public class ArrayReader {

	private final RecordDef recordDef;

	public ArrayReader(RecordDef recordDef) {
		this.recordDef = recordDef;
	}

	Record[] read(Object[][] rows) {
		Record[] records = new Record[rows.length];
		for (int i = 0; i < rows.length; i++) {
			records[i] = recordDef.createRecord(rows[i]);
		}
		return records;
	}
}
