/* Stand-in for the maker's BPEL library (not available): a variable of a process, typed by a WSDL message. */
package com.sellefen.easybpel.model.bpel.api.variable;

import com.sellefen.easybpel.model.bpel.api.BPELElement;

import javax.xml.namespace.QName;

public class BPELVariable extends BPELElement {

	private final QName qName;

	public BPELVariable(QName qName, QName messageType) {
		super("variable");
		this.qName = qName;
		setName(qName.getLocalPart());
		set("messageType", messageType);
	}

	public QName getQName() {
		return qName;
	}

	public QName getMessageType() {
		return (QName) get("messageType");
	}
}
