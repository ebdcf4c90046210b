/*
 * Lists the task-type choices for a task's Marker property. Each constant stores a label that
 * getDisplayString and toString both return, and NONE is the default a TaskModel assigns.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.model.activity;

import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.EnumProperty;

public enum TaskTypeMarker implements EnumProperty {
    NONE("None"), SEND("Send task"),  RECEIVE("Receive task"),
    USER("User task"), MANUAL("Manual task"), BUSINESS_RULE("Business rule"),
    SERVICE("Service"), SCRIPT("Script");
    
    private String display;
    private TaskTypeMarker(String s1) {
        display = s1;
    }
    public String getDisplayString() {
        return display;
    }
    public String toString() {
        return display;
    }
}
