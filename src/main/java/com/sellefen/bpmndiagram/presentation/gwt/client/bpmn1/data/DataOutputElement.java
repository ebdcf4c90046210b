package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.data;

/**
 * A data output: a sheet with a black arrow.
 */
public class DataOutputElement extends AbstractDataElement {

	public DataOutputElement(String id, String name, int x, int y) {
		super(id, name, x, y, SHEET + "M3 6H9V3L14 8L9 13V10H3Z");
	}
}
