/* Stand-in for the maker's BPEL library (not available): an if activity: its condition and activity,
 * then its elseif branches. */
package com.sellefen.easybpel.model.bpel.api.activity;

import com.sellefen.easybpel.model.bpel.api.BPELElement;

import java.net.URI;

public class If extends BPELElement {

	private final BPELElement condition = new BPELElement("condition");

	public If() {
		super("if");
		add(condition);
	}

	public void setCondition(String expression, URI expressionLanguage) {
		condition.setText(expression);
		condition.set("expressionLanguage", expressionLanguage);
	}

	/**
	 * Adds the activity run when the condition holds; a non-null condition replaces the one set.
	 */
	public void addIfActivity(String expression, BPELElement activity) {
		if (expression != null) {
			condition.setText(expression);
		}
		add(activity);
	}
}
