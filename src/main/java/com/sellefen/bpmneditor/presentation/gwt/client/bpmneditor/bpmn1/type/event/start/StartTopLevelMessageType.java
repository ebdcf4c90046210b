/*
 * Defines the palette entry for a top-level message start event and keeps its label and its
 * model's name property consistent. The constructor pairs the identifier with a new
 * StartTopLevelMessageModel, and the drop rules make a lane the only valid parent. onInstantiation
 * hooks a name handler on the view so shape renames update the model. onStringPropertyChange
 * pushes name updates from the model to the label. Since the class has no fields, all per-instance
 * data arrives through parameters.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.event.start;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.start.StartTopLevelMessageElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameEvent;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameHandler;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.model.event.start.StartTopLevelMessageModel;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.swimlane.LaneElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramPaletteElementType;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;

public class StartTopLevelMessageType extends DiagramPaletteElementType
{

    public StartTopLevelMessageType() {

        // Java requires the super call to come first, so the model is set once the identifier is
        // passed.
        super("StartTopLevelMessage");

        setModel(new StartTopLevelMessageModel());
    }

    @Override
    public ArrayList<DiagramElementType> getDroppableOnElement() {
        // The returned list is rebuilt on each call and holds exactly one lane type, so edits to
        // it do not affect later calls.
        final ArrayList<DiagramElementType> droppableTypes = new ArrayList<DiagramElementType>();

        droppableTypes.add(new LaneElementType());

        return droppableTypes;
    }
    @Override
    public boolean isDroppableOnDrawingPanel() {
		// False here keeps instances off the open drawing panel, leaving a lane as the only place
		// to drop them.
		return false;
	}



    @Override
    public void onLoad(DiagramElementInstance instance) {
    }    
    
    @Override
    public void onReceive(DiagramElementInstance sourceElementInstance,
                          Widget target, int x, int y) {
    	
    }

    public String getIco() {
        return "images/ico/bpmn/event/start/message.png";
    }
    
    public void onInstantiation(final DiagramElementInstance instance) 
    {   
        // The base class finishes setting up the instance before the handler is registered.
        super.onInstantiation(instance);
        // The property is kept in a final local so the anonymous handler can use it. The cast
        // throws ClassCastException if the view is not a StartTopLevelMessageElement.
        final DiagramProperty<String> name = instance.getElementModel().<String>getPropertyByName(StartTopLevelMessageModel.NAME);
        ((StartTopLevelMessageElement) instance.getViewInstance()).addNameHandler(new NameHandler()  
        {
            public void onNameChanged(NameEvent evt) {
                // Renaming the shape, for example to "Order placed", stores the new text as the
                // name property's value.
                name.setValue(evt.getNewName());
            }

        });

        
    }
    
    @Override
    protected void onStringPropertyChange(DiagramProperty<String> property, String newValue) 
    {   
        super.onStringPropertyChange(property, newValue);
        
        // Only the name property is copied onto the label, after the base class sees the change.
        // The view is reached through the property's instance because this type holds none.
        if(property.getName().equals(StartTopLevelMessageModel.NAME)) 
        {    
            
            ((StartTopLevelMessageElement) property.getElementInstance().getViewInstance()).setLabel(newValue);

        }
    }





}
