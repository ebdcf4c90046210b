/*
 * Palette type for a message end event, which can only be dropped into a lane. onInstantiation
 * subscribes to name edits on the EndMessageElement view and copies each new name into the model's
 * "Name" property. onStringPropertyChange pushes changes to that property back onto the view's
 * label, so the two stay in step in both directions. validate checks the drawn sequence flows and
 * throws DesignValidationException at the first rule that is broken. Every hook casts the
 * instance's view to EndMessageElement, so it assumes the instance was built from this type.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.event.end;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.connector.SequenceFlow;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.end.EndMessageElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameEvent;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameHandler;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.event.end.EndMessageModel;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.swimlane.LaneElementType;
import com.sellefen.gwt.raphael.client.diagram.connector.DiagramConnector;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramPaletteElementType;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;
import com.sellefen.webdesigner.presentation.gwt.client.validator.DesignValidationException;
import com.sellefen.webdesigner.presentation.gwt.client.validator.HasValidator;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;

/**
 * A simple "Message" end event.
 * 
 */
public class EndMessageType extends DiagramPaletteElementType implements HasValidator{

    /**
     * Instantiates a new end message event type.
     */
    public EndMessageType() {
        super("End Message");
        // Each type object gets its own EndMessageModel, which supplies the "Name" property looked
        // up in onInstantiation.
        setModel(new EndMessageModel());
    }


    /**
     * getDroppableOnElement
     * @see com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementType#getDroppableOnElement()
     */
    public ArrayList<DiagramElementType> getDroppableOnElement() {
        // Builds a new list holding a new LaneElementType on each call; because
        // isDroppableOnDrawingPanel returns false, a lane is the only listed place this event can
        // be dropped.
        ArrayList<DiagramElementType> droppableTypes = new ArrayList<DiagramElementType>();
        droppableTypes.add(new LaneElementType());
        return droppableTypes;
    }


    /**
     * isDroppableOnDrawingPanel
     * @see com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramPaletteElementType#isDroppableOnDrawingPanel()
     */
    public boolean isDroppableOnDrawingPanel() {
        return false;
    }

    /**
     * onReceive
     * @see com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramPaletteElementType#onReceive(com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance, com.google.gwt.user.client.ui.Widget, int, int)
     */
    public void onReceive(DiagramElementInstance sourceElementInstance, Widget absolutePanel, int left, int top) {
    }


    /**
     * onLoad
     * @see com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementType#onLoad(com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance)
     */
    public void onLoad(DiagramElementInstance instance) {
    }


    /**
     * getIco
     * @see com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramPaletteElementType#getIco()
     */
    @Override
    public String getIco() {
        // Unlike the data types, this returns an icon path under the end event folder.
        return "images/ico/bpmn/event/end/message.png";
    }
    
    /* (non-Javadoc)
     * @see com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramPaletteElementType#onInstantiation(com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance)
     */
    @Override
    public void onInstantiation(final DiagramElementInstance instance) {
      // The inherited instantiation steps run before this type adds its name wiring.
      super.onInstantiation (instance);

      // Looked up once by the literal key "Name" and held final so the anonymous handler can
      // capture it; the unchecked cast assumes the property holds a String.
      final DiagramProperty<String> name = 
          (DiagramProperty<String>) instance.getElementModel().getPropertyByName("Name");    
      
     
      ((EndMessageElement)instance.getViewInstance()).addNameHandler(
          new NameHandler() {
            public void onNameChanged(NameEvent evt) {              
                // A rename made on the diagram is written into the model property, which can then
                // trigger onStringPropertyChange below.
                name.setValue(evt.getNewName());
            }
          }
      );
    }
    
    /* (non-Javadoc)
     * @see com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramPaletteElementType#onStringPropertyChange(com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty, java.lang.String)
     */
    @Override
    protected void onStringPropertyChange(
        DiagramProperty<String> property, String newValue) {
      // The base handling runs for every string property; only a change to "Name" also updates the
      // view.
      super.onStringPropertyChange (property, newValue);
      // The literal key must match the one used in onInstantiation; EndNoneType uses the
      // EndNoneModel.NAME constant for the same check.
      if (property.getName ().equals("Name")) {
        ((EndMessageElement)property.getElementInstance().getViewInstance ()).setLabel(newValue);
      }
    }
    
    /* (non-Javadoc)
     * @see com.sellefen.webdesigner.presentation.gwt.client.validator.HasValidator#validate(com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance)
     */
    @Override
    public void validate(DiagramElementInstance ei) throws DesignValidationException {
      
      // Connectors are read from the view's connectable, so the checks apply to what is drawn on
      // the diagram.
      EndMessageElement eme = (EndMessageElement) ei.getViewInstance();
      
      // an end event must have at least one incoming sequence flow
      boolean b = false;
      // Stops at the first incoming SequenceFlow; other connector kinds do not count, so an event
      // with only a non-SequenceFlow connector coming in leaves b false and fails.
      for (DiagramConnector connector : eme.getConnectable().getIncommingConnectors()) {
        if (connector instanceof SequenceFlow) {
          b = true;
          break;
        }
      }
      if (!b) {
        // This is thrown before the outgoing check, so an event that breaks both rules reports
        // only this message.
        throw new DesignValidationException(ei, "An end event must have at least one incoming sequence flow.");            
      }
      
      // an end event should not have outgoing sequence flows
      for (DiagramConnector connector : eme.getConnectable().getOutgoingConnectors()) {
        // Any single outgoing SequenceFlow fails validation, while outgoing connectors of other
        // kinds are allowed.
        if (connector instanceof SequenceFlow) {
          throw new DesignValidationException(ei, "An end event should not have outgoing sequence flows.");            
        }
      }
    }

}
