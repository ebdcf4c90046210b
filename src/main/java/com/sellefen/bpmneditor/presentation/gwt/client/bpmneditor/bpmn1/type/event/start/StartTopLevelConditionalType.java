/*
 * Defines the palette entry for a top-level conditional start event and synchronises the shape's
 * label with the model's name property. The constructor ties the identifier to a new
 * StartTopLevelConditionalModel, and the drop rules permit only a lane as parent. onInstantiation
 * registers a handler so that renames made on the shape reach the model. onStringPropertyChange
 * sends later name changes back to the label. Because the class has no fields, every
 * instance-specific value is taken from method arguments.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.event.start;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.start.StartTopLevelConditionalElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameEvent;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameHandler;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.model.event.start.StartTopLevelConditionalModel;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.swimlane.LaneElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramPaletteElementType;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;

public class StartTopLevelConditionalType  extends DiagramPaletteElementType
{

    public StartTopLevelConditionalType() {

        // The super call must come first in Java, so the model is attached after the identifier is
        // set.
        super("StartTopLevelConditional");

        setModel(new StartTopLevelConditionalModel());
    }


    @Override
    public ArrayList<DiagramElementType> getDroppableOnElement() {
        // A new list is made on every call, so callers may change it freely. Its only entry is a
        // lane type.
        final ArrayList<DiagramElementType> droppableTypes = new ArrayList<DiagramElementType>();

        droppableTypes.add(new LaneElementType());

        return droppableTypes;
    }
    @Override
    public boolean isDroppableOnDrawingPanel() {
		// Returning false blocks drops on the bare drawing panel, so the event always sits inside
		// a lane.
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
        return "images/ico/bpmn/event/start/conditional.png";
    }


    public void onInstantiation(final DiagramElementInstance instance)
    {
        // The base class completes its instantiation work before the handler is attached.
        super.onInstantiation(instance);
        // A final local is needed for capture by the anonymous handler. The cast requires the view
        // to be a StartTopLevelConditionalElement and throws ClassCastException otherwise.
        final DiagramProperty<String> name = instance.getElementModel().<String>getPropertyByName(StartTopLevelConditionalModel.NAME);
        ((StartTopLevelConditionalElement) instance.getViewInstance()).addNameHandler(new NameHandler()
        {
            public void onNameChanged(NameEvent evt) {
                // A new name entered on the shape, say "Stock low", is stored as the value of the
                // model property.
                name.setValue(evt.getNewName());
            }

        });


    }

    @Override
    protected void onStringPropertyChange(DiagramProperty<String> property, String newValue)
    {
        super.onStringPropertyChange(property, newValue);

        // Only the name property is mirrored onto the label, after the base class has run. The
        // view comes from the property's owning instance because this type keeps no instance
        // reference.
        if(property.getName().equals(StartTopLevelConditionalModel.NAME))
        {

            ((StartTopLevelConditionalElement) property.getElementInstance().getViewInstance()).setLabel(newValue);

        }
    }





}
