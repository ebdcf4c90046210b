/* Stand-in for the maker's BPEL library (not available): an invoke activity. */
package com.sellefen.easybpel.model.bpel.impl.activity;

import com.sellefen.easybpel.model.bpel.api.BPELElement;
import com.sellefen.easybpel.model.bpel.executable.TInvoke;

import javax.xml.namespace.QName;

public class InvokeImpl extends BPELElement {

	public InvokeImpl(TInvoke model, BPELElement parent) {
		super("invoke");
	}

	public void setPartnerLink(String partnerLink) {
		set("partnerLink", partnerLink);
	}

	public void setInterface(QName portType) {
		set("portType", portType);
	}

	public void setOperation(String operation) {
		set("operation", operation);
	}

	public void setInputVariable(String variable) {
		set("inputVariable", variable);
	}

	public void setOutputVariable(String variable) {
		set("outputVariable", variable);
	}
}
