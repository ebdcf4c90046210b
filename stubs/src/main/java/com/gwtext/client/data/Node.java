// Stands in for GWT-Ext (com.gwtext.client.data.Node), on plain GWT.
package com.gwtext.client.data;

import com.google.gwt.user.client.DOM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A node of a tree: an id, attributes and child nodes.
 */
public class Node {

	private String id = DOM.createUniqueId();
	private final Map<String, Object> attributes = new HashMap<String, Object>();
	protected Node parent;
	protected final List<Node> children = new ArrayList<Node>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setAttribute(String name, Object value) {
		attributes.put(name, value);
	}

	/**
	 * The attribute as text (an enum gives its name).
	 */
	public String getAttribute(String name) {
		Object value = attributes.get(name);
		return value == null ? null : value.toString();
	}

	public Object getAttributeAsObject(String name) {
		return attributes.get(name);
	}

	public Node getParentNode() {
		return parent;
	}

	public Node[] getChildNodes() {
		return children.toArray(new Node[children.size()]);
	}

	/**
	 * The ids from the root down to this node, each after a '/'.
	 */
	public String getPath() {
		return (parent == null ? "" : parent.getPath()) + "/" + id;
	}

	/**
	 * Moves the node here, out of its former parent.
	 */
	public void appendChild(Node node) {
		if (node.parent != null) {
			node.parent.removeChild(node);
		}
		node.parent = this;
		children.add(node);
	}

	public void removeChild(Node node) {
		if (children.remove(node)) {
			node.parent = null;
		}
	}
}
