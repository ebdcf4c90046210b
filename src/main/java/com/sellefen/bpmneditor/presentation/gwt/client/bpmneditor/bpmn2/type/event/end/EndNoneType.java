/*
 * Palette type for a "None" end event that can only be dropped into a lane. The view and the
 * model's name property are linked both ways. A name change on the EndNoneElement view is copied
 * into the property, and a change to the property is set as the view's label. validate enforces
 * the end event flow rules: at least one incoming SequenceFlow and no outgoing one. It throws
 * DesignValidationException at the first rule broken.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.event.end;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.connector.SequenceFlow;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.end.EndNoneElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameEvent;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameHandler;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.event.end.EndNoneModel;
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
 * A simple "None" end event.
 * 
 */
public class EndNoneType extends DiagramPaletteElementType implements HasValidator {

	/**
	 * Instantiates a new end none event type.
	 */
	public EndNoneType() {
		super("End None");
		// Each type object owns its own EndNoneModel, whose NAME key is used by both name-sync
		// hooks.
		setModel(new EndNoneModel());
	}


	/**
	 * getDroppableOnElement
	 * @see com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementType#getDroppableOnElement()
	 */
	public ArrayList<DiagramElementType> getDroppableOnElement() {
		// A new list holding one new LaneElementType on each call, so lanes are the only element
		// type that accepts this event.
		ArrayList<DiagramElementType> droppableTypes = new ArrayList<DiagramElementType>();
		droppableTypes.add(new LaneElementType());
		return droppableTypes;
	}


	/**
	 * isDroppableOnDrawingPanel
	 * @see com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramPaletteElementType#isDroppableOnDrawingPanel()
	 */
	public boolean isDroppableOnDrawingPanel() {
		// False keeps the event off the bare drawing panel, so it has to be placed inside a lane.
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
		return "images/ico/bpmn/event/end/none.png";
	}
	
	/**
	 * Runs the inherited instantiation, then connects view name edits to the model; the view must
	 * be an EndNoneElement, or the cast fails.
	 */
	@Override
  public void onInstantiation(final DiagramElementInstance instance) {
    super.onInstantiation (instance);

    // Uses the EndNoneModel.NAME constant so this lookup and the check in onStringPropertyChange
    // share one key; it is captured final for the handler below.
    final DiagramProperty<String> name = 
        (DiagramProperty<String>) instance.getElementModel().getPropertyByName(EndNoneModel.NAME);    
        
    ((EndNoneElement)instance.getViewInstance()).addNameHandler(
        new NameHandler() {
          public void onNameChanged(NameEvent evt) {              
              // Each rename on the diagram writes the new name into the model property.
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
    // Base handling runs for every string property first, then only the NAME property updates the
    // view label.
    super.onStringPropertyChange (property, newValue);
    if (property.getName ().equals(EndNoneModel.NAME)) {
      ((EndNoneElement)property.getElementInstance().getViewInstance ()).setLabel(newValue);
    }
  }
	
	
	/**
	 * Validation reads the view's connectors, so it checks what is drawn rather than any stored
	 * model data.
	 */
	@Override
	public void validate(DiagramElementInstance ei) throws DesignValidationException {
	  
	  EndNoneElement e = (EndNoneElement) ei.getViewInstance();
	  
	  // an end event must have at least one incoming sequence flow
    boolean b = false;
    // Stops scanning at the first incoming SequenceFlow; connectors of any other kind leave b
    // false.
    for (DiagramConnector connector : e.getConnectable().getIncommingConnectors()) {
      if (connector instanceof SequenceFlow) {
        b = true;
        break;
      }
    }
    if (!b) {
      // Thrown before the outgoing check, so an event that has neither inbound flow nor a clean
      // outbound side reports only this message.
      throw new DesignValidationException(ei, "An end event must have at least one incoming sequence flow.");            
    }
    
    // an end event should not have outgoing sequence flows
    for (DiagramConnector connector : e.getConnectable().getOutgoingConnectors()) {
      // A single outgoing SequenceFlow is enough to fail; outgoing connectors of other kinds pass.
      if (connector instanceof SequenceFlow) {
        throw new DesignValidationException(ei, "An end event should not have outgoing sequence flows.");            
      }
    }
	  
  }

}
