package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common;

/**
 * Base type of the flow elements that can be source or target of a flow
 *
 */
public abstract class FlowNodeBean extends FlowElementBean {
	
	/**
	 * Adds no state; name starts empty as in FlowElementBean.
	 */
	public FlowNodeBean(String id) {
		super(id) ;
	}
	
	/**
	 * Empty constructor only to be able to serialize this class
	 */
	public FlowNodeBean() {}

}
