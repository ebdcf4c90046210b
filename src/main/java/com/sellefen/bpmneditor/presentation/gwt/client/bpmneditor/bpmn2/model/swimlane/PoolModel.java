/*
 * Describes a pool's editable properties in three groups, Common, Process and Graphics, and, as a
 * ValueChangeHandler, copies a changed "Name" value onto the label of the pool's view element.
 * Every property is created with the model as its third argument, and the groups are registered in
 * the order Common, Process, Graphics.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.swimlane;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.swimlane.PoolElement;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModel;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModelGroup;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;

public class PoolModel extends DiagramModel implements ValueChangeHandler<String> {
    public static String POOL_Name = "Name";
    public static String POOL_Doc = "Documentation";
    public static String POOL_Participant = "Participant";
    public static String POOL_ProcessType = "Process type";
    public static String POOL_ProcessName = "Process name";

    public PoolModel() {
        //Common
        DiagramModelGroup mgCommon = new DiagramModelGroup("Common");

        DiagramProperty<String> dmProName = new DiagramProperty<String>(POOL_Name, "", this);
        DiagramProperty<String> dmProDoc = new DiagramProperty<String>(POOL_Doc, "", this);
        DiagramProperty<String> dmProParticipant = new DiagramProperty<String>(POOL_Participant, "", this);

        // The process type is an enum-valued property that starts as ProcessTypeMarker.NONE, shown
        // as "None"; it is not given a second setValue call like the string properties below.
        DiagramProperty<ProcessTypeMarker> dmProProcessType = new DiagramProperty<ProcessTypeMarker>(POOL_ProcessType, ProcessTypeMarker.NONE, this);
        DiagramProperty<String> dmProProcessName = new DiagramProperty<String>(POOL_ProcessName, "", this);

        dmProName.setValue("");
        dmProDoc.setValue("");
        dmProParticipant.setValue("");
        dmProProcessName.setValue("");

        mgCommon.addProperty(dmProName);
        mgCommon.addProperty(dmProDoc);
        mgCommon.addProperty(dmProParticipant);

        DiagramModelGroup mgProcess = new DiagramModelGroup("Process");

        mgProcess.addProperty(dmProProcessType);
        mgProcess.addProperty(dmProProcessName);

        DiagramModelGroup mgGraphics = new DiagramModelGroup("Graphics");

        // Graphics keys are literals rather than static constants, so code reading them must use
        // these exact strings.
        mgGraphics.addProperty(new DiagramProperty<String>("x", "", this));
        mgGraphics.addProperty(new DiagramProperty<String>("y", "", this));
        mgGraphics.addProperty(new DiagramProperty<String>("Background color", "", this));

        addModelGroup(mgCommon);
        addModelGroup(mgProcess);
        addModelGroup(mgGraphics);
    }

    public void onValueChange(ValueChangeEvent<String> event) {
        DiagramProperty<String> prop = (DiagramProperty<String>) event.getSource();
        assert prop != null;

        // Compares with the literal "Name" rather than POOL_Name, so changing that constant alone
        // would stop label updates; the view instance must be a PoolElement or the cast throws
        // ClassCastException.
        if (prop.getName().equals("Name")) {
            ((PoolElement) prop.getElementInstance().getViewInstance()).setLabel(event.getValue());
        }
    }
}
