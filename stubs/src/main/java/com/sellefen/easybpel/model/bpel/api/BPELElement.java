/* Stand-in for the maker's BPEL library (not available): an element of a WS-BPEL 2.0 process: its tag,
 * attributes (text or qualified names), text and child elements, written to DOM in that order. */
package com.sellefen.easybpel.model.bpel.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.XMLConstants;
import javax.xml.namespace.QName;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class BPELElement {

	public static final String NS = "http://docs.oasis-open.org/wsbpel/2.0/process/executable";

	private final String tag;

	private final Map<String, Object> attributes = new LinkedHashMap<String, Object>();

	private final List<BPELElement> children = new ArrayList<BPELElement>();

	private String text;

	public BPELElement(String tag) {
		this.tag = tag;
	}

	public void setName(String name) {
		set("name", name);
	}

	/**
	 * Sets an attribute; a QName value is written as a prefixed name.
	 */
	public void set(String attribute, Object value) {
		attributes.put(attribute, value);
	}

	public Object get(String attribute) {
		return attributes.get(attribute);
	}

	public void setText(String text) {
		this.text = text;
	}

	public void add(BPELElement child) {
		children.add(child);
	}

	/**
	 * Adds the values of the attribute in this element and its descendants to the set.
	 */
	public void collect(String attribute, Set<String> values) {
		if (attributes.get(attribute) != null) {
			values.add(attributes.get(attribute).toString());
		}
		for (BPELElement child : children) {
			child.collect(attribute, values);
		}
	}

	/**
	 * Appends this element and its children to the parent node (a document or an element).
	 */
	public Element write(Node parent) {
		Document doc = parent.getNodeType() == Node.DOCUMENT_NODE ? (Document) parent : parent.getOwnerDocument();
		Element e = doc.createElementNS(NS, tag);
		parent.appendChild(e);
		for (Map.Entry<String, Object> attribute : attributes.entrySet()) {
			Object value = attribute.getValue();
			if (value instanceof QName) {
				value = prefix(e, ((QName) value).getNamespaceURI()) + ":" + ((QName) value).getLocalPart();
			}
			if (value != null) {
				e.setAttribute(attribute.getKey(), value.toString());
			}
		}
		if (text != null) {
			e.appendChild(doc.createTextNode(text));
		}
		for (BPELElement child : children) {
			child.write(e);
		}
		return e;
	}

	/**
	 * The prefix bound to the namespace, declared on the root element when there is none yet.
	 */
	private static String prefix(Element e, String namespace) {
		String prefix = e.lookupPrefix(namespace);
		if (prefix == null) {
			Element root = e.getOwnerDocument().getDocumentElement();
			prefix = "ns" + root.getAttributes().getLength();
			root.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:" + prefix, namespace);
		}
		return prefix;
	}
}
