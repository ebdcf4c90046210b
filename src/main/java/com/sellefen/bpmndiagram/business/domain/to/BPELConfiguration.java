package com.sellefen.bpmndiagram.business.domain.to;

import java.io.Serializable;

/**
 * Settings of the BPEL process generated from a CPat
 */
public class BPELConfiguration implements Serializable {

	private String endPointName;

	public void setEndPointName(String endPointName) {
		this.endPointName = endPointName;
	}
}
