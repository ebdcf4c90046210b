/*
 * Defines the palette type for task shapes and keeps each placed task's model properties and its
 * drawn graphic in step both ways. onInstantiation looks up the name, ad hoc, compensation, loop,
 * flow and task-marker properties, seeds the name, and registers graphic handlers that write user
 * edits into those properties. Changes flowing the other way reach the graphic through the two
 * inner value-change handlers and the boolean and string property hooks. The four private
 * converters translate between model enums and graphic enums, and a static counter shared by every
 * instance of this class supplies default names.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.activity;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.activity.Activity;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.activity.TaskElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.ActivityMarkerGraphicsEvent;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.ActivityMarkerHandler;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameEvent;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameHandler;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.TaskMarkerEvent;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.TaskMarkerHandler;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.model.activity.FlowTypeActivityMarker;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.model.activity.TaskModel;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.model.activity.TaskTypeMarker;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.swimlane.LaneElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramPaletteElementType;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;

import java.util.ArrayList;

/**
 * Implements behaviour specific to a Task.
 *
 */
public class TaskElementType extends DiagramPaletteElementType {

	/** Simple naming convention for this type of Elements */
    private static int numberOfInstancesCreated = 0;
    /**
     * Prefix joined with the running count to build default names.
     */
    private static String newTaskPrefix = "Task";

	/** Next auto generated name for a Task */
    private static String nextName = newTaskPrefix;
    /**
     * Increments the shared counter and stores the result in nextName, which onInstantiation later
     * reads, so a caller wanting a fresh name must call this before the instance is created; the
     * first call gives "Task1", the second "Task2".
     */
    public static String getNextTaskName() {
    	numberOfInstancesCreated++;
    	nextName = newTaskPrefix+numberOfInstancesCreated;
    	return nextName;
    }



    /**
     * Registers itself as its own instantiation handler, and builds the two property handlers
     * once; every task of this type shares them, and they find the right graphic from the event's
     * source property.
     */
    public TaskElementType() {
        super("Task");

        setModel(new TaskModel());
        this.addInstantiationHandler(this);

        taskMarkerHandler = new TaskMarkerPropertyHandler();
        flowHandler = new FlowTypeHandler();

    }

    @Override
    public ArrayList<DiagramElementType> getDroppableOnElement() {

    	// Builds a new list on each call, so tasks may be dropped onto lanes or onto other tasks;
    	// each entry is a freshly constructed type object.
    	ArrayList<DiagramElementType> droppableTypes = new ArrayList<DiagramElementType>();
    	droppableTypes.add(new LaneElementType());
    	droppableTypes.add(new TaskElementType());

        return droppableTypes;
    }

    @Override
    public boolean isDroppableOnDrawingPanel() {
        // Tasks cannot sit directly on the drawing panel, only inside the element types listed
        // above.
        return false;
    }

    /**
     * Nothing is restored on load; graphic bindings are made only in onInstantiation.
     */
    @Override
    public void onLoad(DiagramElementInstance toLoad) {
    }

    @Override
    public String getIco() {
        return "images/ico/bpmn/activity/task.png";
    }


