/* Stand-in for the maker's WSDL/XSD library (not available): an XML schema type, known by its qualified name. */
package org.ow2.easywsdl.schema.api;

import javax.xml.namespace.QName;

public class Type {

	private QName qName;

	public QName getQName() {
		return qName;
	}

	public void setQName(QName qName) {
		this.qName = qName;
	}
}
