package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.service;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BaseElementBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The bean that must be used to transfer informations of an interface and its operations
 *
 */
public class InterfaceBean extends BaseElementBean {

	private String name;
	private List<OperationBean> operations = new ArrayList<OperationBean>();

	public InterfaceBean(String id) {
		super(id);
	}

	/**
	 * Empty constructor only to be able to serialize this class
	 */
	public InterfaceBean() {}

	public void addOperation(OperationBean op) {
		operations.add(op);
	}

	public void removeOperation(OperationBean op) {
		operations.remove(op);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<OperationBean> getOperations() {
		return operations;
	}
}
