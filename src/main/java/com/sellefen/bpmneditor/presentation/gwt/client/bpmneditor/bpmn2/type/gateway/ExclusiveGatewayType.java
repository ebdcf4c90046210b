/*
 * Defines the exclusive gateway as a palette entry: its display name, model, icon and where it may
 * be placed. It can be placed only inside a lane, never on the bare drawing panel. On
 * instantiation the gateway's name is linked both ways: a name edited on the view is written into
 * the model's name property, and a change to that property sets the view's label. Both directions
 * cast the view instance to ExclusiveGatewayElement, so this type must only be paired with that
 * view.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.gateway;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameEvent;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameHandler;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.gateway.ExclusiveGatewayElement;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.gateway.ExclusiveGatewayModel;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.swimlane.LaneElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramPaletteElementType;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;

/**
 * @ingroups Gateway
 */
public class ExclusiveGatewayType extends DiagramPaletteElementType {

    public ExclusiveGatewayType() {
        super("Exclusive Gateway");
        this.setModel(new ExclusiveGatewayModel());
    }

    /**
     * Builds a new list on each call holding one fresh LaneElementType, so a lane is the only
     * element this gateway can be dropped onto.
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
        return "images/ico/bpmn/gateway/exclusive.databased.png";
    }

    @Override
    public void onInstantiation(DiagramElementInstance instance) {
        super.onInstantiation(instance);
        // The property is looked up once and captured by the handler below, so each later name
        // edit on the view writes into this same property object.
        final DiagramProperty<String> name = instance.getElementModel().getPropertyByName(ExclusiveGatewayModel.Prop_Name);
        ((ExclusiveGatewayElement)instance.getViewInstance()).addNameHandler(new NameHandler() {
            public void onNameChanged(NameEvent evt) {
                name.setValue(evt.getNewName());
            }
        });
    }

    @Override
    protected void onStringPropertyChange(DiagramProperty<String> property, String newValue) {
        super.onStringPropertyChange(property, newValue);
        // Only a change to the name property touches the view label; other string properties get
        // nothing beyond the superclass handling above.
        if (property.getName().equals(ExclusiveGatewayModel.Prop_Name)) {
            ((ExclusiveGatewayElement)property.getElementInstance().getViewInstance()).setLabel(newValue);
        }
    }

}
