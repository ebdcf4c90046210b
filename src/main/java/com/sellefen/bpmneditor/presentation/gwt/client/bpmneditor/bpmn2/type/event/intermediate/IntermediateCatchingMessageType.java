/*
 * Defines the palette entry for an intermediate catching message event. The constructor attaches a
 * fresh model, and the drop rules allow the event onto a lane but not onto the bare drawing panel.
 * The two hooks bind the model's name property to the view's label in both directions:
 * onInstantiation turns label edits into property writes, and onStringPropertyChange turns
 * property writes into label updates. The onReceive and onLoad hooks are left empty for this type.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.event.intermediate;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.intermediate.IntermediateCatchingMessageElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameEvent;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameHandler;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.event.intermediate.IntermediateCatchingMessageModel;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.swimlane.LaneElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramPaletteElementType;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;

public class IntermediateCatchingMessageType extends DiagramPaletteElementType {

	public IntermediateCatchingMessageType() {
		super("IntermediateCatchingMessage");
		// The model is set in the constructor, so the name property that the binding below looks
		// up by Prop_Name comes from an IntermediateCatchingMessageModel.
		setModel(new IntermediateCatchingMessageModel());
	}

	@Override
	public ArrayList<DiagramElementType> getDroppableOnElement() {
		// Each call builds a new list, so a caller that changes it does not affect later calls;
		// its single entry makes a lane the drop target.
		ArrayList<DiagramElementType> droppableTypes = new ArrayList<DiagramElementType>();
		droppableTypes.add(new LaneElementType());
		return droppableTypes;
	}

	@Override
	public boolean isDroppableOnDrawingPanel() {
		// Returning false refuses a drop straight onto the drawing panel, which leaves the lane in
		// the list above as the place for this event.
		return false;
	}

	/**
	 * Left empty: this type takes no action when something is received on it.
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
		return "images/ico/bpmn/event/intermediate/catchingmessage.png";
	}

	// Keeps the name property in sync with the label edited on the view.
	@Override
	public void onInstantiation(DiagramElementInstance instance) {
		// The base class hook runs first, before the cast and property lookup below.
		super.onInstantiation(instance);
		// The property is held in a final local so that the anonymous handler can write to it on
		// every rename; the unchecked cast assumes the model stores the name as a String property.
		final DiagramProperty<String> name = (DiagramProperty<String>)instance
				.getElementModel().getPropertyByName(
						IntermediateCatchingMessageModel.Prop_Name);

		((IntermediateCatchingMessageElement) instance.getViewInstance())
		.addNameHandler(new NameHandler() {

			@Override
			public void onNameChanged(NameEvent evt) {
				// Copies the edited label text into the model, so the stored name follows what the
				// user typed on the view.
				name.setValue(evt.getNewName());
			}

		});
	}

	@Override
	protected void onStringPropertyChange(DiagramProperty<String> property,
			String newValue) {
		// The base handler runs for every string property; only the name property gets the extra
		// label update below.
		super.onStringPropertyChange(property, newValue);

		// The comparison by property name filters out other string properties; the cast assumes
		// this instance's view is an IntermediateCatchingMessageElement.
		if (property.getName()
				.equals(IntermediateCatchingMessageModel.Prop_Name)) {
			((IntermediateCatchingMessageElement) property.getElementInstance()
					.getViewInstance()).setLabel(newValue);
		}
	}

}
