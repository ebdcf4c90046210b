// Stands in for GWT-Ext (com.gwtext.client.widgets.tree.TreeNode), on plain GWT widgets.
package com.gwtext.client.widgets.tree;

import com.google.gwt.dom.client.Element;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.DragEndEvent;
import com.google.gwt.event.dom.client.DragEndHandler;
import com.google.gwt.event.dom.client.DragOverEvent;
import com.google.gwt.event.dom.client.DragOverHandler;
import com.google.gwt.event.dom.client.DragStartEvent;
import com.google.gwt.event.dom.client.DragStartHandler;
import com.google.gwt.event.dom.client.DropEvent;
import com.google.gwt.event.dom.client.DropHandler;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.user.client.ui.CheckBox;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.Label;
import com.gwtext.client.data.Node;
import com.gwtext.client.widgets.tree.event.TreeNodeListenerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a TreePanel, drawn as a row (expand button, check box when checked is set, icon,
 * text) above its children. Its text can be dragged (HTML5 drag and drop) onto a node of a tree
 * that takes drops.
 */
public class TreeNode extends Node {

	final FlowPanel ui = new FlowPanel();
	final FlowPanel row = new FlowPanel();
	private final Label toggle = new Label();
	private final Image icon = new Image();
	private final Label text = new Label();
	private final FlowPanel childrenPanel = new FlowPanel();
	private CheckBox check;
	private boolean expanded;
	boolean allowDrag = true;
	boolean allowDrop = true;
	/** The tree, when this node is its root. */
	TreePanel tree;
	private final List<TreeNodeListenerAdapter> listeners = new ArrayList<TreeNodeListenerAdapter>();

	public TreeNode() {
		this("");
	}

	public TreeNode(String text) {
		ui.setStyleName("x-tree-node");
		row.setStyleName("x-tree-node-el");
		toggle.setStyleName("x-tree-ec");
		icon.setStyleName("x-tree-node-icon");
		icon.setVisible(false);
		this.text.setStyleName("x-tree-node-text");
		childrenPanel.setStyleName("x-tree-node-ct");
		row.add(toggle);
		row.add(icon);
		row.add(this.text);
		ui.add(row);
		ui.add(childrenPanel);
		setText(text);
		update();
		toggle.addClickHandler(new ClickHandler() {
			public void onClick(ClickEvent event) {
				setExpanded(!expanded);
			}
		});
		// Only a click on the text selects the node and tells the tree, unlike Ext, where a click
		// anywhere on the node's row other than its expand button or check box counts as a node
		// click.
		this.text.addClickHandler(new ClickHandler() {
			public void onClick(ClickEvent event) {
				if (getOwnerTree() != null) {
					getOwnerTree().nodeClicked(TreeNode.this);
				}
			}
		});
		// Only the text can start a drag in this stub, unlike Ext, where a drag can start from any
		// part of the node's row.
		this.text.getElement().setDraggable(Element.DRAGGABLE_TRUE);
		this.text.addDragStartHandler(new DragStartHandler() {
			public void onDragStart(DragStartEvent event) {
				TreePanel owner = getOwnerTree();
				if (owner == null || !(owner.enableDrag || owner.enableDD) || !allowDrag) {
					event.preventDefault();
					return;
				}
				event.setData("text", getText());
				TreePanel.dragNode = TreeNode.this;
			}
		});
		this.text.addDragEndHandler(new DragEndHandler() {
			public void onDragEnd(DragEndEvent event) {
				TreePanel.dragNode = null;
			}
		});
		// The whole row takes drops, so a node shown by its icon alone can be a target
		row.addDomHandler(new DragOverHandler() {
			public void onDragOver(DragOverEvent event) {
				if (getOwnerTree() != null && getOwnerTree().accepts(TreeNode.this)) {
					event.preventDefault();
				}
			}
		}, DragOverEvent.getType());
		row.addDomHandler(new DropHandler() {
			public void onDrop(DropEvent event) {
				event.preventDefault();
				if (getOwnerTree() != null) {
					getOwnerTree().drop(TreeNode.this);
				}
			}
		}, DropEvent.getType());
	}

	public String getText() {
		return text.getText();
	}

	public void setText(String text) {
		this.text.setText(text);
	}

	/**
	 * The url of the icon shown before the text; none when null.
	 */
	public void setIcon(String icon) {
		this.icon.setVisible(icon != null);
		if (icon != null) {
			this.icon.setUrl(icon);
		}
	}

	public void setTooltip(String tooltip) {
		row.setTitle(tooltip);
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
		update();
	}

	public void expand() {
		setExpanded(true);
	}

	/**
	 * Gives the node a check box, ticked or not.
	 */
	public void setChecked(boolean checked) {
		if (check == null) {
			check = new CheckBox();
			check.addValueChangeHandler(new ValueChangeHandler<Boolean>() {
				public void onValueChange(ValueChangeEvent<Boolean> event) {
					fireCheckChanged(event.getValue());
				}
			});
			row.insert(check, 1);
		}
		check.setValue(checked);
	}

	public TreeNodeUI getUI() {
		return new TreeNodeUI(this);
	}

	public void setAllowDrag(boolean allowDrag) {
		this.allowDrag = allowDrag;
	}

	public void setAllowDrop(boolean allowDrop) {
		this.allowDrop = allowDrop;
	}

	public void addListener(TreeNodeListenerAdapter listener) {
		listeners.add(listener);
	}

	@Override
	public void appendChild(Node node) {
		super.appendChild(node);
		childrenPanel.add(((TreeNode) node).ui);
		update();
	}

	@Override
	public void removeChild(Node node) {
		super.removeChild(node);
		((TreeNode) node).ui.removeFromParent();
		update();
	}

	/**
	 * Ticks or clears the check box, telling the listeners when it changes.
	 */
	void toggleCheck(boolean checked) {
		if (check != null && check.getValue() != checked) {
			check.setValue(checked);
			fireCheckChanged(checked);
		}
	}

	void collectChecked(List<TreeNode> checked) {
		if (check != null && check.getValue()) {
			checked.add(this);
		}
		for (Node child : children) {
			((TreeNode) child).collectChecked(checked);
		}
	}

	/**
	 * Whether the node is this one or below it.
	 */
	boolean contains(TreeNode node) {
		for (TreeNode n = node; n != null; n = (TreeNode) n.parent) {
			if (n == this) {
				return true;
			}
		}
		return false;
	}

	private TreePanel getOwnerTree() {
		TreeNode root = this;
		while (root.parent != null) {
			root = (TreeNode) root.parent;
		}
		return root.tree;
	}

	private void fireCheckChanged(boolean checked) {
		for (TreeNodeListenerAdapter listener : new ArrayList<TreeNodeListenerAdapter>(listeners)) {
			listener.onCheckChanged(this, checked);
		}
	}

	private void update() {
		toggle.setText(children.isEmpty() ? "" : expanded ? "\u2212" : "+");
		childrenPanel.setVisible(expanded);
	}
}
