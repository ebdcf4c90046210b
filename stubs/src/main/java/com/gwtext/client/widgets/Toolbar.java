// Stands in for GWT-Ext (com.gwtext.client.widgets.Toolbar), on plain GWT widgets.
package com.gwtext.client.widgets;

import com.google.gwt.dom.client.Element;
import com.google.gwt.user.client.DOM;

/**
 * A row of buttons.
 */
public class Toolbar extends Component {

	public Toolbar() {
		super(DOM.createDiv());
		setStyleName("x-toolbar");
	}

	public void addButton(ToolbarButton button) {
		Element root = getElement();
		add(button, root);
	}

	/**
	 * Pushes the buttons added after it to the right end.
	 */
	public void addFill() {
		Element fill = DOM.createDiv();
		fill.setClassName("x-toolbar-fill");
		getElement().appendChild(fill);
	}
}
