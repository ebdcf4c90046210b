// Stands in for GWT-Ext (com.gwtext.client.widgets.form.Radio), on plain GWT widgets.
package com.gwtext.client.widgets.form;

import com.google.gwt.dom.client.Document;
import com.google.gwt.user.client.DOM;

/**
 * A radio button with its label; the radio buttons of the page form one group.
 */
public class Radio extends Field {

	public Radio(String label) {
		super(DOM.createLabel());
		addStyleName("x-form-radio");
		getElement().appendChild(DOM.createInputRadio("x-form-radio"));
		getElement().appendChild(Document.get().createTextNode(label));
	}
}
