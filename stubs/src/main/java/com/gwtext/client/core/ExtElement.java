// Stands in for GWT-Ext (com.gwtext.client.core.ExtElement), on plain GWT.
package com.gwtext.client.core;

import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.Element;

/**
 * The element of a component; masking lays a grey sheet (and a message) over it that catches
 * the clicks.
 */
public class ExtElement {

	private final Element element;

	public ExtElement(Element element) {
		this.element = element;
	}

	public void mask() {
		mask(null);
	}

	public void mask(String message) {
		unmask();
		element.appendChild(createDiv("ext-el-mask"));
		if (message != null) {
			element.appendChild(createDiv("ext-el-mask-msg")).setInnerText(message);
		}
	}

	public void unmask() {
		for (String className : new String[] { "ext-el-mask", "ext-el-mask-msg" }) {
			Element child = child(className);
			if (child != null) {
				child.removeFromParent();
			}
		}
	}

	public boolean isMasked() {
		return child("ext-el-mask") != null;
	}

	private Element child(String className) {
		for (Element e = element.getFirstChildElement(); e != null; e = e.getNextSiblingElement()) {
			if (className.equals(e.getClassName())) {
				return e;
			}
		}
		return null;
	}

	private static Element createDiv(String className) {
		Element div = Document.get().createDivElement();
		div.setClassName(className);
		return div;
	}
}
