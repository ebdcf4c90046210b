/*
 * Serializable operation record holding a back-reference to its owning service, written through
 * its single setter.
 */
package com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to;

import java.io.Serializable;

/**
 * An operation of a service interface
 */
public class OperationTO implements Serializable {

	private ServiceTO parentService;

	public void setParentService(ServiceTO parentService) {
		this.parentService = parentService;
	}
}
