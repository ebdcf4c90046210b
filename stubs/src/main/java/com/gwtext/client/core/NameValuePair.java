// Stands in for GWT-Ext (com.gwtext.client.core.NameValuePair), on plain GWT.
package com.gwtext.client.core;

/**
 * A name and its value.
 */
public class NameValuePair {

	private final String name;
	private final String value;

	public NameValuePair(String name, String value) {
		this.name = name;
		this.value = value;
	}
}
