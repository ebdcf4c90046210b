/* Stand-in for the maker's BPMN 2.0 model library (not available): a message flow between flow nodes of two pools. */
package com.sellefen.easybpmn.model.bpmn.api.standard.common;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;

public class MessageFlow extends BPMNElement {

	private Message message;

	private FlowNode source;

	private FlowNode target;

	public Message getMessage() {
		return message;
	}

	public void setMessage(Message message) {
		this.message = message;
	}

	public FlowNode getSource() {
		return source;
	}

	public void setSource(FlowNode source) {
		this.source = source;
	}

	public FlowNode getTarget() {
		return target;
	}

	public void setTarget(FlowNode target) {
		this.target = target;
	}
}
