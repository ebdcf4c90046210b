/* Stand-in for the maker's BPMN 2.0 model library (not available): the root of all model elements: id, name and
 * documentation. */
package com.sellefen.easybpmn.model.bpmn.api;

import java.util.List;

import javax.xml.namespace.QName;

import org.ow2.easywsdl.schema.api.Documentation;

public class BPMNElement {

	private String id;

	private String name;

	private Documentation documentation;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Documentation createDocumentation() {
		return new Documentation();
	}

	public Documentation getDocumentation() {
		return documentation;
	}

	public void setDocumentation(Documentation documentation) {
		this.documentation = documentation;
	}

	/**
	 * The first element of the list whose name is the local part of the qualified name, or null.
	 */
	protected static <T extends BPMNElement> T find(List<T> elements, QName qName) {
		for (T element : elements) {
			if (qName.getLocalPart().equals(element.getName())) {
				return element;
			}
		}
		return null;
	}
}
