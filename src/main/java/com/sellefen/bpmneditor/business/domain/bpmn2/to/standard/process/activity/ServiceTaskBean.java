/*
 * Fixes its task type to the service kind on construction and holds the service name, kept by
 * ServerToClient as the local part only, and the operation bean it calls.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.Constants;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.service.OperationBean;

/**
 * Task performed by a service operation.
 *
 */
public class ServiceTaskBean extends TaskBean {

	/**
	 * A plain local name, with no namespace.
	 */
	private String serviceName;
	private OperationBean operation;

	public ServiceTaskBean() {
		setTaskType(Constants.TaskType.SERVICE_TASK);
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public OperationBean getOperation() {
		return operation;
	}

	public void setOperation(OperationBean operation) {
		this.operation = operation;
	}
}
