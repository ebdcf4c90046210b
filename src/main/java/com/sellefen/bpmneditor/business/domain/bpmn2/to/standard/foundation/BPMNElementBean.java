package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation;

import com.google.gwt.user.client.rpc.IsSerializable;

/**
 * Root of the beans: every BPMN element can carry a documentation text.
 */
public abstract class BPMNElementBean implements IsSerializable {

	private String documentation;

	public String getDocumentation() {
		return documentation;
	}

	public void setDocumentation(String documentation) {
		this.documentation = documentation;
	}
}
