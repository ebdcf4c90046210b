/* Stand-in for the maker's BPMN 2.0 model library (not available): a service task: the service and operation it calls. */
package com.sellefen.easybpmn.model.bpmn.api.standard.process.activity;

import com.sellefen.easybpmn.model.bpmn.api.standard.service.Operation;

import javax.xml.namespace.QName;

public class ServiceTask extends Task {

	private QName serviceName;

	private Operation operation;

	public QName getServiceName() {
		return serviceName;
	}

	public void setServiceName(QName serviceName) {
		this.serviceName = serviceName;
	}

	public Operation getOperation() {
		return operation;
	}

	public void setOperation(Operation operation) {
		this.operation = operation;
	}
}
