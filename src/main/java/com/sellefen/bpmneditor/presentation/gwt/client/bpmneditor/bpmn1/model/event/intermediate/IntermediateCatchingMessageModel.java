/*
 * Declares the editable properties of a diagram element as two named groups, all built in the
 * constructor. Four string properties, each created with an empty default and this model as owner,
 * fill a "Common" group. Each of them then has its value set to the empty string before it joins
 * the group. Three more empty string properties fill an "Advanced" group, and both groups are then
 * registered on the inherited model, Common first.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.model.event.intermediate;

import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModel;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModelGroup;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;

public class IntermediateCatchingMessageModel
    extends DiagramModel {
    /**
     * Key string passed as the name of the first Common property.
     */
    public static String NAME = "Name" ; 

    public IntermediateCatchingMessageModel() {
        super();

        DiagramModelGroup group1 = new DiagramModelGroup(
                "Common");
        
        DiagramProperty<String> p1 =
            new DiagramProperty(NAME, "", this);
        
        DiagramProperty<String> p2 =
            new DiagramProperty("Documentation", "", this);
        
        DiagramProperty<String> p3 =
            new DiagramProperty("Multi instance", "", this);

        DiagramProperty<String> p4 =
            new DiagramProperty("Process type", "", this);

        p1.setValue("");
        p2.setValue("");
        p3.setValue("");
        p4.setValue("");
        
        group1.addProperty(p1);
        group1.addProperty(p2);
        group1.addProperty(p3);
        group1.addProperty(p4);
        
        DiagramModelGroup group2 = new DiagramModelGroup(
                "Advanced");
        
        // Advanced properties are built inline, so the constructor keeps no reference to them once
        // they are added.
        group2.addProperty(new DiagramProperty("Autiting", "", this));

        group2.addProperty(new DiagramProperty("Monitoring", "", this));

        group2.addProperty(new DiagramProperty("Process name", "", this));
        
        addModelGroup(group1);
        addModelGroup(group2);
    }
}
