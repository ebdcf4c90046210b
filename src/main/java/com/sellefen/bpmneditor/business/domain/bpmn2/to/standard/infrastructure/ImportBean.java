/*
 * Carries one import of the definitions to the client as three strings: import type, location and
 * namespace, each null when the server model had none.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BPMNElementBean;

/**
 * The bean that must be used to transfer informations of an import
 *
 */
public class ImportBean extends BPMNElementBean {

	/**
	 * Filled from the server value's toString form.
	 */
	private String importType;
	private String location;
	private String namespace;

	public String getImportType() {
		return importType;
	}

	public void setImportType(String importType) {
		this.importType = importType;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getNamespace() {
		return namespace;
	}

	public void setNamespace(String namespace) {
		this.namespace = namespace;
	}
}
