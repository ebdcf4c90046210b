// Stands in for GWT-Ext (com.gwtext.client.widgets.layout.HorizontalLayout), on plain GWT widgets.
package com.gwtext.client.widgets.layout;

import com.google.gwt.dom.client.Style.Unit;
import com.google.gwt.user.client.ui.Widget;
import com.gwtext.client.widgets.Container;

/**
 * Items in a row, this many pixels apart.
 */
public class HorizontalLayout extends ContainerLayout {

	private final int spacing;

	public HorizontalLayout(int spacing) {
		this.spacing = spacing;
	}

	@Override
	public void layoutItem(Container container, Widget item, int index, ColumnLayoutData data) {
		item.addStyleName("x-column");
		item.getElement().getStyle().setMarginRight(spacing, Unit.PX);
	}
}
