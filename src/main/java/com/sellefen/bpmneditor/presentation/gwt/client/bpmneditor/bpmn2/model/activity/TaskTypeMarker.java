/*
 * Enumerates the task types a task can be marked as, each with a label returned by both
 * getDisplayString and toString. fromDisplayString maps a label back to its constant.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.activity;

import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.EnumProperty;

public enum TaskTypeMarker implements EnumProperty {
	NONE("None"), SEND("Send task"), RECEIVE("Receive task"), USER("User task"), MANUAL(
			"Manual task"), BUSINESS_RULE("Business rule"), SERVICE("Service"), SCRIPT(
			"Script");

	private String display;

	private TaskTypeMarker(String text) {
		display = text;
	}

	@Override
	public String getDisplayString() {
		return display;
	}

	@Override
	public String toString() {
		return display;
	}

	/**
	 * Scans values() in order, comparing labels exactly. For example, "Send task" gives SEND,
	 * while "send task", "SEND" or null match nothing and return null.
	 */
	public static TaskTypeMarker fromDisplayString(String ds) {
		for (TaskTypeMarker ttm : values()) {
			if (ttm.display.equals(ds)) {
				return ttm;
			}
		}
		return null;
	}
}
