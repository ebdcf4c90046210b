/*
 * Defines the pool palette element, the outermost swimlane. Unlike the lane and gateway types, it
 * may be dropped straight onto the drawing panel and lists no element as a drop target. A
 * PoolModel holds its properties, and the name is mirrored between the PoolElement view and the
 * model. View edits go into the name property through a handler added at instantiation, and name
 * values go onto the label in onStringPropertyChange.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.swimlane;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameEvent;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameHandler;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.swimlane.PoolElement;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.model.swimlane.PoolModel;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramPaletteElementType;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;

import java.util.ArrayList;

public class PoolElementType extends DiagramPaletteElementType {

	public PoolElementType() {
		super("Pool");
		setModel(new PoolModel());
	}

	@Override
	public ArrayList<DiagramElementType> getDroppableOnElement() {
		// The list is returned empty, so the pool names no element as a drop target and relies on
		// the drawing panel below.
		ArrayList<DiagramElementType> droppableTypes = new ArrayList<DiagramElementType>();
		return droppableTypes;
	}

	@Override
	public boolean isDroppableOnDrawingPanel() {
		return true;
	}

	@Override
	public void onInstantiation(DiagramElementInstance newInstance) {
		super.onInstantiation(newInstance);
		final DiagramProperty<String> name = newInstance.getElementModel().getPropertyByName(PoolModel.PROP_NAME);
		PoolElement pool = (PoolElement) newInstance.getViewInstance();
		pool.addNameHandler(new NameHandler() {
			public void onNameChanged(NameEvent evt) {
				name.setValue(evt.getNewName());
			}
		});
	}

	@Override
	protected void onStringPropertyChange(DiagramProperty<String> property, String newValue) {
		super.onStringPropertyChange(property, newValue);
		// Other string properties receive only the base handling.
		if (property.getName().equals(PoolModel.PROP_NAME))
			((PoolElement) property.getElementInstance().getViewInstance()).setLabel(newValue);
	}

	@Override
	public String getIco() {
		return "images/ico/bpmn/swimlane/pool.png";
	}

}
