/* Stand-in for the maker's BPMN 2.0 model library (not available): a message event definition, naming its message. */
package com.sellefen.easybpmn.model.bpmn.api.standard.process.event.definition;

import javax.xml.namespace.QName;

public class MessageEventDefinition extends EventDefinition {

	private QName messageQName;

	public MessageEventDefinition() {
		super(Type.MESSAGE_EVENT_DEFINITION);
	}

	public QName getMessageQName() {
		return messageQName;
	}

	public void setMessageQName(QName messageQName) {
		this.messageQName = messageQName;
	}
}
