/*
 * Sets up the parallel gateway palette element. A ParallelGatewayModel holds its properties, the
 * gateway may be dropped on a lane but not on the drawing panel, and its name stays linked to the
 * shape's label. The instantiation hook listens for names edited on the shape and stores them in
 * the name property, while onStringPropertyChange applies name values to the label. The view is
 * cast to ParallelGatewayElement in both places, so any other view class throws
 * ClassCastException.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.gateway;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameEvent;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameHandler;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.gateway.ParallelGatewayElement;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.model.gateway.ParallelGatewayModel;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.swimlane.LaneElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramPaletteElementType;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;

public class ParallelGatewayType extends DiagramPaletteElementType {

	public ParallelGatewayType() {
		super("ParallelGateway");
		setModel(new ParallelGatewayModel());
	}

	@Override
	public ArrayList<DiagramElementType> getDroppableOnElement() {
		ArrayList<DiagramElementType> droppableTypes = new ArrayList<DiagramElementType>();
		// Lane is the single entry; pools and other gateways are not listed as drop targets.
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
		return "images/ico/bpmn/gateway/parallel.png";
	}

	@Override
	public void onInstantiation(DiagramElementInstance instance) {
		super.onInstantiation(instance);
		// The property is looked up after the base setup and held by the handler, so each name
		// event updates this instance's property.
		final DiagramProperty<String> name = instance.getElementModel().getPropertyByName(ParallelGatewayModel.PROP_NAME);

		((ParallelGatewayElement) instance.getViewInstance()).addNameHandler(new NameHandler() {
			public void onNameChanged(NameEvent evt) {
				name.setValue(evt.getNewName());
			}
		});
	}

	@Override
	protected void onStringPropertyChange(DiagramProperty<String> property, String newValue) {
		super.onStringPropertyChange(property, newValue);
		// Label text follows only the name property; for example, setting the name to "Join" sets
		// the label to "Join".
		if (property.getName().equals(ParallelGatewayModel.PROP_NAME))
			((ParallelGatewayElement) property.getElementInstance().getViewInstance()).setLabel(newValue);

	}

}
