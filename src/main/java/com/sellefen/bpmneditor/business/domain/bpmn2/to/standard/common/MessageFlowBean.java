package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.GraphicElementBean;

/**
 * The bean that must be used to transfer informations of a MessageFlow object
 *
 */
public class MessageFlowBean extends GraphicElementBean {

	/**
	 * Unlike FlowElementBean, name gets no empty default here and stays null until setName runs.
	 */
	private String name;
	private MessageBean message;
	/**
	 * Source and target must be flow nodes; both are null until set, so a new flow has no ends.
	 */
	private FlowNodeBean source ;
	private FlowNodeBean target ;

	public MessageFlowBean(String id) {
		super(id) ;
	}	

	/**
	 * Empty constructor only to be able to serialize this class
	 */
	public MessageFlowBean() {}

	//-----Getter/Setter-----//

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public MessageBean getMessage() {
		return message;
	}

	public void setMessage(MessageBean message) {
		this.message = message;
	}

	public FlowNodeBean getSource() {
		return source;
	}

	public void setSource(FlowNodeBean source) {
		this.source = source;
	}

	public FlowNodeBean getTarget() {
		return target;
	}

	public void setTarget(FlowNodeBean target) {
		this.target = target;
	}

}
