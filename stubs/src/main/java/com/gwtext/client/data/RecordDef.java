// Stands in for GWT-Ext (com.gwtext.client.data.RecordDef), on plain GWT.
package com.gwtext.client.data;

import java.util.HashMap;
import java.util.Map;

/**
 * The fields of a record, in the order of the values of a data row.
 */
public class RecordDef {

	private final FieldDef[] fields;

	public RecordDef(FieldDef[] fields) {
		this.fields = fields;
	}

	public Record createRecord(Object[] values) {
		Map<String, Object> data = new HashMap<String, Object>();
		for (int i = 0; i < fields.length; i++) {
			data.put(fields[i].name, fields[i].convert(i < values.length ? values[i] : null));
		}
		return new Record(data);
	}
}
