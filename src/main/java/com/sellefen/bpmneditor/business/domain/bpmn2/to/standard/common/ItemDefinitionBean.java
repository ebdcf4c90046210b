package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.Constants;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BaseElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.schema.ElementBean;

/**
 * The bean that must be used to transfer informations of an item definition
 */
public class ItemDefinitionBean extends BaseElementBean {

	/**
	 * Defaults to false under both constructors; itemKind and element stay null until their
	 * setters run.
	 */
	private boolean isCollection;
	private Constants.ItemKind itemKind;
	private ElementBean element; 



	public ItemDefinitionBean(String id) {
		super(id) ;
	}	

	/**
	 * Empty constructor only to be able to serialize this class
	 */
	public ItemDefinitionBean() {}

	//-----Getters/Setters-----//

	public boolean isCollection() {
		return isCollection;
	}
	/**
	 * Setter and isCollection together form a boolean bean property named collection.
	 */
	public void setCollection(boolean isCollection) {
		this.isCollection = isCollection;
	}
	public Constants.ItemKind getItemKind() {
		return itemKind;
	}
	public void setItemKind(Constants.ItemKind itemKind) {
		this.itemKind = itemKind;
	}
	public ElementBean getElement() {
		return element;
	}
	public void setElement(ElementBean element) {
		this.element = element;
	}

}
