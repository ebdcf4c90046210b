// Stands in for GWT-Ext (com.gwtext.client.widgets.form.TextField), on plain GWT widgets.
package com.gwtext.client.widgets.form;

import com.google.gwt.dom.client.Element;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.Event;
import com.gwtext.client.widgets.form.event.TextFieldListenerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A text input. Its listeners hear when it is first put on the page and each time it gets the
 * focus.
 */
public class TextField extends Field {

	final List<TextFieldListenerAdapter> listeners = new ArrayList<TextFieldListenerAdapter>();
	private boolean rendered;

	public TextField() {
		this(DOM.createInputText());
		addStyleName("x-form-text");
	}

	protected TextField(Element element) {
		super(element);
		sinkEvents(Event.ONFOCUS);
	}

	public void addListener(TextFieldListenerAdapter listener) {
		listeners.add(listener);
	}

	public void setValue(String value) {
		getElement().setPropertyString("value", value);
	}

	public String getValue() {
		return getElement().getPropertyString("value");
	}

	@Override
	protected void onLoad() {
		super.onLoad();
		if (!rendered) {
			rendered = true;
			for (TextFieldListenerAdapter listener : new ArrayList<TextFieldListenerAdapter>(listeners)) {
				listener.onRender(this);
			}
		}
	}

	@Override
	public void onBrowserEvent(Event event) {
		super.onBrowserEvent(event);
		if (event.getTypeInt() == Event.ONFOCUS) {
			for (TextFieldListenerAdapter listener : new ArrayList<TextFieldListenerAdapter>(listeners)) {
				listener.onFocus(this);
			}
		}
	}
}
