/*
 * Lists the process type choices a pool can take, each carrying the display string used by
 * getDisplayString, toString and the reverse lookup.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.swimlane;

import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.EnumProperty;

public enum ProcessTypeMarker implements EnumProperty {
    NONE("None"), PUBLIC("Public"), EXECUTABLE("Executable"), NON_EXECUTABLE("Non-executable");
    private final String value;

    private ProcessTypeMarker(String value) {
        this.value = value;
    }

    @Override
    public String getDisplayString() {
        return value;
    }

    public String toString() {
        return value;
    }

    /**
     * Scans the constants in declaration order for an exact, case-sensitive display string match;
     * unknown text or null yields null.
     */
    public static ProcessTypeMarker fromDisplayString(String value) {
        for (ProcessTypeMarker m : values()) {
            if (m.value.equals(value)) {
                return m;
            }
        }
        return null;
    }
}
