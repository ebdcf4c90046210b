package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.data;

/**
 * A data object: a sheet.
 */
public class DataObjectElement extends AbstractDataElement {

	public DataObjectElement(String id, String name, int x, int y) {
		super(id, name, x, y, SHEET);
	}
}
