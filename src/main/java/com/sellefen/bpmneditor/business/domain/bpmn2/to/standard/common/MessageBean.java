package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BaseElementBean;

/**
 * The bean that must be used to transfer informations of a message
 *
 */
public class MessageBean extends BaseElementBean {

	private String name;
	private ItemDefinitionBean itemDefinition;

	public MessageBean(String id) {
		super(id);
	}

	/**
	 * Empty constructor only to be able to serialize this class
	 */
	public MessageBean() {}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ItemDefinitionBean getItemDefinition() {
		return itemDefinition;
	}

	public void setItemDefinition(ItemDefinitionBean itemDefinition) {
		this.itemDefinition = itemDefinition;
	}
}