    @Override
    public void onInstantiation(final DiagramElementInstance newInstance) {
        // The base setup runs before any property is read or bound.
        super.onInstantiation(newInstance);

        // Declared final so the anonymous handlers below can capture them.
        final DiagramProperty<String> name = newInstance.getElementModel().getPropertyByName(TaskModel.PROP_NAME);
        final DiagramProperty<Boolean> adhoc = newInstance.getElementModel().getPropertyByName(TaskModel.PROP_AD_HOC);
        final DiagramProperty<Boolean> comp = newInstance.getElementModel().getPropertyByName(TaskModel.PROP_COMPENSATION);
        final DiagramProperty<Boolean> loop = newInstance.getElementModel().getPropertyByName(TaskModel.PROP_LOOP);
        final DiagramProperty<FlowTypeActivityMarker> flow = newInstance.getElementModel().getPropertyByName(TaskModel.PROP_FLOW);
        final DiagramProperty<TaskTypeMarker> taskMarker = newInstance.getElementModel().getPropertyByName(TaskModel.PROP_MARKER);

        // Uses nextName as last set by getNextTaskName; until that is first called it is just
        // "Task", and without a new call every task repeats the previous name.
        name.setValue(nextName,false);

        // Assumes the view instance is a TaskElement; any other view throws ClassCastException
        // here.
        final TaskElement graphics = (TaskElement) newInstance.getViewInstance();

        graphics.addNameHandler(new NameHandler() {

			public void onNameChanged(NameEvent evt) {
				name.setValue(evt.getNewName());
			}
		});

    	graphics.addActivityMarkersHandler( new ActivityMarkerHandler(){

			public void onActivityMarkerGraphicsEvent(ActivityMarkerGraphicsEvent event) {

	        	// Ad hoc, compensation and loop become true on ADD and false on any other
	        	// operation, so removing LOOP sets loop to false; PARALLEL and SEQUENCIAL share
	        	// one branch because both land in the single flow property.
	        	switch(event.getMarker()){
	        	case AD_HOC :
	        		adhoc.setValue(event.getOperation()==ActivityMarkerGraphicsEvent.OpType.ADD);
	        		break;
	        	case COMPENSATION :
	        		comp.setValue(event.getOperation()==ActivityMarkerGraphicsEvent.OpType.ADD);
	        		break;
	        	case LOOP :
	        		loop.setValue(event.getOperation()==ActivityMarkerGraphicsEvent.OpType.ADD);
	        		break;
	        	case PARALLEL :
	        	case SEQUENCIAL :
	        		flow.setValue(fromGraphicsToModel(event.getMarker()));
	        		break;
	        	}
			}
		});

    	// Copies the marker picked on the graphic into the model after converting its enum.
    	graphics.addTaskMarkerHandler(new TaskMarkerHandler(){

			public void onTaskMarkerEvent(TaskMarkerEvent event) {
				taskMarker.setValue(fromGraphicsToModel(event.getMarker()));
			}

		});

    	// Attaches the shared handlers to this instance's marker and flow properties so model-side
    	// changes reach the graphic.
    	newInstance.getElementModel().getPropertyByName(TaskModel.PROP_MARKER).addValueChangeHandler(taskMarkerHandler);
    	newInstance.getElementModel().getPropertyByName(TaskModel.PROP_FLOW).addValueChangeHandler(flowHandler);

    }

    /** Convenience method - bidirectional binding between Model and Graphics */
    private TaskElement.TaskMarkerGraphic fromModelToGraphics(TaskTypeMarker marker){

    	// Maps each model marker to the graphic value of the same name; the default returns NONE,
    	// and a null marker makes the switch throw NullPointerException.
    	switch(marker){
    	case BUSINESS_RULE:
    		return TaskElement.TaskMarkerGraphic.BUSINESS_RULE;
    	case MANUAL:
    		return TaskElement.TaskMarkerGraphic.MANUAL;
    	case NONE:
    		return TaskElement.TaskMarkerGraphic.NONE;
    	case RECEIVE:
    		return TaskElement.TaskMarkerGraphic.RECEIVE;
    	case SCRIPT:
    		return TaskElement.TaskMarkerGraphic.SCRIPT;
    	case SEND:
    		return TaskElement.TaskMarkerGraphic.SEND;
    	case SERVICE:
    		return TaskElement.TaskMarkerGraphic.SERVICE;
    	case USER:
    		return TaskElement.TaskMarkerGraphic.USER;
    	default:
    		return TaskElement.TaskMarkerGraphic.NONE;
    	}
    }

    /** Convenience method - bidirectional binding between Model and Graphics */
    private TaskTypeMarker fromGraphicsToModel(TaskElement.TaskMarkerGraphic marker){

    	// Reverse of the mapping above, with NONE again as the default.
    	switch(marker){
    	case BUSINESS_RULE:
    		return TaskTypeMarker.BUSINESS_RULE;
    	case MANUAL:
    		return TaskTypeMarker.MANUAL;
    	case NONE:
    		return TaskTypeMarker.NONE;
    	case RECEIVE:
    		return TaskTypeMarker.RECEIVE;
    	case SCRIPT:
    		return TaskTypeMarker.SCRIPT;
    	case SEND:
    		return TaskTypeMarker.SEND;
    	case SERVICE:
    		return TaskTypeMarker.SERVICE;
    	case USER:
    		return TaskTypeMarker.USER;
    	default:
    		return TaskTypeMarker.NONE;
    	}
    }

    /** Convenience method - bidirectional binding between Model and Graphics */
    private Activity.ActivityMarkerGraphic fromModelToGraphics(FlowTypeActivityMarker marker){


    	// UNDEFINED and any other value give null, which FlowTypeHandler reads as show no flow
    	// marker.
    	switch( marker){
    	case PARALLEL :
    		return Activity.ActivityMarkerGraphic.PARALLEL;
    	case SEQUENCIAL :
    		return Activity.ActivityMarkerGraphic.SEQUENCIAL;
    	case UNDEFINED :
    		return null;
    	default : return null;
    	}


    }

