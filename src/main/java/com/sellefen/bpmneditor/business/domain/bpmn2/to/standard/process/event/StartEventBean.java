package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event;

/**
 * The bean that must be used to transfer informations of a start event
 *
 */
public class StartEventBean extends CatchEventBean {

	/**
	 * With this constructor triggers starts empty.
	 */
	public StartEventBean(String id) {
		super(id) ;
	}
	
	/**
	 * Empty constructor only to be able to serialize this class
	 */
	public StartEventBean() {}
}
