/*
 * Builds the property set for a conditional flow connector. Four string properties go into a
 * Common group and three into an Advanced group, all starting empty, and both groups are
 * registered through the inherited addModelGroup. The same seven labels and the same grouping
 * appear in the default, message and sequence flow models.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.model.connector;

import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModel;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModelGroup;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;

/**
 * Extends that allows spécification of conditional flow edge.
 * Specific to BPMN1.
 */
public class ConditionalFlowModel extends DiagramModel {

    
    public ConditionalFlowModel() {
      //common group
        DiagramModelGroup group1 = new DiagramModelGroup("Common");
        // These labels are written as literals rather than taken from TaskModel's constants, so
        // changing a constant there leaves them unchanged here.
        DiagramProperty<String> p1 = new DiagramProperty<String>("Name", "", this);
        DiagramProperty<String> p2 = new DiagramProperty<String>("Documentation", "", this);
        DiagramProperty<String> p3 = new DiagramProperty<String>("Multi instance", "", this);
        DiagramProperty<String> p4 = new DiagramProperty<String>("Process type", "", this);
        p1.setValue("");
        p2.setValue("");
        p3.setValue("");
        p4.setValue("");
        
        group1.addProperty(p1);
        group1.addProperty(p2);
        group1.addProperty(p3);
        group1.addProperty(p4);
        
      //advanced group
        DiagramModelGroup group2 = new DiagramModelGroup("Advanced");
        DiagramProperty<String> p5 = new DiagramProperty<String>("Autiting", "", this);
        DiagramProperty<String> p6 = new DiagramProperty<String>("Monitoring", "", this);
        DiagramProperty<String> p7 = new DiagramProperty<String>("Process name", "", this);
        group2.addProperty(p5);
        group2.addProperty(p6);
        group2.addProperty(p7);
        
        // Common is registered before Advanced, matching the order used by the other connector
        // models.
        addModelGroup(group1);
        addModelGroup(group2);
    }

}
