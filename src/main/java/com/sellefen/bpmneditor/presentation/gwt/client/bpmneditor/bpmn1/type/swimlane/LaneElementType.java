/*
 * Defines the lane palette element, backed by a LaneModel, which may be dropped on a pool but not
 * directly on the drawing panel. The gateway types list a lane as their drop target, which gives
 * the nesting pool, then lane, then gateway. A handler added at instantiation copies names edited
 * on the LaneElement view into the model's name property, and onStringPropertyChange writes name
 * property values back to the view's label.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.swimlane;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameEvent;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameHandler;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.swimlane.LaneElement;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.model.swimlane.LaneModel;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramPaletteElementType;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;

import java.util.ArrayList;

public class LaneElementType extends DiagramPaletteElementType {

	public LaneElementType() {
		super("Lane");
		setModel(new LaneModel());
	}

	@Override
	public ArrayList<DiagramElementType> getDroppableOnElement() {

		// Each call creates a new PoolElementType, whose constructor also builds its own
		// PoolModel.
		ArrayList<DiagramElementType> droppableTypes = new ArrayList<DiagramElementType>();
		droppableTypes.add(new PoolElementType());
		return droppableTypes;
	}

	@Override
	public boolean isDroppableOnDrawingPanel() {
		return false;
	}

	@Override
	public String getIco() {
		return "images/ico/bpmn/swimlane/lane.png";
	}

	@Override
	public void onInstantiation(DiagramElementInstance newInstance) {
		super.onInstantiation(newInstance);
		final DiagramProperty<String> name = newInstance.getElementModel().getPropertyByName(LaneModel.PROP_NAME);
		// This cast requires the lane's view to be a LaneElement; otherwise ClassCastException is
		// thrown before any handler is added.
		LaneElement graphics = (LaneElement) newInstance.getViewInstance();
		graphics.addNameHandler(new NameHandler() {
			public void onNameChanged(NameEvent evt) {
				name.setValue(evt.getNewName());
			}
		});
	}

	@Override
	protected void onStringPropertyChange(DiagramProperty<String> property, String newValue) {
		super.onStringPropertyChange(property, newValue);
		if (property.getName().equals(LaneModel.PROP_NAME))
			((LaneElement) property.getElementInstance().getViewInstance()).setLabel(newValue);
	}

}
