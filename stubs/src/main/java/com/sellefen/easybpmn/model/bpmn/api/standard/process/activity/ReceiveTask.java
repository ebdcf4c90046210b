/* Stand-in for the maker's BPMN 2.0 model library (not available): a receive task: the message it waits for,
 * its operation and whether it starts the process. */
package com.sellefen.easybpmn.model.bpmn.api.standard.process.activity;

import com.sellefen.easybpmn.model.bpmn.api.standard.common.Message;
import com.sellefen.easybpmn.model.bpmn.api.standard.service.Operation;

public class ReceiveTask extends Task {

	private Operation operation;

	private Message message;

	private boolean instanctiate;

	public Operation getOperation() {
		return operation;
	}

	public void setOperation(Operation operation) {
		this.operation = operation;
	}

	public Message getMessage() {
		return message;
	}

	public void setMessage(Message message) {
		this.message = message;
	}

	public boolean isInstanctiate() {
		return instanctiate;
	}

	public void setInstanctiate(boolean instanctiate) {
		this.instanctiate = instanctiate;
	}
}
