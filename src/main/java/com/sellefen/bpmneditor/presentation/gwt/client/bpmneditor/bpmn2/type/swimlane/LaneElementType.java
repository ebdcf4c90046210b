/*
 * Defines lanes as a palette entry placed only inside a pool, with an icon and a LaneModel. A
 * lane's name is kept in step between its LaneElement view and the model property named "Name":
 * view edits set the property, and property changes set the view label. As a HasValidator, it
 * reports a design error for any lane with no flow nodes. The gateway types list LaneElementType
 * as their drop target, and this type lists PoolElementType, giving the nesting pool, lane,
 * gateway.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.swimlane;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameEvent;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameHandler;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.swimlane.LaneElement;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.swimlane.LaneModel;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramPaletteElementType;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;
import com.sellefen.webdesigner.presentation.gwt.client.validator.DesignValidationException;
import com.sellefen.webdesigner.presentation.gwt.client.validator.HasValidator;

import java.util.ArrayList;

public class LaneElementType extends DiagramPaletteElementType implements HasValidator {

	public LaneElementType() {
		super("Lane");
		this.setModel(new LaneModel());
	}

	/**
	 * A new list holding one fresh PoolElementType is built per call, so lanes can be dropped only
	 * into a pool.
	 */
	public ArrayList<DiagramElementType> getDroppableOnElement() {
		ArrayList<DiagramElementType> droppableTypes = new ArrayList<DiagramElementType>();
		droppableTypes.add(new PoolElementType());
		return droppableTypes;
	}

	public boolean isDroppableOnDrawingPanel() {
		return false;
	}

	public String getIco() {
		return "images/ico/bpmn/swimlane/lane.png";
	}

	@Override
	public void onInstantiation(DiagramElementInstance newInstance) {
		super.onInstantiation(newInstance);
        // The property is found by the literal "Name", and the same literal is compared in
        // onStringPropertyChange; both must stay equal to the property name LaneModel defines for
        // the two-way name link to work.
        final DiagramProperty<String> name = newInstance.getElementModel().getPropertyByName("Name");
        LaneElement graphics = (LaneElement) newInstance.getViewInstance();
        graphics.addNameHandler(new NameHandler() {
            public void onNameChanged(NameEvent evt) {
                name.setValue(evt.getNewName());
            }});
	}
	
	@Override
    protected void onStringPropertyChange(DiagramProperty<String> property, String newValue) {
        super.onStringPropertyChange(property, newValue);
        if (property.getName().equals("Name")) {
            ((LaneElement)property.getElementInstance().getViewInstance()).setLabel(newValue);
        }
    }
	
	/**
	 * A null flow-node list and an empty one both count as an empty lane. A lane just dropped into
	 * a pool with nothing in it throws here; once it holds one flow node it passes.
	 */
	public void validate(DiagramElementInstance ei)	throws DesignValidationException {
	    LaneElement le = (LaneElement) ei.getViewInstance();
        if (le.getFlowNodes() == null || le.getFlowNodes().isEmpty()) {
            throw new DesignValidationException(ei, "A lane cannot be empty.");
        }
	}

}
