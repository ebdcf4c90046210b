/*
 * Represents a sequence flow as a flow element that links a source node to a target node and may
 * carry an expression. The three references are assigned separately through setters after
 * construction, so each stays null until it is set.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.FlowElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.ExpressionBean;

public class SequenceFlowBean extends FlowElementBean {
	
	
	/**
	 * Source and target accept any FlowElementBean, and setting them records the link only here,
	 * without changing either node.
	 */
	private FlowElementBean sourceNode;
	private FlowElementBean targetNode;
	/**
	 * Null unless setExpression is called; this class never reads or evaluates it.
	 */
	private ExpressionBean expression;
	
	
	
	public SequenceFlowBean(String id) {
		super(id);
		
	}
	public SequenceFlowBean() {
		super();
		
	}
	public FlowElementBean getSourceNode() {
		return sourceNode;
	}
	public void setSourceNode(FlowElementBean sourceNode) {
		this.sourceNode = sourceNode;
	}
	public FlowElementBean getTargetNode() {
		return targetNode;
	}
	public void setTargetNode(FlowElementBean targetNode) {
		this.targetNode = targetNode;
	}



	


	public ExpressionBean getExpression() {
		return expression;
	}



	public void setExpression(ExpressionBean expression) {
		this.expression = expression;
	}
	
	
	
	
}
