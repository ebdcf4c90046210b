/*
 * Defines the inclusive gateway as a palette entry: its display name, model, icon and where it may
 * be placed. It can be placed only inside a lane, not directly on the drawing panel. When an
 * instance is created, its name is kept in step in both directions: view name edits are written
 * into the model property InclusiveGatewayModel.PROP_NAME, and changes to that property relabel
 * the view. The view instance is cast to InclusiveGatewayElement on both paths, so it must be of
 * that class.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.gateway;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameEvent;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameHandler;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.gateway.InclusiveGatewayElement;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.gateway.InclusiveGatewayModel;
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
public class InclusiveGatewayType extends DiagramPaletteElementType {

    public InclusiveGatewayType() {
        super("InclusiveGateway");
        this.setModel(new InclusiveGatewayModel());
    }

    /**
     * A fresh list with a single new LaneElementType is returned on every call, which restricts
     * drops of this gateway to lanes.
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
        return "images/ico/bpmn/gateway/inclusive.png";
    }

    @Override
    public void onInstantiation(DiagramElementInstance instance) {
        super.onInstantiation(instance);
        // The name property is fetched once here and held by the anonymous handler, so each
        // NameEvent from the view sets the new name on this same property.
        final DiagramProperty<String> name = instance.getElementModel().getPropertyByName(InclusiveGatewayModel.PROP_NAME);
        ((InclusiveGatewayElement)instance.getViewInstance()).addNameHandler(new NameHandler() {
            public void onNameChanged(NameEvent evt) {
                name.setValue(evt.getNewName());
            }
        });
    }

    @Override
    protected void onStringPropertyChange(DiagramProperty<String> property, String newValue) {
        super.onStringPropertyChange(property, newValue);
        // Properties other than the name are handled only by the superclass call above; the name
        // alone also updates the view's label.
        if (property.getName().equals(InclusiveGatewayModel.PROP_NAME)) {
            ((InclusiveGatewayElement)property.getElementInstance().getViewInstance()).setLabel(newValue);
        }
    }

}
