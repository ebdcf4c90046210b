package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation;

import com.google.gwt.dom.client.Style;
import com.google.gwt.dom.client.Style.Unit;
import com.google.gwt.dom.client.Style.Visibility;
import com.google.gwt.event.dom.client.BlurEvent;
import com.google.gwt.event.dom.client.BlurHandler;
import com.google.gwt.event.dom.client.DoubleClickEvent;
import com.google.gwt.event.dom.client.DoubleClickHandler;
import com.google.gwt.event.dom.client.KeyCodes;
import com.google.gwt.event.dom.client.KeyDownEvent;
import com.google.gwt.event.dom.client.KeyDownHandler;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.TextBox;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameEvent;
import com.sellefen.gwt.raphael.client.diagram.element.DiagramElement;

/**
 * The name shown on an element (CSS class bpmn-label). A double-click opens a text box over it;
 * Enter, or leaving the box, sets the new name and fires a NameEvent on the element.
 */
public class NameLabel extends Label {

	private DiagramElement element;

	public NameLabel(DiagramElement element, String name) {
		super(name);
		this.element = element;
		setStyleName("bpmn-label");
		Style s = getElement().getStyle();
		s.setFontSize(11, Unit.PX);
		// An empty name can still be double-clicked.
		s.setProperty("minHeight", "14px");
		s.setProperty("fontFamily", "sans-serif");
		s.setProperty("display", "flex");
		s.setProperty("alignItems", "center");
		s.setProperty("justifyContent", "center");
		s.setProperty("textAlign", "center");
		addDoubleClickHandler(new DoubleClickHandler() {
			public void onDoubleClick(DoubleClickEvent event) {
				edit();
			}
		});
	}

	/**
	 * Writes the name from bottom to top, as in the header of a pool or a lane.
	 */
	public void setVertical() {
		getElement().getStyle().setProperty("writingMode", "vertical-lr");
		getElement().getStyle().setProperty("transform", "rotate(180deg)");
	}

	private void edit() {
		final TextBox box = new TextBox();
		box.setStyleName("bpmn-label-editor");
		box.setText(getText());
		box.setWidth(Math.max(getOffsetWidth(), 100) + "px");
		box.getElement().getStyle().setZIndex(10);
		element.add(box, element.getWidgetLeft(this), element.getWidgetTop(this));
		getElement().getStyle().setVisibility(Visibility.HIDDEN);
		box.addKeyDownHandler(new KeyDownHandler() {
			public void onKeyDown(KeyDownEvent event) {
				// Keys typed here are not editor shortcuts.
				event.stopPropagation();
				if (event.getNativeKeyCode() == KeyCodes.KEY_ENTER) {
					commit(box);
				}
			}
		});
		box.addBlurHandler(new BlurHandler() {
			public void onBlur(BlurEvent event) {
				commit(box);
			}
		});
		box.setFocus(true);
		box.selectAll();
	}

	private void commit(TextBox box) {
		if (!box.isAttached()) {
			return;
		}
		String name = box.getText();
		box.removeFromParent();
		getElement().getStyle().setVisibility(Visibility.VISIBLE);
		if (!name.equals(getText())) {
			setText(name);
			NameEvent.fire(element, name);
		}
	}
}
