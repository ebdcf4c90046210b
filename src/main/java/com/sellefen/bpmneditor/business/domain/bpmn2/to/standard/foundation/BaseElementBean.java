package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation;

/**
 * Base of the beans that are identified by an id
 *
 */
public abstract class BaseElementBean extends BPMNElementBean {

	private String id;

	public BaseElementBean(String id) {
		this.id = id;
	}

	/**
	 * Empty constructor only to be able to serialize this class
	 */
	public BaseElementBean() {}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
