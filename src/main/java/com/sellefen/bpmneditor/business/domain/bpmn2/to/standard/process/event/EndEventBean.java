package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event;

/**
 * The bean that must be used to transfer informations of an end event
 *
 */
public class EndEventBean extends ThrowEventBean {

	/**
	 * With this constructor results starts empty.
	 */
	public EndEventBean(String id) {
		super(id) ;
	}
	
	/**
	 * Empty constructor only to be able to serialize this class
	 */
	public EndEventBean() {}
}
