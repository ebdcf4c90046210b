// Stands in for GWT-Ext (com.gwtext.client.widgets.tree.TreePanel), on plain GWT widgets.
package com.gwtext.client.widgets.tree;

import com.gwtext.client.core.EventObject;
import com.gwtext.client.dd.DragData;
import com.gwtext.client.dd.DragDrop;
import com.gwtext.client.widgets.Panel;
import com.gwtext.client.widgets.tree.event.TreePanelListenerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A panel showing a tree of nodes. With drag enabled its nodes can be dragged; with drag and
 * drop enabled they can also be dropped onto its nodes: the listeners' doBeforeNodeDrop may
 * refuse the drop or put another node in place of the dropped one, which then becomes the last
 * child of the target.
 */
public class TreePanel extends Panel {

	/** The node being dragged, from whichever tree. */
	static TreeNode dragNode;
	private TreeNode root;
	private boolean rootVisible = true;
	boolean enableDD;
	boolean enableDrag;
	private TreeNode selected;
	private final List<TreePanelListenerAdapter> listeners = new ArrayList<TreePanelListenerAdapter>();

	public TreePanel() {
		this("");
	}

	public TreePanel(String title) {
		super(title);
		addStyleName("x-tree");
	}

	public void setRootNode(TreeNode root) {
		if (this.root != null) {
			remove(this.root.ui);
			this.root.tree = null;
		}
		this.root = root;
		root.tree = this;
		root.row.setVisible(rootVisible);
		add(root.ui);
	}

	public TreeNode getRootNode() {
		return root;
	}

	public void setRootVisible(boolean rootVisible) {
		this.rootVisible = rootVisible;
		if (root != null) {
			root.row.setVisible(rootVisible);
		}
	}

	public void setEnableDD(boolean enableDD) {
		this.enableDD = enableDD;
	}

	public void setEnableDrag(boolean enableDrag) {
		this.enableDrag = enableDrag;
	}

	public void addListener(TreePanelListenerAdapter listener) {
		listeners.add(listener);
	}

	/**
	 * The nodes whose check box is ticked, top down.
	 */
	public TreeNode[] getChecked() {
		List<TreeNode> checked = new ArrayList<TreeNode>();
		if (root != null) {
			root.collectChecked(checked);
		}
		return checked.toArray(new TreeNode[checked.size()]);
	}

	void nodeClicked(TreeNode node) {
		if (selected != null) {
			selected.row.removeStyleName("x-tree-selected");
		}
		selected = node;
		node.row.addStyleName("x-tree-selected");
		for (TreePanelListenerAdapter listener : new ArrayList<TreePanelListenerAdapter>(listeners)) {
			listener.onClick(node, new EventObject());
		}
	}

	boolean accepts(TreeNode target) {
		return dragNode != null && enableDD && target.allowDrop && !dragNode.contains(target);
	}

	void drop(TreeNode target) {
		if (!accepts(target)) {
			return;
		}
		TreeNode node = dragNode;
		dragNode = null;
		DropNodeCallback callback = new DropNodeCallback();
		for (TreePanelListenerAdapter listener : new ArrayList<TreePanelListenerAdapter>(listeners)) {
			if (!listener.doBeforeNodeDrop(this, target, new DragData(), "append", new DragDrop(), node, callback)) {
				return;
			}
		}
		target.appendChild(callback.dropNode != null ? callback.dropNode : node);
		target.expand();
	}
}
