// Stands in for GWT-Ext (com.gwtext.client.widgets.tree.TreeNodeUI), on plain GWT widgets.
package com.gwtext.client.widgets.tree;

/**
 * The drawing of a tree node.
 */
public class TreeNodeUI {

	private final TreeNode node;

	TreeNodeUI(TreeNode node) {
		this.node = node;
	}

	/**
	 * Ticks or clears the node's check box; the node's listeners hear of a change.
	 */
	public void toggleCheck(boolean checked) {
		node.toggleCheck(checked);
	}
}
