/*
 * Describes the exclusive gateway as a palette element: it attaches an ExclusiveGatewayModel,
 * accepts only a lane as a drop target, and links the model's name property with the shape's
 * label. At instantiation, a name handler on the view copies each new name into the property.
 * onStringPropertyChange copies name values back onto the label. Both paths cast the view to
 * ExclusiveGatewayElement, so a view of any other class throws ClassCastException.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.gateway;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameEvent;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameHandler;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.gateway.ExclusiveGatewayElement;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.model.gateway.ExclusiveGatewayModel;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.swimlane.LaneElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramPaletteElementType;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;

public class ExclusiveGatewayType extends DiagramPaletteElementType {

	public ExclusiveGatewayType() {
		super("ExclusiveGateway");
		setModel(new ExclusiveGatewayModel());
	}

	@Override
	public ArrayList<DiagramElementType> getDroppableOnElement() {
		// A new list holding one new LaneElementType is built on each call, so a lane is the only
		// element accepted as a drop target.
		ArrayList<DiagramElementType> droppableTypes = new ArrayList<DiagramElementType>();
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
		return "images/ico/bpmn/gateway/exclusive.databased.png";
	}

	@Override
	public void onInstantiation(DiagramElementInstance instance) {
		super.onInstantiation(instance);

		// The property is looked up once and captured by the handler, so later renames on the
		// shape always write to this instance's property.
		final DiagramProperty<String> name = instance.getElementModel().getPropertyByName(ExclusiveGatewayModel.PROP_NAME);

		((ExclusiveGatewayElement) instance.getViewInstance()).addNameHandler(new NameHandler() {
			public void onNameChanged(NameEvent evt) {
				name.setValue(evt.getNewName());
			}
		});
	}

	@Override
	protected void onStringPropertyChange(DiagramProperty<String> property, String newValue) {
		super.onStringPropertyChange(property, newValue);
		// Other string properties get only the base handling. A name value such as "Approve?"
		// becomes the label text.
		if (property.getName().equals(ExclusiveGatewayModel.PROP_NAME))
			((ExclusiveGatewayElement) property.getElementInstance().getViewInstance()).setLabel(newValue);

	}

}
