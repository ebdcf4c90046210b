// Stands in for GWT-Ext (com.gwtext.client.widgets.form.event.TextFieldListenerAdapter), on plain GWT.
package com.gwtext.client.widgets.form.event;

import com.gwtext.client.widgets.Component;
import com.gwtext.client.widgets.form.Field;

public class TextFieldListenerAdapter {

	/** The field got the focus. */
	public void onFocus(Field field) {
	}

	/** The field was put on the page for the first time. */
	public void onRender(Component component) {
	}
}
