/*
 * Copies a process type value by looking the constant up again by its display string; since enum
 * constants are unique, PUBLIC comes back as PUBLIC.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.swimlane;

import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.PropertyValueCloneHandler;

public class ProcessTypeMarkerCloneHandler implements PropertyValueCloneHandler<ProcessTypeMarker> {

    public ProcessTypeMarker getClonedValue(Object value) {
        ProcessTypeMarker t = (ProcessTypeMarker) value;
        return ProcessTypeMarker.fromDisplayString(t.getDisplayString());
    }
}
