/*
 * Holds a message event definition. Its constructors tag the inherited type as a message
 * definition, and its own state is the message's qualified name, kept as a plain string.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.definition;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.Constants;

public class MessageEventDefinitionBean extends EventDefinitionBean  {

	
	/**
	 * Null until setMessageQName is called; the name is neither split nor validated here.
	 */
	private String messageQName;



	
	public MessageEventDefinitionBean(String id) {
		super(id);
		this.setType(Constants.EventDefinitionType.MESSAGE_EVENT_DEFINITION);
		
	}
	
	public MessageEventDefinitionBean() {
		super();
		this.setType(Constants.EventDefinitionType.MESSAGE_EVENT_DEFINITION);
		
	}


	public String getMessageQName() {
		return messageQName;
	}

	public void setMessageQName(String messageQName) {
		this.messageQName = messageQName;
	}

	
	
}
