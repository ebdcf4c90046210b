package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.GraphicElementBean;

/**
 * Base type of the named graphic elements that make up a flow
 *
 */
public abstract class FlowElementBean extends GraphicElementBean {

	private String name ;
	
	/**
	 * Starts name as an empty string, while the no-argument constructor leaves it null, so readers
	 * of name must allow for both.
	 */
	public FlowElementBean(String id) {
		super(id) ;
		name = "" ;
	}
	
	/**
	 * Empty constructor only to be able to serialize this class
	 */
	public FlowElementBean() {}

	//-----Getters/Setters-----//

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
