// Stands in for GWT-Ext (com.gwtext.client.widgets.layout.CardLayout), on plain GWT widgets.
package com.gwtext.client.widgets.layout;

import com.google.gwt.user.client.ui.Widget;
import com.gwtext.client.widgets.Component;
import com.gwtext.client.widgets.Container;

/**
 * Shows one item at a time, the active one.
 */
public class CardLayout extends ContainerLayout {

	private Container container;
	private int activeIndex;
	private Widget activeItem;

	public void setActiveItem(int index) {
		activeIndex = index;
		if (container != null) {
			container.doLayout();
		}
	}

	public Component getActiveItem() {
		return (Component) activeItem;
	}

	@Override
	public void layoutItem(Container container, Widget item, int index, ColumnLayoutData data) {
		this.container = container;
		item.setVisible(index == activeIndex);
		if (index == activeIndex) {
			activeItem = item;
		}
	}
}
