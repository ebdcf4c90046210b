/* Stand-in for the maker's BPMN 2.0 model library (not available): a message, with the item definition of its content. */
package com.sellefen.easybpmn.model.bpmn.api.standard.common;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;

public class Message extends BPMNElement {

	private ItemDefinition itemDefinition;

	public ItemDefinition newItemDefinition() {
		return new ItemDefinition();
	}

	public ItemDefinition getItemDefinition() {
		return itemDefinition;
	}

	public void setItemDefinition(ItemDefinition itemDefinition) {
		this.itemDefinition = itemDefinition;
	}
}
