/* Stand-in for the maker's BPMN 2.0 model library (not available): a collaboration: its pools and the message flows
 * between them. */
package com.sellefen.easybpmn.model.bpmn.api.standard.collaboration;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.FlowNode;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.MessageFlow;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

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

	/**
	 * The first flow node of that name in the lanes of the pools' processes, or null.
	 */
	public FlowNode getFlowNode(QName qName) {
		for (Pool pool : pools) {
			if (pool.getProcess() != null) {
				for (LaneSet laneSet : pool.getProcess().getLaneSets()) {
					FlowNode node = find(laneSet, qName);
					if (node != null) {
						return node;
					}
				}
			}
		}
		return null;
	}

	private static FlowNode find(LaneSet laneSet, QName qName) {
		for (Lane lane : laneSet.getLanes()) {
			FlowNode node = find(lane.getFlowNodes(), qName);
			if (node == null && lane.getChildLaneSet() != null) {
				node = find(lane.getChildLaneSet(), qName);
			}
			if (node != null) {
				return node;
			}
		}
		return null;
	}
}
