/*
 * Declares the properties of a conditional flow connector: a single "Common" group with Name,
 * Documentation and Condition, in that order, all plain strings that start empty. Only the
 * Condition property sets it apart from SequenceFlowModel and DefaultFlowModel.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.connector;

import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModel;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModelGroup;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;

public class ConditionalFlowModel extends DiagramModel {
    public static String Prop_Name  = "Name";
    public static String Prop_Doc  = "Documentation";
    /**
     * Condition holds the flow's condition as free text, and nothing in this class checks its
     * syntax.
     */
    public static String Prop_Condition  = "Condition";

    public ConditionalFlowModel(){
        // Common Data Details
        DiagramModelGroup commonGroup = new DiagramModelGroup("Common");
        
        DiagramProperty<String> nameProp = new DiagramProperty<String>(Prop_Name, "", this);
        DiagramProperty<String> docProp = new DiagramProperty<String>(Prop_Doc, "", this);
        DiagramProperty<String> conditionProp = new DiagramProperty<String>(Prop_Condition, "", this);
        
        // Connectors Properties
        nameProp.setValue("");
        docProp.setValue("");
        conditionProp.setValue("");
        
        commonGroup.addProperty(nameProp);
        commonGroup.addProperty(docProp);
        commonGroup.addProperty(conditionProp);
        
        addModelGroup(commonGroup);
    }
}
