/* Stand-in for the maker's BPMN 2.0 model library (not available): a collaboration: its pools and the message flows
 * between them. */
package com.sellefen.easybpmn.model.bpmn.api.standard.collaboration;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.MessageFlow;

import java.util.ArrayList;
import java.util.List;

public class Collaboration extends BPMNElement {

	private final List<Pool> pools = new ArrayList<Pool>();

	private final List<MessageFlow> messageFlows = new ArrayList<MessageFlow>();

	public Pool newPool() {
		return new Pool();
	}

	public void addPool(Pool pool) {
		pools.add(pool);
	}

	public List<Pool> getPools() {
		return pools;
	}

	public MessageFlow newMessageFlow() {
		return new MessageFlow();
	}

	public void addMessageFlow(MessageFlow messageFlow) {
		messageFlows.add(messageFlow);
	}

	public List<MessageFlow> getMessageFlows() {
		return messageFlows;
	}
}
