/* Stand-in for the maker's BPEL library (not available): a receive activity. */
package com.sellefen.easybpel.model.bpel.impl.activity;

import com.sellefen.easybpel.model.bpel.api.BPELElement;
import com.sellefen.easybpel.model.bpel.executable.TReceive;

import javax.xml.namespace.QName;

public class ReceiveImpl extends BPELElement {

	public ReceiveImpl(TReceive model, BPELElement parent) {
		super("receive");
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
		set("variable", variable);
	}

	public String getInputVariable() {
		return (String) get("variable");
	}

	public void setMessageExchange(String messageExchange) {
		set("messageExchange", messageExchange);
	}
}
