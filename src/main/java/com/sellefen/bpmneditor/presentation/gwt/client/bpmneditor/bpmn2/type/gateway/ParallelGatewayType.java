/*
 * Defines the parallel gateway as a palette entry: its display name, model, icon and where it may
 * be placed. Drops are accepted only into a lane, and isDroppableOnDrawingPanel rules out the
 * drawing panel. On instantiation the gateway's name is bound both ways: renaming on the view sets
 * the model's name property, and setting that property changes the view's label. Both paths cast
 * the view instance to ParallelGatewayElement, which this type therefore requires.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.gateway;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameEvent;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameHandler;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.gateway.ParallelGatewayElement;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.gateway.ParallelGatewayModel;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.swimlane.LaneElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramPaletteElementType;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;

/**
 * @ingroups gateway
 */
public class ParallelGatewayType extends DiagramPaletteElementType {

    public ParallelGatewayType() {
        super("Parallel Gateway");
        this.setModel(new ParallelGatewayModel());
    }

    /**
     * Each call creates a new list containing one new LaneElementType, so the only valid drop
     * target for this gateway is a lane.
     */
    public ArrayList<DiagramElementType> getDroppableOnElement() {
        ArrayList<DiagramElementType> droppableTypes = new ArrayList<DiagramElementType>();
        droppableTypes.add(new LaneElementType());
        return droppableTypes;
    }

    public boolean isDroppableOnDrawingPanel() {
        return false;
    }

    public void onReceive(DiagramElementInstance sourceElementInstance, Widget target, int x, int y) {
    }

    public void onLoad(DiagramElementInstance instance) {
    }

    public String getIco() {
        return "images/ico/bpmn/gateway/parallel.png";
    }

    @Override
    public void onInstantiation(DiagramElementInstance instance) {
        super.onInstantiation(instance);
        // Captured in the handler below, this property receives the new name from every NameEvent
        // the view raises after instantiation.
        final DiagramProperty<String> name = instance.getElementModel().getPropertyByName(ParallelGatewayModel.Prop_Name);
        ((ParallelGatewayElement)instance.getViewInstance()).addNameHandler(new NameHandler() {
            public void onNameChanged(NameEvent evt) {
                name.setValue(evt.getNewName());
            }
        });
    }

    @Override
    protected void onStringPropertyChange(DiagramProperty<String> property, String newValue) {
        super.onStringPropertyChange(property, newValue);
        // The view label follows only the name property; any other string property change stops
        // after the superclass handling.
        if (property.getName().equals(ParallelGatewayModel.Prop_Name)) {
            ((ParallelGatewayElement)property.getElementInstance().getViewInstance()).setLabel(newValue);
        }
    }

}
