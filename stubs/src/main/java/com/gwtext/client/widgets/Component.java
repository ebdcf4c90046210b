// Stands in for GWT-Ext (com.gwtext.client.widgets.Component), on plain GWT widgets.
package com.gwtext.client.widgets;

import com.google.gwt.dom.client.Element;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.ComplexPanel;
import com.gwtext.client.core.ExtElement;

/**
 * Base of the widgets: a GWT panel over one element, so that it can hold child widgets.
 */
public class Component extends ComplexPanel {

	protected Component(Element element) {
		setElement(element);
	}

	public ExtElement getEl() {
		return new ExtElement(getElement());
	}

	/**
	 * The element id; one is made up when none was set.
	 */
	public String getId() {
		if (getElement().getId().length() == 0) {
			getElement().setId(DOM.createUniqueId());
		}
		return getElement().getId();
	}

	public void setId(String id) {
		getElement().setId(id);
	}

	public void show() {
		setVisible(true);
	}

	public void hide() {
		setVisible(false);
	}

	/**
	 * Takes the component off the page.
	 */
	public void destroy() {
		removeFromParent();
	}

	public void enable() {
		setDisabled(false);
	}

	public void disable() {
		setDisabled(true);
	}

	public void setDisabled(boolean disabled) {
		getElement().setPropertyBoolean("disabled", disabled);
		setStyleName("x-item-disabled", disabled);
	}
}
