/* Stand-in for the maker's WSDL/XSD library (not available): an element declaration (name and type). */
package org.ow2.easywsdl.schema.api;

import javax.xml.namespace.QName;

public class Element {

	private QName qName;

	private Type type;

	public QName getQName() {
		return qName;
	}

	public void setQName(QName qName) {
		this.qName = qName;
	}

	public Type getType() {
		return type;
	}

	public void setType(Type type) {
		this.type = type;
	}
}
