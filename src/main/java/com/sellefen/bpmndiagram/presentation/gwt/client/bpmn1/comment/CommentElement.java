package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.comment;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.data.AbstractDataElement;

/**
 * A comment: its text beside an open bracket. It is placed on the drawing like the data views.
 */
public class CommentElement extends AbstractDataElement {

	public CommentElement(String id, String text, int x, int y) {
		super(id, text, x, y, "M0 0H12V1H1V39H12V40H0Z");
		setWidgetPosition(label, 6, 0);
		label.setSize("150px", "40px");
		label.getElement().getStyle().setProperty("justifyContent", "flex-start");
		label.getElement().getStyle().setProperty("textAlign", "left");
	}
}
