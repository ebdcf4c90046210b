/*
 * Defines the palette entry for an empty start event and links its view's name to the model's name
 * property in both directions. The constructor ties the identifier "EmptyStart" to a new
 * EmptyStartModel, and the drop rules confine instances to lanes. After instantiation, a name
 * handler copies names typed on the shape into the model. Changes to that property are written
 * back to the shape's label through onStringPropertyChange. No fields are kept, so each instance's
 * state comes from the arguments passed in.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.event.start;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.intermediate.IntermediateEmptyElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameEvent;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameHandler;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.model.event.start.EmptyStartModel;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.swimlane.LaneElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramPaletteElementType;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;

public class EmptyStartType extends DiagramPaletteElementType {


    public EmptyStartType() {

        // Java requires the super call to come first, so the model is set only after the
        // identifier is registered.
        super("EmptyStart");

        setModel(new EmptyStartModel());
    }

    @Override
    public ArrayList<DiagramElementType> getDroppableOnElement() {
        // Each call returns a fresh list holding one new LaneElementType, so a lane is the only
        // accepted drop target.
        final ArrayList<DiagramElementType> droppableTypes = new ArrayList<DiagramElementType>();

        droppableTypes.add(new LaneElementType());

        return droppableTypes;
    }
    @Override
    public boolean isDroppableOnDrawingPanel() {
		// With false here, dropping the event straight onto the canvas is refused and only a lane
		// can hold it.
		return false;
	}



    @Override
    public void onLoad(DiagramElementInstance instance) {
    }

    @Override
    public void onReceive(DiagramElementInstance sourceElementInstance,
                          Widget target, int x, int y) {

    }

    public String getIco()
    {
        return "images/ico/bpmn/event/start/none.png";
    }


    public void onInstantiation(final DiagramElementInstance instance)
    {
        // The base class sets the instance up before the name handler is added.
        super.onInstantiation(instance);
        // The name property must be final because the anonymous handler below reads it. The view
        // is cast to IntermediateEmptyElement, so a view of any other class throws
        // ClassCastException.
        final DiagramProperty<String> name = instance.getElementModel().<String>getPropertyByName(EmptyStartModel.NAME);
        ((IntermediateEmptyElement) instance.getViewInstance()).addNameHandler(new NameHandler()
        {
            public void onNameChanged(NameEvent evt) {
                // Each rename in the view overwrites the stored name, such as "Start" becoming
                // "Request received".
                name.setValue(evt.getNewName());
            }

        });


    }

    @Override
    protected void onStringPropertyChange(DiagramProperty<String> property, String newValue)
    {
        super.onStringPropertyChange(property, newValue);

        // Only changes to the name property are copied to the label, and the base class handles
        // every change first. The view is found through the property's instance, since this type
        // stores none.
        if(property.getName().equals(EmptyStartModel.NAME))
        {

            ((IntermediateEmptyElement) property.getElementInstance().getViewInstance()).setLabel(newValue);

        }
    }








}
