/*
 * Builds the property set for a message flow connector. Four empty string properties form a Common
 * group and three form an Advanced group, and both groups are registered through the inherited
 * addModelGroup. The labels and their grouping are identical to those of the other three connector
 * models.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.model.connector;

import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModel;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModelGroup;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;

public class MessageFlowModel extends DiagramModel {

    public MessageFlowModel() {
      //common group
        DiagramModelGroup group1 = new DiagramModelGroup("Common");
        // Labels are literals rather than TaskModel's constants, so a change to those constants is
        // not reflected here.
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
        
        // Common is registered before Advanced, as in the sibling connector models.
        addModelGroup(group1);
        addModelGroup(group2);
    }
}
