package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.data;

/**
 * A collection of data objects: a sheet with three bars.
 */
public class CollectionDataObjectElement extends AbstractDataElement {

	public CollectionDataObjectElement(String id, String name, int x, int y) {
		super(id, name, x, y, SHEET + "M10 30H12V37H10Z M14 30H16V37H14Z M18 30H20V37H18Z");
	}
}
