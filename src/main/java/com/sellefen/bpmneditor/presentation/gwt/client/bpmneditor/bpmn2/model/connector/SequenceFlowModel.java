/*
 * Declares the properties of a sequence flow connector: a single "Common" group with Name and
 * Documentation. Both start as empty strings and are set to empty again before the group is added
 * to the model.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.connector;

import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModel;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModelGroup;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;

/**
 * Having no Condition property, it differs from ConditionalFlowModel only by lacking that key.
 */
public class SequenceFlowModel extends DiagramModel {
    public static String Prop_Name  = "Name";
    public static String Prop_Doc  = "Documentation";

    public SequenceFlowModel(){
        // Common Data Details
        DiagramModelGroup commonGroup = new DiagramModelGroup("Common");
        
        DiagramProperty<String> nameProp = new DiagramProperty<String>(Prop_Name, "", this);
        DiagramProperty<String> docProp = new DiagramProperty<String>(Prop_Doc, "", this);
        
        // Connectors Properties
        nameProp.setValue("");
        docProp.setValue("");
        
        commonGroup.addProperty(nameProp);
        commonGroup.addProperty(docProp);
        
        addModelGroup(commonGroup);
    }
}
