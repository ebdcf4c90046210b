// Stands in for GWT-Ext (com.gwtext.client.data.SimpleStore), on plain GWT.
package com.gwtext.client.data;

/**
 * A store over in-memory rows of text fields.
 */
public class SimpleStore extends Store {

	public SimpleStore(String[] fields, Object[][] data) {
		super(new MemoryProxy(data), new ArrayReader(new RecordDef(stringFields(fields))));
	}

	/**
	 * One field, one row per value.
	 */
	public SimpleStore(String field, String[] values) {
		this(new String[] { field }, rows(values));
	}

	private static FieldDef[] stringFields(String[] names) {
		FieldDef[] fields = new FieldDef[names.length];
		for (int i = 0; i < names.length; i++) {
			fields[i] = new StringFieldDef(names[i]);
		}
		return fields;
	}

	private static Object[][] rows(String[] values) {
		Object[][] rows = new Object[values.length][];
		for (int i = 0; i < values.length; i++) {
			rows[i] = new Object[] { values[i] };
		}
		return rows;
	}
}
