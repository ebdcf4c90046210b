/*
 * Registers the inclusive gateway as a palette element backed by an InclusiveGatewayModel,
 * placeable only inside a lane. Its name flows both ways. A NameHandler added at instantiation
 * stores names entered on the shape in the model's name property, and onStringPropertyChange puts
 * name values on the shape's label. Each direction casts the instance's view to
 * InclusiveGatewayElement, which fails with ClassCastException for any other view class.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.gateway;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameEvent;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameHandler;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.gateway.InclusiveGatewayElement;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.model.gateway.InclusiveGatewayModel;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.swimlane.LaneElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramPaletteElementType;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;

public class InclusiveGatewayType extends DiagramPaletteElementType {

	public InclusiveGatewayType() {
		super("InclusiveGateway");
		setModel(new InclusiveGatewayModel());
	}

	@Override
	public ArrayList<DiagramElementType> getDroppableOnElement() {
		ArrayList<DiagramElementType> droppableTypes = new ArrayList<DiagramElementType>();
		// Each call builds a new list holding a new LaneElementType. Because
		// isDroppableOnDrawingPanel returns false, the gateway can only be placed in a lane.
		droppableTypes.add(new LaneElementType());
		return droppableTypes;
	}

	@Override
	public boolean isDroppableOnDrawingPanel() {
		return false;
	}

	@Override
	public void onReceive(DiagramElementInstance sourceElementInstance, Widget target, int x, int y) {
	}

	@Override
	public void onLoad(DiagramElementInstance instance) {
	}

	@Override
	public String getIco() {
		return "images/ico/bpmn/gateway/inclusive.png";
	}

	@Override
	public void onInstantiation(DiagramElementInstance instance) {
		super.onInstantiation(instance);
		// The property is held in a final variable so the anonymous handler keeps writing to this
		// instance's property after this method returns.
		final DiagramProperty<String> name = instance.getElementModel().getPropertyByName(InclusiveGatewayModel.PROP_NAME);

		((InclusiveGatewayElement) instance.getViewInstance()).addNameHandler(new NameHandler() {
			public void onNameChanged(NameEvent evt) {
				name.setValue(evt.getNewName());
			}
		});
	}

	@Override
	protected void onStringPropertyChange(DiagramProperty<String> property, String newValue) {
		super.onStringPropertyChange(property, newValue);
		// Only PROP_NAME reaches the label; the base call has already run for every string
		// property.
		if (property.getName().equals(InclusiveGatewayModel.PROP_NAME))
			((InclusiveGatewayElement) property.getElementInstance().getViewInstance()).setLabel(newValue);

	}

}
