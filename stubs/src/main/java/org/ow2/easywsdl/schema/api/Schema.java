/* Stand-in for the maker's WSDL/XSD library (not available): an XML schema with its top-level elements and types. */
package org.ow2.easywsdl.schema.api;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

public class Schema {

	private String targetNamespace;

	private final Namespaces namespaces = new Namespaces();

	private final List<Element> elements = new ArrayList<Element>();

	private final List<Type> types = new ArrayList<Type>();

	public String getTargetNamespace() {
		return targetNamespace;
	}

	public void setTargetNamespace(String targetNamespace) {
		this.targetNamespace = targetNamespace;
	}

	public Namespaces getAllNamespaces() {
		return namespaces;
	}

	public Element createElement() {
		return new Element();
	}

	public ComplexType createComplexType() {
		return new ComplexType();
	}

	public void addElement(Element element) {
		elements.add(element);
	}

	public void addType(Type type) {
		types.add(type);
	}

	public List<Element> getElements() {
		return elements;
	}

	public List<Type> getTypes() {
		return types;
	}

	/**
	 * The top-level element with that qualified name, or null.
	 */
	public Element getElement(QName qName) {
		for (Element element : elements) {
			if (qName.equals(element.getQName())) {
				return element;
			}
		}
		return null;
	}

	/**
	 * The top-level type with that qualified name, or null.
	 */
	public Type getType(QName qName) {
		for (Type type : types) {
			if (qName.equals(type.getQName())) {
				return type;
			}
		}
		return null;
	}
}
