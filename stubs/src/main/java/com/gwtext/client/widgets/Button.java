// Stands in for GWT-Ext (com.gwtext.client.widgets.Button), on plain GWT widgets.
package com.gwtext.client.widgets;

import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.Event;
import com.gwtext.client.core.EventObject;
import com.gwtext.client.widgets.event.ButtonListenerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A push button; its listeners hear its clicks in the order they were added.
 */
public class Button extends BoxComponent {

	private final List<ButtonListenerAdapter> listeners = new ArrayList<ButtonListenerAdapter>();

	public Button(String text) {
		super(DOM.createButton());
		setStyleName("x-btn");
		setText(text);
		sinkEvents(Event.ONCLICK);
	}

	public Button(String text, ButtonListenerAdapter listener) {
		this(text);
		addListener(listener);
	}

	public void addListener(ButtonListenerAdapter listener) {
		listeners.add(listener);
	}

	public String getText() {
		return getElement().getInnerText();
	}

	public void setText(String text) {
		getElement().setInnerText(text);
	}

	@Override
	public void onBrowserEvent(Event event) {
		super.onBrowserEvent(event);
		if (event.getTypeInt() == Event.ONCLICK) {
			for (ButtonListenerAdapter listener : new ArrayList<ButtonListenerAdapter>(listeners)) {
				// Each listener gets a new, empty EventObject here, whereas GWT-Ext passes one
				// that wraps the browser event.
				listener.onClick(this, new EventObject());
			}
		}
	}
}
