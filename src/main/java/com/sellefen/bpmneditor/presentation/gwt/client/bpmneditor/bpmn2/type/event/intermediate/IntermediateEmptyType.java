/*
 * Registers the intermediate empty event as a palette element that can be dropped only onto a
 * lane. Its model comes from IntermediateEmptyModel. The name property is kept equal to the view
 * label in both directions: a NameHandler attached at instantiation writes label edits into the
 * property, and onStringPropertyChange writes property changes onto the label. Receive and load
 * hooks do nothing for this type.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.event.intermediate;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.intermediate.IntermediateEmptyElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameEvent;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameHandler;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.event.intermediate.IntermediateEmptyModel;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.swimlane.LaneElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramPaletteElementType;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;

public class IntermediateEmptyType extends DiagramPaletteElementType {

	public IntermediateEmptyType() {
		super("IntermediateEmpty");
		// The model is set here so that the Prop_Name lookup in onInstantiation finds its property
		// on IntermediateEmptyModel.
		setModel(new IntermediateEmptyModel());
	}

	@Override
	public ArrayList<DiagramElementType> getDroppableOnElement() {
		// A fresh list holding one LaneElementType is built on every call, so a lane is the
		// element this event can be dropped onto.
		ArrayList<DiagramElementType> droppableTypes = new ArrayList<DiagramElementType>();
		droppableTypes.add(new LaneElementType());
		return droppableTypes;
	}

	@Override
	public boolean isDroppableOnDrawingPanel() {
		// The event cannot be dropped on the drawing panel itself, only on the lane listed above.
		return false;
	}

	/**
	 * No reaction is defined for elements received by this type.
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
		return "images/ico/bpmn/event/start/none.png";
	}

	// Keeps the name property in sync with the label edited on the view.
	@Override
	public void onInstantiation(DiagramElementInstance instance) {
		// The base hook is called before this type's own binding is added.
		super.onInstantiation(instance);
		// The final local lets the handler reach the property after this method returns; the
		// unchecked cast assumes a String-valued name property.
		final DiagramProperty<String> name = (DiagramProperty<String>)instance.getElementModel()
				.getPropertyByName(IntermediateEmptyModel.Prop_Name);

		((IntermediateEmptyElement) instance.getViewInstance()).
		addNameHandler(new NameHandler() {

			@Override
			public void onNameChanged(NameEvent evt) {
				// Every rename on the view overwrites the stored name with the new text from the
				// event.
				name.setValue(evt.getNewName());
			}

		});
	}

	@Override
	protected void onStringPropertyChange(DiagramProperty<String> property,
			String newValue) {
		// The base handler is applied first; then, only for the name property, the new value is
		// shown as the label.
		super.onStringPropertyChange(property, newValue);

		// Other string properties fall through without touching the view; the cast assumes the
		// instance's view is an IntermediateEmptyElement.
		if (property.getName().equals(IntermediateEmptyModel.Prop_Name)) {
			((IntermediateEmptyElement) property.getElementInstance()
					.getViewInstance()).setLabel(newValue);
		}
	}

}
