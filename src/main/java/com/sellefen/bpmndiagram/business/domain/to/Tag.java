/*
 * Serializable keyword whose toString returns its name, or null until setName is called.
 */
package com.sellefen.bpmndiagram.business.domain.to;

import java.io.Serializable;

/**
 * A keyword of a CPat
 */
public class Tag implements Serializable {

	private String name;

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
