package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.data;

/**
 * A data input: a sheet with a white arrow.
 */
public class DataInputElement extends AbstractDataElement {

	public DataInputElement(String id, String name, int x, int y) {
		super(id, name, x, y, SHEET + "M3 6H9V3L14 8L9 13V10H3Z M4 7H10V5.4L12.6 8L10 10.6V9H4Z");
	}
}
