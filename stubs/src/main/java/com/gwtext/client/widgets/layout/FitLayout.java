// Stands in for GWT-Ext (com.gwtext.client.widgets.layout.FitLayout), on plain GWT widgets.
package com.gwtext.client.widgets.layout;

import com.google.gwt.user.client.ui.Widget;
import com.gwtext.client.widgets.Container;

/**
 * The item fills the container.
 */
public class FitLayout extends ContainerLayout {

	@Override
	public void layoutItem(Container container, Widget item, int index, ColumnLayoutData data) {
		item.setSize("100%", "100%");
	}
}
