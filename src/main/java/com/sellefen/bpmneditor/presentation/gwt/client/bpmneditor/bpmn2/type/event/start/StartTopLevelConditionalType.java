/*
 * Defines the palette type for a top-level conditional start event. It attaches a
 * StartTopLevelConditionalModel, accepts drops onto a lane, and rejects drops on the drawing
 * panel. A two-way link keeps the model's NAME property and the view label equal: the view's
 * NameHandler writes label edits into the property, and onStringPropertyChange copies property
 * writes onto the label. onReceive and onLoad do nothing here.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.event.start;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.start.StartTopLevelConditionalElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameEvent;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameHandler;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.event.start.StartTopLevelConditionalModel;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.swimlane.LaneElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramPaletteElementType;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;

public class StartTopLevelConditionalType extends DiagramPaletteElementType {

	public StartTopLevelConditionalType() {
		super("StartTopLevelConditional");
		// The model is attached in the constructor, so the NAME lookup in onInstantiation resolves
		// against StartTopLevelConditionalModel.
		setModel(new StartTopLevelConditionalModel());
	}

	@Override
	public ArrayList<DiagramElementType> getDroppableOnElement() {
		// A fresh list is built per call, holding only a lane type as a valid drop target.
		ArrayList<DiagramElementType> droppableTypes = new ArrayList<DiagramElementType>();
		droppableTypes.add(new LaneElementType());
		return droppableTypes;
	}

	@Override
	public boolean isDroppableOnDrawingPanel() {
		// Dropping straight onto the drawing panel is refused, so the event is placed inside a
		// lane.
		return false;
	}

	/**
	 * This type does nothing when an element is received on it.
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
		return "images/ico/bpmn/event/start/conditional.png";
	}

	// Keeps the name property in sync with the label edited on the view.
	@Override
	public void onInstantiation(DiagramElementInstance instance) {
		// The base class hook runs ahead of the binding added here.
		super.onInstantiation(instance);
		// The property is captured in a final local for the handler below; the cast assumes the
		// NAME property holds a String.
		final DiagramProperty<String> name = (DiagramProperty<String>)instance.getElementModel()
				.getPropertyByName(StartTopLevelConditionalModel.NAME);

		((StartTopLevelConditionalElement) instance.getViewInstance()).
		addNameHandler(new NameHandler() {

			@Override
			public void onNameChanged(NameEvent evt) {
				// Stores the renamed label text in the model's name property.
				name.setValue(evt.getNewName());
			}

		});
	}

	@Override
	protected void onStringPropertyChange(DiagramProperty<String> property,
			String newValue) {
		// The base handler runs for every string property before the label check.
		super.onStringPropertyChange(property, newValue);

		// Only the NAME property updates the label; the cast assumes the instance's view is a
		// StartTopLevelConditionalElement.
		if (property.getName().equals(StartTopLevelConditionalModel.NAME)) {
			((StartTopLevelConditionalElement) property
					.getElementInstance().getViewInstance())
					.setLabel(newValue);
		}
	}

}
