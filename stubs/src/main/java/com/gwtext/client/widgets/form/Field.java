// Stands in for GWT-Ext (com.gwtext.client.widgets.form.Field), on plain GWT widgets.
package com.gwtext.client.widgets.form;

import com.google.gwt.dom.client.Element;
import com.gwtext.client.widgets.BoxComponent;

/**
 * A form field over one input element.
 */
public class Field extends BoxComponent {

	protected Field(Element element) {
		super(element);
		setStyleName("x-form-field");
	}
}
