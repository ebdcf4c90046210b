/*
 * Defines the palette entry for an intermediate catching message event and keeps the shape's label
 * in step with the model's name property. The constructor binds a type identifier to a new model,
 * and the drop rules allow instances only inside a lane. onInstantiation carries changes from view
 * to model through a name handler, and onStringPropertyChange carries them from model back to the
 * label. The class holds no fields, so each method reaches per-instance state only through the
 * instance or property it is given.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.event.intermediate;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.intermediate.IntermediateCatchingMessageElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameEvent;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameHandler;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.model.event.intermediate.IntermediateCatchingMessageModel;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.swimlane.LaneElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramPaletteElementType;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;

public class IntermediateCatchingMessageType extends DiagramPaletteElementType {


    public IntermediateCatchingMessageType() {

        // The string passed up is the type identifier. Java requires the super call first, so the
        // model can only be attached after it.
        super("IntermediateCatchingMessage");

        setModel(new IntermediateCatchingMessageModel());
    }

    @Override
    public ArrayList<DiagramElementType> getDroppableOnElement() {
        // A new one-element list is built on each call, so a caller that edits the result cannot
        // change the rules later calls see.
        final ArrayList<DiagramElementType> droppableTypes = new ArrayList<DiagramElementType>();

        droppableTypes.add(new LaneElementType());

        return droppableTypes;
    }
    @Override
    public boolean isDroppableOnDrawingPanel() {
		// Returning false together with the lane-only list above means an instance can be placed
		// inside a lane but never directly on the drawing panel.
		return false;
	}


    @Override
    public void onReceive(DiagramElementInstance sourceElementInstance,
                          Widget target, int x, int y) {

    }
    
    @Override
    public void onLoad(DiagramElementInstance instance) {
    }    

    public String getIco() {
        return "images/ico/bpmn/event/intermediate/catchingmessage.png";
    }

    public void onInstantiation(final DiagramElementInstance instance)
    {
        // The base class finishes its own setup for the instance before the handler below is
        // attached.
        super.onInstantiation(instance);
        // The property is held in a final local because the anonymous handler captures it. The
        // cast assumes this type's view is an IntermediateCatchingMessageElement and throws
        // ClassCastException for any other view.
        final DiagramProperty<String> name = instance.getElementModel().<String>getPropertyByName(IntermediateCatchingMessageModel.NAME);
        ((IntermediateCatchingMessageElement) instance.getViewInstance()).addNameHandler(new NameHandler()
        {
            public void onNameChanged(NameEvent evt) {
                // When the shape is renamed, for example to "Order received", that new name
                // becomes the value of the model's name property.
                name.setValue(evt.getNewName());
            }

        });


    }

    @Override
    protected void onStringPropertyChange(DiagramProperty<String> property, String newValue)
    {
        super.onStringPropertyChange(property, newValue);

        // Only the name property changes the label, after the base class has seen the change. The
        // view is reached through the property's owning instance because this type keeps no
        // reference to it.
        if(property.getName().equals(IntermediateCatchingMessageModel.NAME))
        {

            ((IntermediateCatchingMessageElement) property.getElementInstance().getViewInstance()).setLabel(newValue);

        }
    }





}
