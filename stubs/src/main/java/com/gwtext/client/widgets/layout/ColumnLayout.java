// Stands in for GWT-Ext (com.gwtext.client.widgets.layout.ColumnLayout), on plain GWT widgets.
package com.gwtext.client.widgets.layout;

import com.google.gwt.user.client.ui.Widget;
import com.gwtext.client.widgets.Container;

/**
 * Items side by side, each as wide as its share of the container.
 */
public class ColumnLayout extends ContainerLayout {

	@Override
	public void layoutItem(Container container, Widget item, int index, ColumnLayoutData data) {
		item.addStyleName("x-column");
		if (data != null) {
			item.setWidth(data.columnWidth * 100 + "%");
		}
	}
}
