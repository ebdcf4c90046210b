package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BaseElementBean;

/**
 * The bean that must be used to transfer informations of a partner role
 *
 */
public class PartnerRoleBean extends BaseElementBean {

	/**
	 * No empty default here: name is null under both constructors until setName runs.
	 */
	private String name;
	
	public PartnerRoleBean(String id) {
		super(id) ;
	}
	
	/**
	 * Empty constructor only to be able to serialize this class
	 */
	public PartnerRoleBean() {}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
