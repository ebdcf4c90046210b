// Stands in for GWT-Ext (com.gwtext.client.widgets.MessageBox), on plain GWT widgets.
package com.gwtext.client.widgets;

import com.google.gwt.user.client.ui.Label;
import com.gwtext.client.core.EventObject;
import com.gwtext.client.widgets.event.ButtonListenerAdapter;

/**
 * Message windows.
 */
public class MessageBox {

	public static void alert(String message) {
		alert("", message);
	}

	/**
	 * Shows the message in a modal window, closed by its OK button.
	 */
	public static void alert(String title, String message) {
		final Window window = new Window();
		window.addStyleName("x-msg-box");
		window.setTitle(title);
		window.setModal(true);
		window.setWidth(300);
		Label text = new Label(message);
		text.setStyleName("x-msg-box-text");
		window.add(text);
		window.addButton(new Button("OK", new ButtonListenerAdapter() {
			@Override
			public void onClick(Button button, EventObject e) {
				window.close();
			}
		}));
		window.show();
	}
}
