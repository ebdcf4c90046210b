// Stands in for GWT-Ext (com.gwtext.client.data.IntegerFieldDef), on plain GWT.
package com.gwtext.client.data;

/**
 * An integer field: sorts as a number.
 */
public class IntegerFieldDef extends FieldDef {

	public IntegerFieldDef(String name) {
		super(name);
	}

	Object convert(Object value) {
		if (value == null || value instanceof Integer) {
			return value;
		}
		return value instanceof Number ? ((Number) value).intValue() : Integer.valueOf(value.toString().trim());
	}
}
