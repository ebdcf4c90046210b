// Stands in for GWT-Ext (com.gwtext.client.widgets.form.FieldSet), on plain GWT widgets.
package com.gwtext.client.widgets.form;

import com.gwtext.client.widgets.Panel;

/**
 * A framed group of fields under a title.
 */
public class FieldSet extends Panel {

	public FieldSet(String title) {
		super(title);
		addStyleName("x-fieldset");
	}
}
