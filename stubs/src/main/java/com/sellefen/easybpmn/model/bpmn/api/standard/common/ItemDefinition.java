/* Stand-in for the maker's BPMN 2.0 model library (not available): an item definition, structured by an element of an
 * imported schema. */
package com.sellefen.easybpmn.model.bpmn.api.standard.common;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.jaxb.TItemKind;

import org.ow2.easywsdl.schema.api.Element;

public class ItemDefinition extends BPMNElement {

	private boolean collection;

	private TItemKind itemKind;

	private Element element;

	public boolean isCollection() {
		return collection;
	}

	public void setCollection(boolean collection) {
		this.collection = collection;
	}

	public TItemKind getItemKind() {
		return itemKind;
	}

	public void setItemKind(TItemKind itemKind) {
		this.itemKind = itemKind;
	}

	public Element getElement() {
		return element;
	}

	public void setElement(Element element) {
		this.element = element;
	}
}
