/*
 * Lists the three flow kinds an activity can be marked with. Each kind carries a label that both
 * toString and getDisplayString return unchanged.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.activity;

import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.EnumProperty;

public enum FlowTypeActivityMarker implements EnumProperty {
	UNDEFINED("Not defined"), SEQUENCIAL("Sequencial activity"), PARALLEL(
			"Parallel activity");

	/**
	 * The label is fixed for each constant by the constructor, and nothing else assigns it.
	 */
	private String me;

	private FlowTypeActivityMarker(String text) {
		me = text;
	}

	public String toString() {
		return me;
	}

	@Override
	public String getDisplayString() {
		return me;
	}
}
