// Stands in for GWT-Ext (com.gwtext.client.widgets.form.FormPanel), on plain GWT widgets.
package com.gwtext.client.widgets.form;

import com.gwtext.client.core.Position;
import com.gwtext.client.widgets.Panel;

/**
 * A panel of form fields. The fields show their labels themselves (radio text, list heading),
 * so the label alignment and width have nothing to place.
 */
public class FormPanel extends Panel {

	public FormPanel(Position labelAlign) {
		addStyleName("x-form");
	}

	public void setLabelWidth(int labelWidth) {
	}
}
