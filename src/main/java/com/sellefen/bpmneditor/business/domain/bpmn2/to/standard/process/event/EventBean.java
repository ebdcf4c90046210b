package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.FlowNodeBean;

/**
 * Base class of events
 *
 */
public abstract class EventBean extends FlowNodeBean {
	
	/**
	 * Abstract and adds no state; catch and throw events extend it.
	 */
	public EventBean(String id) {
		super(id) ;
	}
	
	/**
	 * Empty constructor only to be able to serialize this class
	 */
	public EventBean() {}

}
