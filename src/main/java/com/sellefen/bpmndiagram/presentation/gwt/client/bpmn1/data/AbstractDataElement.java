/*
 * Gives the data views and the comment a shared base: a black-filled path with an editable
 * NameLabel under it, dragged freely rather than held by a lane. Subclasses pass only their path,
 * often SHEET plus a marker; onLoad paints it, and selection swaps the border colour.
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.data;

import com.google.gwt.dom.client.Style.Overflow;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.FlowNodeElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.NameLabel;
import com.sellefen.gwt.raphael.client.core.Path;
import com.sellefen.gwt.raphael.client.diagram.element.DiagramElement;
import com.sellefen.gwt.raphael.client.diagram.semantic.Selectable;

/**
 * Base of the data views, placed freely on the drawing: a shape with its name below.
 */
public abstract class AbstractDataElement extends DiagramElement implements Selectable {

	/** A sheet with a folded corner, 30 by 40 pixels. */
	protected static final String SHEET = "M0 0H20L30 10V40H0Z M1 1H19.6L29 10.4V39H1Z M19 1V11H29V10H20V1Z";

	protected NameLabel label;

	/**
	 * The label starts 40 pixels left of the shape and 42 down, 110 pixels wide, so its centre
	 * (-40 + 55 = 15) sits under the 30-pixel sheet; visible overflow keeps it shown outside the
	 * element's box.
	 */
	protected AbstractDataElement(String id, String name, int x, int y, String path) {
		super(new Path(id, path, x, y));
		label = new NameLabel(this, name);
		add(label, -40, 42);
		label.setWidth("110px");
		getElement().getStyle().setOverflow(Overflow.VISIBLE);
		isDraggable(true);
	}

	@Override
	protected void onLoad() {
		FlowNodeElement.paint(getSvgElement());
		super.onLoad();
	}

	/**
	 * Changes the text without firing a NameEvent; only an edit made on the drawing fires one.
	 */
	public void setLabel(String name) {
		label.setText(name);
	}

	public void isSelected() {
		setBorderColor("red");
	}

	public void isDeselected() {
		restorInitialBorderAndBackGroundColor();
	}
}
