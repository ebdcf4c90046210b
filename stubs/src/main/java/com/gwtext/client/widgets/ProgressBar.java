// Stands in for GWT-Ext (com.gwtext.client.widgets.ProgressBar), on plain GWT widgets.
package com.gwtext.client.widgets;

import com.google.gwt.user.client.DOM;

/**
 * A progress bar with a text on it.
 */
public class ProgressBar extends BoxComponent {

	public ProgressBar() {
		super(DOM.createDiv());
		setStyleName("x-progress-wrap");
	}

	public void setText(String text) {
		getElement().setInnerText(text);
	}
}
