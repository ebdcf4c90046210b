/* Stand-in for the maker's BPMN 2.0 model library (not available): an assignment from one expression to another. */
package com.sellefen.easybpmn.model.bpmn.api.standard.process.data;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;

public class Assignement extends BPMNElement {

	private String language;

	private Expression from;

	private Expression to;

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public Expression newExpression() {
		return new Expression();
	}

	public Expression getFrom() {
		return from;
	}

	public void setFrom(Expression from) {
		this.from = from;
	}

	public Expression getTo() {
		return to;
	}

	public void setTo(Expression to) {
		this.to = to;
	}
}
