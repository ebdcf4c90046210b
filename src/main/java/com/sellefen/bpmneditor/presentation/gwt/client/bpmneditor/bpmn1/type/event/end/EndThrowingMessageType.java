/*
 * Defines the "EndThrowingMessage" palette type, backed by EndThrowingMessageModel, which can be
 * placed only onto a lane. Its view instance is treated as an IntermediateThrowingMessageElement.
 * After instantiation, a NameHandler on that view writes each new name into the model's NAME
 * property. In the other direction, onStringPropertyChange writes NAME changes from the model to
 * the view label. The two paths keep the view and the model in step, and both need the view to be
 * an IntermediateThrowingMessageElement.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.event.end;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.intermediate.IntermediateThrowingMessageElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameEvent;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameHandler;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.model.event.end.EndThrowingMessageModel;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.swimlane.LaneElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramPaletteElementType;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;

public class EndThrowingMessageType extends DiagramPaletteElementType {

	public EndThrowingMessageType() {
		super("EndThrowingMessage");
		setModel(new EndThrowingMessageModel());
	}

	@Override
	public ArrayList<DiagramElementType> getDroppableOnElement() {
		ArrayList<DiagramElementType> droppableTypes = new ArrayList<DiagramElementType>();
		droppableTypes.add(new LaneElementType());
		return droppableTypes;
	}

	@Override
	public boolean isDroppableOnDrawingPanel() {
		return false;
	}

	/**
	 * The receive and load hooks are empty, so these framework calls do nothing here.
	 */
	@Override
	public void onReceive(DiagramElementInstance sourceElementInstance, Widget target, int x, int y) {
		
	}
	
	@Override
	public void onLoad(DiagramElementInstance instance) {
		
	}
	
	@Override
	public String getIco() {
		return "images/ico/bpmn/event/end/message.png";
	}
	
	@Override
	public void onInstantiation(final DiagramElementInstance instance) {
		super.onInstantiation(instance);
		// The NAME property is cast unchecked to a String property and captured final so the
		// handler can assign each new name to it.
		final DiagramProperty<String> name = (DiagramProperty<String>) instance.getElementModel().getPropertyByName(EndThrowingMessageModel.NAME);
		((IntermediateThrowingMessageElement)instance.getViewInstance()).addNameHandler(new NameHandler() {
			@Override
			public void onNameChanged(NameEvent evt) {
				name.setValue(evt.getNewName());
			}
		});
	}
	
	@Override
	protected void onStringPropertyChange(DiagramProperty<String> property, String newValue) {
		super.onStringPropertyChange(property, newValue);
		if (property.getName().equals(EndThrowingMessageModel.NAME)) {
			((IntermediateThrowingMessageElement)property.getElementInstance().getViewInstance()).setLabel(newValue);
		}
	}
}
