/*
 * Declares the properties of a message flow connector: a "Common" group with Name, Documentation
 * and Message, all plain strings that start empty. It mirrors ConditionalFlowModel, with Message
 * in place of Condition.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.connector;

import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModel;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModelGroup;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;

public class MessageFlowModel extends DiagramModel {
    public static String Prop_Name  = "Name";
    public static String Prop_Doc  = "Documentation";
    public static String Prop_Message  = "Message";

    public MessageFlowModel(){
        // Common Data Details
        DiagramModelGroup commonGroup = new DiagramModelGroup("Common");
        
        DiagramProperty<String> nameProp = new DiagramProperty<String>(Prop_Name, "", this);
        DiagramProperty<String> docProp = new DiagramProperty<String>(Prop_Doc, "", this);
        // Message is a free-text string, and no link to any message definition is made in this
        // class.
        DiagramProperty<String> messageProp = new DiagramProperty<String>(Prop_Message, "", this);
        
        // Connectors Properties
        nameProp.setValue("");
        docProp.setValue("");
        messageProp.setValue("");
        
        commonGroup.addProperty(nameProp);
        commonGroup.addProperty(docProp);
        commonGroup.addProperty(messageProp);
        
        addModelGroup(commonGroup);
    }
}
