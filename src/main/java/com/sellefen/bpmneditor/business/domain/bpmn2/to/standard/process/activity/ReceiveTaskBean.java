/*
 * Sets its task type to the receive kind on construction and holds, through plain accessors, the
 * instantiate flag, operation and message that ServerToClient resolves from its bean map.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.Constants;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.MessageBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.service.OperationBean;

/**
 * Task that waits for a message; it may start a process instance.
 *
 */
public class ReceiveTaskBean extends TaskBean {

	/**
	 * False by default, so a task built without setInstanciate does not start an instance.
	 */
	private boolean instanciate;
	private OperationBean operation;
	private MessageBean message;

	public ReceiveTaskBean() {
		setTaskType(Constants.TaskType.RECEIVE_TASK);
	}

	public boolean isInstanciate() {
		return instanciate;
	}

	public void setInstanciate(boolean instanciate) {
		this.instanciate = instanciate;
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
