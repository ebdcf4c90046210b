// Stands in for GWT-Ext (com.gwtext.client.widgets.tree.DropNodeCallback), on plain GWT widgets.
package com.gwtext.client.widgets.tree;

/**
 * Lets a drop listener put another node in place of the dropped one.
 */
public class DropNodeCallback {

	TreeNode dropNode;

	DropNodeCallback() {
	}

	public void setDropNode(TreeNode dropNode) {
		this.dropNode = dropNode;
	}
}
