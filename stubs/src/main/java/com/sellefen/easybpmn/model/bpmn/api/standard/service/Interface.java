/* Stand-in for the maker's BPMN 2.0 model library (not available): an interface and its operations. */
package com.sellefen.easybpmn.model.bpmn.api.standard.service;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;

import java.util.ArrayList;
import java.util.List;

public class Interface extends BPMNElement {

	private final List<Operation> operations = new ArrayList<Operation>();

	public Operation newOperation() {
		return new Operation();
	}

	public void addOperation(Operation operation) {
		operations.add(operation);
	}

	public List<Operation> getOperations() {
		return operations;
	}
}
