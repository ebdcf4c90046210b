/*
 * Lists the flow-type choices for an activity's Flow type property, each constant holding a label
 * that both toString and getDisplayString return.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.model.activity;

import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.EnumProperty;

public enum FlowTypeActivityMarker implements EnumProperty {
    UNDEFINED("Not defined"),
    SEQUENCIAL("Sequencial activity"),
    PARALLEL("Parallel activity");
    
    private String me;
    FlowTypeActivityMarker(String s1) {
        this.me = s1;
    }
    
    public String toString() {
        return me;
    }
    
    public String getDisplayString() {
        return me;
    }
}
