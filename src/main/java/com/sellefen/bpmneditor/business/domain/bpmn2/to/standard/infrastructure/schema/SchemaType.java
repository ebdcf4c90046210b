package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.schema;

import com.google.gwt.user.client.rpc.IsSerializable;

/**
 * A schema type, known by its name.
 */
public class SchemaType implements IsSerializable {

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
