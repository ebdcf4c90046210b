/*
 * Builds the property set for a task element. The constructor creates labelled properties with
 * starting values, places ten in a Common group and three in an Advanced group, and registers both
 * groups through the inherited addModelGroup. The public static label constants let other code
 * name the Common properties by the same strings used here.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.model.activity;

import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModel;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModelGroup;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.editors.File;

/**
 * Extends entity for Task graphical element.
 */
public class TaskModel extends DiagramModel {

    /**
     * Each label is read when the constructor runs, so a TaskModel gets whatever text these fields
     * hold at that moment.
     */
    public static String PROP_NAME = "Name";
    public static String PROP_DOC = "Documentation";
    public static String PROP_MULTI = "Multi instance";
    public static String PROP_PROCESS_TYPE = "Process type";
    public static String PROP_MARKER = "Marker";
    public static String PROP_FLOW = "Flow type";
    public static String PROP_AD_HOC = "Ad hoc";
    public static String PROP_LOOP = "Loop";
    public static String PROP_COMPENSATION = "Compensation";
    public static String PROP_WSDL = "WSDL";
    
    public TaskModel() {
        //common group
        DiagramModelGroup group1 = new DiagramModelGroup("Common");
        DiagramProperty<String> p1 = new DiagramProperty<String>(PROP_NAME, "", this);
        DiagramProperty<String> p2 = new DiagramProperty<String>(PROP_DOC, "", this);
        DiagramProperty<String> p3 = new DiagramProperty<String>(PROP_MULTI, "", this);
        DiagramProperty<String> p4 = new DiagramProperty<String>(PROP_PROCESS_TYPE, "", this);
        // Enum-typed properties start at their neutral constants, TaskTypeMarker.NONE and
        // FlowTypeActivityMarker.UNDEFINED, and the three Boolean flags below all start false.
        DiagramProperty<TaskTypeMarker> p5 = new DiagramProperty<TaskTypeMarker>(PROP_MARKER, TaskTypeMarker.NONE, this);
        DiagramProperty<FlowTypeActivityMarker> p6 = new DiagramProperty<FlowTypeActivityMarker>(PROP_FLOW, FlowTypeActivityMarker.UNDEFINED, this);
        DiagramProperty<Boolean> p7 = new DiagramProperty<Boolean>(PROP_AD_HOC, false, this);
        DiagramProperty<Boolean> p8 = new DiagramProperty<Boolean>(PROP_COMPENSATION, false, this);
        DiagramProperty<Boolean> p9 = new DiagramProperty<Boolean>(PROP_LOOP, false, this);
        // The WSDL property starts with a File built from a prompt text and two further strings.
        DiagramProperty<File> p10 = new DiagramProperty<File>(PROP_WSDL, new File("[Upload a WSDL file ...]", "none", ""), this);
        
        
        // All ten Common properties are added in creation order, p1 through p10.
        group1.addProperty(p1);
        group1.addProperty(p2);
        group1.addProperty(p3);
        group1.addProperty(p4);
        group1.addProperty(p5);
        group1.addProperty(p6);
        group1.addProperty(p7);
        group1.addProperty(p8);
        group1.addProperty(p9);
        group1.addProperty(p10);
        
      //advanced group
        DiagramModelGroup group2 = new DiagramModelGroup("Advanced");
        // The Advanced labels are plain literals rather than constants, so code looking them up
        // must use these exact strings.
        DiagramProperty<String> p11 = new DiagramProperty<String>("Autiting", "", this);
        DiagramProperty<String> p12 = new DiagramProperty<String>("Monitoring", "", this);
        DiagramProperty<String> p13 = new DiagramProperty<String>("Process name", "", this);
        group2.addProperty(p11);
        group2.addProperty(p12);
        group2.addProperty(p13);
        
        addModelGroup(group1);
        addModelGroup(group2);
    }

}
