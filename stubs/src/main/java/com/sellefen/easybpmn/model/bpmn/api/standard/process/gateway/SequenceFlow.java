/* Stand-in for the maker's BPMN 2.0 model library (not available): a sequence flow and its condition. */
package com.sellefen.easybpmn.model.bpmn.api.standard.process.gateway;

import com.sellefen.easybpmn.model.bpmn.api.standard.common.FlowElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.data.Expression;

public class SequenceFlow extends FlowElement {

	private Expression expression;

	private FlowElement sourceNode;

	private FlowElement targetNode;

	public Expression newExpression() {
		return new Expression();
	}

	public Expression getExpression() {
		return expression;
	}

	public void setExpression(Expression expression) {
		this.expression = expression;
	}

	public FlowElement getSourceNode() {
		return sourceNode;
	}

	public void setSourceNode(FlowElement sourceNode) {
		this.sourceNode = sourceNode;
	}

	public FlowElement getTargetNode() {
		return targetNode;
	}

	public void setTargetNode(FlowElement targetNode) {
		this.targetNode = targetNode;
	}
}
