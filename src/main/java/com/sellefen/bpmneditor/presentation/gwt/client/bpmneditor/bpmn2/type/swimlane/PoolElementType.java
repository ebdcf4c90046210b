/*
 * Defines the pool as the top-level swimlane palette entry, which may be placed only on the
 * drawing panel and never on another element. Its PoolElement view and the model property
 * PoolModel.POOL_Name are linked both ways: a name edited on the view sets the property, and a
 * change to the property sets the view label. As a HasValidator, it rejects a pool that holds no
 * lanes.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.swimlane;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameEvent;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameHandler;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.swimlane.PoolElement;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.swimlane.PoolModel;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramPaletteElementType;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;
import com.sellefen.webdesigner.presentation.gwt.client.validator.DesignValidationException;
import com.sellefen.webdesigner.presentation.gwt.client.validator.HasValidator;

import java.util.ArrayList;

public class PoolElementType extends DiagramPaletteElementType implements
		HasValidator {

	public PoolElementType() {
		super("Pool");
		this.setModel(new PoolModel());
	}

	/**
	 * The list is always empty, so no element accepts a pool; together with
	 * isDroppableOnDrawingPanel returning true, the drawing panel is its only drop target.
	 */
	public ArrayList<DiagramElementType> getDroppableOnElement() {
		ArrayList<DiagramElementType> droppableTypes = new ArrayList<DiagramElementType>();
		return droppableTypes;
	}

	public boolean isDroppableOnDrawingPanel() {
		return true;
	}

	@Override
	public void onInstantiation(DiagramElementInstance newInstance) {
		super.onInstantiation(newInstance);
		// Looked up once and captured by the handler, this property receives each name the pool
		// view reports through a NameEvent.
		final DiagramProperty<String> name = newInstance.getElementModel()
				.getPropertyByName(PoolModel.POOL_Name);
		PoolElement pool = (PoolElement) newInstance.getViewInstance();
		pool.addNameHandler(new NameHandler() {
			public void onNameChanged(NameEvent evt) {
				name.setValue(evt.getNewName());
			}
		});
	}

	@Override
	protected void onStringPropertyChange(DiagramProperty<String> property,
			String newValue) {
		super.onStringPropertyChange(property, newValue);
		// Only the pool-name property relabels the view; other string properties get only the
		// superclass handling.
		if (property.getName().equals(PoolModel.POOL_Name)) {
			((PoolElement) property.getElementInstance().getViewInstance())
					.setLabel(newValue);
		}
	}

	public String getIco() {
		return "images/ico/bpmn/swimlane/pool.png";
	}

	/**
	 * Null and empty lane lists both fail. A pool holding one lane passes here even if that lane
	 * is empty, since LaneElementType.validate checks lanes on their own.
	 */
	public void validate(DiagramElementInstance ei)
			throws DesignValidationException {
		PoolElement pe = (PoolElement) ei.getViewInstance();
		if (pe.getLanes() == null || pe.getLanes().isEmpty()) {
			throw new DesignValidationException(ei,
					"A pool should contain at least one lane.");
		}
	}

}
