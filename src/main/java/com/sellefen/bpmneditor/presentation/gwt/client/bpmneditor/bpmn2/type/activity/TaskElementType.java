/*
 * Defines the palette type for BPMN task elements: it links each new task's model properties to
 * its TaskElement graphic and checks the message-flow rules that depend on the task's marker. In
 * onInstantiation the name property is seeded from the shared static nextName, and name edits on
 * the graphic are copied back into the property. When the name property changes,
 * onStringPropertyChange relabels the graphic. Marker property changes go through one shared
 * handler that maps the model marker to a graphic marker. validate reads the marker and the
 * graphic's connectors and throws DesignValidationException on the first rule broken.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.activity;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.activity.Activity;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.activity.TaskElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.connector.MessageFlow;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.connector.SequenceFlow;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.intermediate.IntermediateCatchingMessageElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.start.StartTopLevelMessageElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameEvent;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameHandler;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.TaskMarkerEvent;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.TaskMarkerHandler;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.activity.FlowTypeActivityMarker;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.activity.TaskModel;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.activity.TaskTypeMarker;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.swimlane.LaneElementType;
import com.sellefen.gwt.raphael.client.diagram.connector.DiagramConnector;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramPaletteElementType;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;
import com.sellefen.webdesigner.presentation.gwt.client.validator.DesignValidationException;
import com.sellefen.webdesigner.presentation.gwt.client.validator.HasValidator;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;

import java.util.ArrayList;

public class TaskElementType extends DiagramPaletteElementType 
implements HasValidator {

	/**
	 * Shared by all task types and instances; it counts calls to getNextTaskName, not
	 * instantiations.
	 */
	private static int numberOfInstancesCreated = 0;
	private static String newTaskPrefix = "Task";

	/**
	 * Name that onInstantiation gives the next task; it stays the bare prefix "Task" until
	 * getNextTaskName first runs.
	 */
	private static String nextName = newTaskPrefix ;
	/**
	 * Increments the counter and rebuilds nextName, so the first call yields "Task1" and the
	 * second "Task2"; onInstantiation only reads nextName, so it must be advanced before each
	 * instantiation to get distinct names.
	 */
	public static String getNextTaskName() {
		numberOfInstancesCreated ++;
		nextName = newTaskPrefix + numberOfInstancesCreated;
		return nextName;
	}
	/**
	 * A single handler serves every instance of this type, because it finds the graphic to update
	 * from the property that fired the event.
	 */
	private TaskMarkerPropertyHandler taskMarkerHandler;
	public TaskElementType() {
		super(newTaskPrefix);
		setModel(new TaskModel());
		// Registers this type so its onInstantiation runs for each new element.
		addInstantiationHandler(this);
		taskMarkerHandler = new TaskMarkerPropertyHandler();
	}

	@Override
	public ArrayList<DiagramElementType> getDroppableOnElement() {
		//Possible containers : lanes and tasks
		ArrayList<DiagramElementType> droppableTypes = new ArrayList<DiagramElementType>() ;
		// New type objects are built on every call, so the returned list is never shared between
		// callers.
		droppableTypes.add(new LaneElementType()) ;
		droppableTypes.add(new TaskElementType()) ;
		return droppableTypes;
	}

	@Override
	public boolean isDroppableOnDrawingPanel() {
		// With lanes and tasks as the only containers, a task cannot be dropped directly on the
		// drawing panel.
		return false;
	}

	@Override
	public void onLoad(DiagramElementInstance instance) {
	}

	@Override
	public String getIco() {
		return "images/ico/bpmn/activity/task.png";
	}

	@Override
	public void onInstantiation(DiagramElementInstance newInstance) {
		super.onInstantiation(newInstance) ;

		final DiagramProperty<String> name = newInstance.getElementModel().getPropertyByName(TaskModel.PROP_NAME) ;
		newInstance.getElementModel().getPropertyByName(TaskModel.PROP_MARKER) ;
		// The initial name is set with a second argument of false, unlike the single-argument
		// setValue used by the name handler below.
		name.setValue(nextName,false);

		TaskElement graphics = (TaskElement) newInstance.getViewInstance();
		// Copies names edited on the graphic into the model property, so the model follows the
		// view.
		graphics.addNameHandler(new NameHandler() {
			
			@Override
			public void onNameChanged(NameEvent evt) {
				name.setValue(evt.getNewName());
			}
		});
		
		graphics.addTaskMarkerHandler(new TaskMarkerHandler() {
			
			@Override
			public void onTaskMarkerEvent(TaskMarkerEvent event) {
			}
		});
		
		// Marker updates run the opposite way, from model to graphic, through the shared handler.
		newInstance.getElementModel().getPropertyByName(TaskModel.PROP_MARKER).addValueChangeHandler(taskMarkerHandler);
	}

	/**
	 * Maps each model task marker to the graphic marker of the same name; NONE is also the
	 * fallback if no case matches.
	 */
	private TaskElement.TaskMarkerGraphic fromModelToGraphics(TaskTypeMarker marker) {
		switch(marker) {
		case BUSINESS_RULE : return TaskElement.TaskMarkerGraphic.BUSINESS_RULE;
		case MANUAL:return TaskElement.TaskMarkerGraphic.MANUAL;
		case NONE: return TaskElement.TaskMarkerGraphic.NONE;
		case RECEIVE: return TaskElement.TaskMarkerGraphic.RECEIVE;
		case SCRIPT: return TaskElement.TaskMarkerGraphic.SCRIPT;
		case SEND: return TaskElement.TaskMarkerGraphic.SEND;
		case SERVICE: return TaskElement.TaskMarkerGraphic.SERVICE;
		case USER: return TaskElement.TaskMarkerGraphic.USER;
		}
		return TaskElement.TaskMarkerGraphic.NONE;
	}

	private TaskTypeMarker fromGraphicsToModel(TaskElement.TaskMarkerGraphic marker) {
		switch(marker) {
		case BUSINESS_RULE : return TaskTypeMarker.BUSINESS_RULE;
		case MANUAL:return TaskTypeMarker.MANUAL;
		case NONE: return TaskTypeMarker.NONE;
		case RECEIVE: return TaskTypeMarker.RECEIVE;
		case SCRIPT: return TaskTypeMarker.SCRIPT;
		case SEND: return TaskTypeMarker.SEND;
		case SERVICE: return TaskTypeMarker.SERVICE;
		case USER: return TaskTypeMarker.USER;
		}
		return TaskTypeMarker.NONE;
	}
	/**
	 * UNDEFINED, and any unmatched value, yield null, so no activity marker graphic is chosen.
	 */
	private Activity.ActivityMarkerGraphic fromModelToGraphics(FlowTypeActivityMarker marker) {
		switch(marker) {
		case UNDEFINED : return null;
		case PARALLEL : return Activity.ActivityMarkerGraphic.PARALLEL;
		case SEQUENCIAL : return Activity.ActivityMarkerGraphic.SEQUENCIAL;
		}
		return null;
	}

	/**
	 * Inverse mapping, with null for any value other than PARALLEL or SEQUENCIAL.
	 */
	private FlowTypeActivityMarker fromGraphicsToModel(Activity.ActivityMarkerGraphic marker) {
		switch(marker) {
		case PARALLEL : return FlowTypeActivityMarker.PARALLEL;
		case SEQUENCIAL : return FlowTypeActivityMarker.SEQUENCIAL;
		}
		return null;
	}

	@Override
	protected void onStringPropertyChange(DiagramProperty<String> property,
			String newValue) {
		super.onStringPropertyChange(property, newValue);
		//Update the label on name change :
	    if (property.getName().equals(TaskModel.PROP_NAME)) {
	    	TaskElement task = (TaskElement) property.getElementInstance().getViewInstance();
	    	task.setLabel(newValue);
	    }
	}
	private class TaskMarkerPropertyHandler implements ValueChangeHandler<TaskTypeMarker> {
		
		@Override
		public void onValueChange(ValueChangeEvent<TaskTypeMarker> event) {
			
			@SuppressWarnings("unchecked")
			DiagramProperty<TaskTypeMarker> source = (DiagramProperty<TaskTypeMarker>) event.getSource();
			assert source != null;
			// Reacts only to the marker property, recovering the instance through the property and
			// not through captured state.
			if (source.getName().equals(TaskModel.PROP_MARKER)) {
				((TaskElement)source.getElementInstance().getViewInstance()).setMarkerActivated(
						fromModelToGraphics(event.getValue()));
			}
		}
		
	}

	/**
	 * Checks rules in a fixed order: message flows on ordinary tasks, then Send, then Receive
	 * requirements; the first failure throws with the instance and a message.
	 */
	@Override
	public void validate(DiagramElementInstance ei)
			throws DesignValidationException {
		TaskElement te = (TaskElement) ei.getViewInstance();
		TaskTypeMarker taskMarker = (TaskTypeMarker) ei.getElementModel().getPropertyByName(TaskModel.PROP_MARKER).getValue();
		// A task that is neither Send nor Receive may not have any incoming or outgoing message
		// flow.
		if (!taskMarker.equals(TaskTypeMarker.RECEIVE) && !taskMarker.equals(TaskTypeMarker.SEND)) {
			for (DiagramConnector connector : te.getConnectable().getIncommingConnectors()) {
				if (connector instanceof MessageFlow) {
	    			throw new DesignValidationException(ei, "A task being the target of a messsage flow should be a Receive Task. \n");
				}
			}
			
			for (DiagramConnector connector : te.getConnectable().getOutgoingConnectors()) {
				if (connector instanceof MessageFlow) {
	    			throw new DesignValidationException(ei, "A task being the source of a messsage flow should be a Send Task. \n");
				}
			}
		}
		
		// A Send task needs at least one outgoing message flow; the loop stops at the first one
		// found.
		if (taskMarker.equals(TaskTypeMarker.SEND)) {
			boolean foundMF = false;
			
			for (int i = 0; i < te.getConnectable().getOutgoingConnectors().size() && !foundMF; i++) {
				if (te.getConnectable().getOutgoingConnectors().get(i) instanceof MessageFlow) {
					foundMF = true;
				}
			}
			
			if (foundMF == false) {
    			throw new DesignValidationException(ei, "A Send Task musht have an outgoing message flow.");
			}
		}
		

		// A Receive task needs either an incoming message flow or an incoming sequence flow whose
		// source is a top-level message start event or an intermediate catching message event.
		if (taskMarker.equals(TaskTypeMarker.RECEIVE)) {
			boolean foundMF = false;
			boolean foundSF = false;
			
			// The loop stops as soon as either kind of qualifying connector is found.
			for (int i = 0; i < te.getConnectable().getIncommingConnectors().size() && !foundMF && !foundSF; i++) {
				if (te.getConnectable().getIncommingConnectors().get(i) instanceof MessageFlow) {
					foundMF = true;
				} else if (te.getConnectable().getIncommingConnectors().get(i) instanceof SequenceFlow) {
					SequenceFlow sf = (SequenceFlow) te.getConnectable().getIncommingConnectors().get(i);
					
					// A sequence flow with no source end cannot qualify and is skipped.
					if (sf.getSource() != null) {
						if ((sf.getSource().getConnectableElement() instanceof StartTopLevelMessageElement ||
								sf.getSource().getConnectableElement() instanceof IntermediateCatchingMessageElement)) {
							foundSF = true;
						}
					}
				}
			}
			
			// For example, a Receive task whose only incoming connector is a sequence flow from
			// another task fails here.
			if (foundMF == false && foundSF == false) {
    			throw new DesignValidationException(ei, "A Receive Task must have an incoming message flow or be linked to a receive event.");
			}
		}
	}
	
}