    /** Convenience method - bidirectional binding between Model and Graphics */
    private FlowTypeActivityMarker fromGraphicsToModel(Activity.ActivityMarkerGraphic marker){

    	// Only PARALLEL and SEQUENCIAL have model values; markers such as LOOP yield null, though
    	// onInstantiation only passes the first two.
    	switch(marker){
    	case PARALLEL : return FlowTypeActivityMarker.PARALLEL;
    	case SEQUENCIAL : return FlowTypeActivityMarker.SEQUENCIAL;
    	default : return null;
    	}

    }


	private TaskMarkerPropertyHandler taskMarkerHandler;

    private class TaskMarkerPropertyHandler implements ValueChangeHandler<TaskTypeMarker>{

		public void onValueChange(ValueChangeEvent<TaskTypeMarker> changeEvent) {


			// The event source is typed as Object, so the cast back to the property is unchecked.
			@SuppressWarnings("unchecked")
			DiagramProperty<TaskTypeMarker> source = (DiagramProperty<TaskTypeMarker>) changeEvent.getSource();

			assert(source != null);


			// Acts only for the marker property, so attaching this handler elsewhere has no
			// effect.
			if(source.getName().equals(TaskModel.PROP_MARKER)){

				TaskElement task = (TaskElement) source.getElementInstance().getViewInstance();
				task.setMarkerActivated(fromModelToGraphics(changeEvent.getValue()));
			}
		}
    }

    private FlowTypeHandler flowHandler;

    private class FlowTypeHandler implements ValueChangeHandler<FlowTypeActivityMarker>{

		public void onValueChange(ValueChangeEvent<FlowTypeActivityMarker> changeEvent) {


			@SuppressWarnings("unchecked")
			DiagramProperty<FlowTypeActivityMarker> source = (DiagramProperty<FlowTypeActivityMarker>) changeEvent.getSource();

			assert(source != null);


			// Only the flow property updates the graphic; events from other properties are
			// ignored.
			if(source.getName().equals(TaskModel.PROP_FLOW)){

				TaskElement elem = (TaskElement)source.getElementInstance().getViewInstance();
				assert(elem != null);

				Activity.ActivityMarkerGraphic m = fromModelToGraphics(changeEvent.getValue());


				// Both flow markers are cleared before one is set, so at most one shows; switching
				// PARALLEL to SEQUENCIAL turns parallel off then sequential on, and UNDEFINED
				// leaves both off.
				elem.setActivityMarkerActivated(Activity.ActivityMarkerGraphic.PARALLEL, false);
				elem.setActivityMarkerActivated(Activity.ActivityMarkerGraphic.SEQUENCIAL, false);

				if(m!=null)elem.setActivityMarkerActivated(m, true);

			}
		}
    }



    /**
     * Maps each of the three boolean properties to its activity marker on the graphic; other
     * boolean properties reach only the base class.
     */
    @Override
    protected void onBooleanPropertyChange(DiagramProperty<Boolean> property, Boolean newValue) {
        super.onBooleanPropertyChange(property, newValue);

        if (property.getName().equals(TaskModel.PROP_AD_HOC)) {
        	((TaskElement)property.getElementInstance().getViewInstance()).setActivityMarkerActivated(Activity.ActivityMarkerGraphic.AD_HOC, newValue);

        } else if (property.getName().equals(TaskModel.PROP_COMPENSATION)) {
        	((TaskElement)property.getElementInstance().getViewInstance()).setActivityMarkerActivated(Activity.ActivityMarkerGraphic.COMPENSATION, newValue);

        } else if (property.getName().equals(TaskModel.PROP_LOOP)) {
        	((TaskElement)property.getElementInstance().getViewInstance()).setActivityMarkerActivated(Activity.ActivityMarkerGraphic.LOOP, newValue);
        }
	}

    @Override
    protected void onStringPropertyChange(DiagramProperty<String> property, String newValue) {
        super.onStringPropertyChange(property, newValue);

        // Only the name property is mirrored, into the shape's label.
        if (property.getName().equals(TaskModel.PROP_NAME)) {

            TaskElement task = (TaskElement) property.getElementInstance().getViewInstance();
            task.setLabel(newValue);
        }
    }

}
