// Stands in for GWT-Ext (com.gwtext.client.widgets.layout.ContainerLayout), on plain GWT widgets.
package com.gwtext.client.widgets.layout;

import com.google.gwt.user.client.ui.Widget;
import com.gwtext.client.widgets.Container;

/**
 * How a container places its items; this default one stacks them.
 */
public class ContainerLayout {

	/**
	 * Places one item, when it is added and on each doLayout.
	 */
	public void layoutItem(Container container, Widget item, int index, ColumnLayoutData data) {
	}
}
