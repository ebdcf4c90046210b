// Stands in for GWT-Ext (com.gwtext.client.widgets.ToolbarButton), on plain GWT widgets.
package com.gwtext.client.widgets;

import com.gwtext.client.widgets.event.ButtonListenerAdapter;

public class ToolbarButton extends Button {

	public ToolbarButton(String text) {
		super(text);
	}

	public ToolbarButton(String text, ButtonListenerAdapter listener) {
		super(text, listener);
	}
}
