// Stands in for GWT-Ext (com.gwtext.client.widgets.tree.event.TreePanelListenerAdapter), on plain GWT.
package com.gwtext.client.widgets.tree.event;

import com.gwtext.client.core.EventObject;
import com.gwtext.client.dd.DragData;
import com.gwtext.client.dd.DragDrop;
import com.gwtext.client.widgets.tree.DropNodeCallback;
import com.gwtext.client.widgets.tree.TreeNode;
import com.gwtext.client.widgets.tree.TreePanel;

public class TreePanelListenerAdapter {

	/** The text of a node was clicked. */
	public void onClick(TreeNode node, EventObject e) {
	}

	/**
	 * A node is dropped onto target ("append": as its child). Returning false refuses the drop;
	 * dropNodeCallback may name another node to add instead.
	 */
	public boolean doBeforeNodeDrop(TreePanel treePanel, TreeNode target, DragData dragData, String point, DragDrop source, TreeNode dropNode, DropNodeCallback dropNodeCallback) {
		return true;
	}
}
