/* Stand-in for the maker's WSDL/XSD library (not available): an operation input or output: its name, message
 * name and the schema element of the message's single part. */
package org.ow2.easywsdl.wsdl.api.abstractItf;

import javax.xml.namespace.QName;

import org.ow2.easywsdl.schema.api.Element;

public class AbsItfParam {

	private String name;

	private QName messageName;

	private Element element;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public QName getMessageName() {
		return messageName;
	}

	public void setMessageName(QName messageName) {
		this.messageName = messageName;
	}

	public Element getElement() {
		return element;
	}

	public void setElement(Element element) {
		this.element = element;
	}
}
