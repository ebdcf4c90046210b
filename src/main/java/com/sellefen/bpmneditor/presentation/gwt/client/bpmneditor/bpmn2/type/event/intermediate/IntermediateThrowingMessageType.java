/*
 * Registers a palette element type for an intermediate throwing message event that may be dropped
 * onto a lane but not onto the drawing panel. An IntermediateThrowingMessageModel is attached at
 * construction. At instantiation a NameHandler copies label edits from the
 * IntermediateThrowingMessageElement view into the model's "Name" property. onStringPropertyChange
 * sends writes to that property back to the label. Receive and load hooks are empty.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.event.intermediate;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.intermediate.IntermediateThrowingMessageElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameEvent;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameHandler;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.event.intermediate.IntermediateThrowingMessageModel;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.swimlane.LaneElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramPaletteElementType;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;

public class IntermediateThrowingMessageType extends DiagramPaletteElementType {

	public IntermediateThrowingMessageType() {
		super("EndThrowingMessage");
		// The model is attached in the constructor, before any instance is created from this type.
		setModel(new IntermediateThrowingMessageModel());
	}

	@Override
	public ArrayList<DiagramElementType> getDroppableOnElement() {
		// A new one-entry list is returned each time, naming a lane as the element this event may
		// be placed on.
		ArrayList<DiagramElementType> droppableTypes = new ArrayList<DiagramElementType>();
		droppableTypes.add(new LaneElementType());
		return droppableTypes;
	}

	@Override
	public boolean isDroppableOnDrawingPanel() {
		// A direct drop on the drawing panel is refused, leaving the lane as the target.
		return false;
	}

	/**
	 * Nothing happens when an element is received on this type.
	 */
	@Override
	public void onReceive(DiagramElementInstance sourceElementInstance,
			Widget target, int x, int y) {

	}

	@Override
	public void onLoad(DiagramElementInstance e) {

	}

	@Override
	public String getIco() {
		return "images/ico/bpmn/event/end/message.png";
	}

	// Keeps the name property in sync with the label edited on the view.
	@Override
	public void onInstantiation(DiagramElementInstance instance) {
		// The base hook runs before the name binding is added.
		super.onInstantiation(instance);
		// The literal "Name" must match the property name the model defines, because both this
		// lookup and the check in onStringPropertyChange depend on it.
		final DiagramProperty<String> name = (DiagramProperty<String>)instance
				.getElementModel().getPropertyByName("Name");

		((IntermediateThrowingMessageElement) instance.getViewInstance()).
		addNameHandler(new NameHandler() {

			@Override
			public void onNameChanged(NameEvent evt) {
				// Each label edit on the view is written into the captured property, keeping the
				// model's name equal to the label.
				name.setValue(evt.getNewName());
			}

		});
	}

	@Override
	protected void onStringPropertyChange(DiagramProperty<String> property,
			String newValue) {
		// The base handler always runs; the label update below is added only for the "Name"
		// property.
		super.onStringPropertyChange(property, newValue);

		// The literal "Name" is compared instead of a model constant, so renaming the model's
		// property would stop label updates silently.
		if (property.getName().equals("Name")) {
			((IntermediateThrowingMessageElement) property
					.getElementInstance().getViewInstance())
					.setLabel(newValue);
		}

	}

}
