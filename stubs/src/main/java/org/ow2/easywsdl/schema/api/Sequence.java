/* Stand-in for the maker's WSDL/XSD library (not available): the element sequence of a complex type. */
package org.ow2.easywsdl.schema.api;

import java.util.ArrayList;
import java.util.List;

public class Sequence {

	private final List<Element> elements = new ArrayList<Element>();

	public Element createElement() {
		return new Element();
	}

	public void addElement(Element element) {
		elements.add(element);
	}

	public List<Element> getElements() {
		return elements;
	}
}
