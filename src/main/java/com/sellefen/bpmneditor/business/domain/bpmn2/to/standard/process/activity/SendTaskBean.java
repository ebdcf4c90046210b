/*
 * Fixes its task type to the send kind on construction and holds the operation and message
 * references, which ServerToClient fills with beans it built earlier or with null.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.Constants;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.MessageBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.service.OperationBean;

/**
 * Task that sends a message.
 *
 */
public class SendTaskBean extends TaskBean {

	private OperationBean operation;
	private MessageBean message;

	/**
	 * Uses the no-argument super constructor, so the id is set later.
	 */
	public SendTaskBean() {
		setTaskType(Constants.TaskType.SEND_TASK);
	}

	public OperationBean getOperation() {
		return operation;
	}

	public void setOperation(OperationBean operation) {
		this.operation = operation;
	}

	public MessageBean getMessage() {
		return message;
	}

	public void setMessage(MessageBean message) {
		this.message = message;
	}
}
