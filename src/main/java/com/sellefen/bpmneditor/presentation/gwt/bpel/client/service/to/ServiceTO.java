/*
 * Holds one service's name, its operations grouped by interface name, and the WSDLInfo it belongs
 * to. Both add methods write into the same map, and getOperations returns that map itself rather
 * than a copy.
 */
package com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class ServiceTO implements Serializable {

	private String serviceName;
	private Map<String, ArrayList<OperationTO>> operations;
	private WSDLInfo parentInfo;

	public ServiceTO(String serviceName) {
		this.serviceName = serviceName;
		operations = new HashMap<String, ArrayList<OperationTO>>();
	}

	public ServiceTO() {
		operations = new HashMap<String, ArrayList<OperationTO>>();
	}

	/**
	 * Replaces any list already stored under itfName with a copy of the given collection, then
	 * points every operation back at this service.
	 */
	public void addInterface(String itfName, Collection<OperationTO> operations) {
		this.operations.put(itfName, new ArrayList<OperationTO>(operations));
		for (OperationTO op : operations) {
			op.setParentService(this);
		}
	}

	/**
	 * Appends to the interface's list, creating it on first use; unlike addInterface, this leaves
	 * the operation's parent service unset.
	 */
	public void addOperation(String itfName, OperationTO operation) {
		ArrayList<OperationTO> ops = operations.get(itfName);
		if (ops == null) {
			ops = new ArrayList<OperationTO>();
			operations.put(itfName, ops);
		}
		ops.add(operation);
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public Map<String, ArrayList<OperationTO>> getOperations() {
		return operations;
	}

	public void setOperations(Map<String, ArrayList<OperationTO>> operations) {
		this.operations = operations;
	}

	public WSDLInfo getParentInfo() {
		return parentInfo;
	}

	public void setParentInfo(WSDLInfo parentInfo) {
		this.parentInfo = parentInfo;
	}

}
