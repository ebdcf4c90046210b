// Stands in for GWT-Ext (com.gwtext.client.widgets.tree.event.TreeNodeListenerAdapter), on plain GWT.
package com.gwtext.client.widgets.tree.event;

import com.gwtext.client.data.Node;

public class TreeNodeListenerAdapter {

	/** The node's check box was ticked or cleared. */
	public void onCheckChanged(Node node, boolean checked) {
	}
}
