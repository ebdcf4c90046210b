// Stands in for GWT-Ext (com.gwtext.client.data.StringFieldDef), on plain GWT.
package com.gwtext.client.data;

public class StringFieldDef extends FieldDef {

	public StringFieldDef(String name) {
		super(name);
	}

	Object convert(Object value) {
		return value == null ? null : value.toString();
	}
}
