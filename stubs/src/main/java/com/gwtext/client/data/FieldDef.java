// Stands in for GWT-Ext (com.gwtext.client.data.FieldDef), on plain GWT.
package com.gwtext.client.data;

/**
 * A named field of a record, which converts the raw values read into it.
 */
public abstract class FieldDef {

	final String name;

	FieldDef(String name) {
		this.name = name;
	}

	abstract Object convert(Object value);
}
