// Stands in for GWT-Ext (com.gwtext.client.core.Position), on plain GWT.
package com.gwtext.client.core;

/**
 * Where labels sit beside the fields of a form.
 */
public class Position {

	public static final Position RIGHT = new Position();

	private Position() {
	}
}
