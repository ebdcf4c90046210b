package com.sellefen.bpmndiagram.business.domain.util;

import com.sellefen.bpmndiagram.business.domain.to.CPat;
import com.sellefen.bpmndiagram.business.domain.to.Constants;
import com.sellefen.bpmndiagram.business.domain.to.Flow;
import com.sellefen.bpmndiagram.business.domain.to.FlowNode;
import com.sellefen.bpmndiagram.business.domain.to.Lane;
import com.sellefen.bpmndiagram.business.domain.to.Pool;

import java.util.ArrayList;

/**
 * Walks a CPat as soon as it is built, calling hooks that do nothing until overridden: each pool,
 * then its lanes, then their flow nodes (visitFlowNode, then the hook of the node's type). The
 * flows come last, once every node has been visited; each is visited from its source.
 */
public abstract class CPatVisitor {

	public CPatVisitor(CPat cpat) {
		ArrayList<FlowNode> nodes = new ArrayList<FlowNode>();
		for (Pool pool : cpat.getParticipant()) {
			visitPool(pool);
			for (Lane lane : pool.getLanes()) {
				visitLane(lane);
				for (FlowNode node : lane.getServices()) {
					visitFlowNode(node);
					if (node.getType() == Constants.BPMNObjectType.Task) {
						visitTask(node);
					} else if (node.getType() == Constants.BPMNObjectType.MessageEvent) {
						visitMessageEvent(node);
					} else if (node.getType() == Constants.BPMNObjectType.DataBaseExclusiveGateway) {
						visitDataBasedExclusiveGateway(node);
					} else if (node.getType() == Constants.BPMNObjectType.EmptyEndEvent) {
						visitEmptyEndEvent(node);
					}
					nodes.add(node);
				}
			}
		}
		for (FlowNode node : nodes) {
			for (Flow flow : node.getOutgoingSeqFlow()) {
				visitSequenceFlow(flow);
			}
			for (Flow flow : node.getOutgoingMsgFlow()) {
				visitMessageFlow(flow);
			}
		}
	}

	public void visitPool(Pool pool) {}

	public void visitLane(Lane lane) {}

	public void visitFlowNode(FlowNode flowNode) {}

	public void visitTask(FlowNode task) {}

	public void visitMessageEvent(FlowNode messageEvent) {}

	public void visitDataBasedExclusiveGateway(FlowNode gateway) {}

	public void visitEmptyEndEvent(FlowNode endEvent) {}

	public void visitSequenceFlow(Flow flow) {}

	public void visitMessageFlow(Flow flow) {}
}
