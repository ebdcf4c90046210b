/*
 * Declares the editable properties of a diagram element as two groups assembled in the
 * constructor. A "Common" group gets four string properties and an "Advanced" group gets three,
 * each created with an empty default and this model as owner. Both groups are then registered on
 * the inherited model, Common before Advanced.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.model.gateway;

import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModel;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModelGroup;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;

public class ExclusiveGatewayModel
    extends DiagramModel {
    /**
     * Key string passed as the name of the first Common property.
     */
    public static String PROP_NAME = "Name" ; 

    public ExclusiveGatewayModel() {
        super();

        DiagramModelGroup group1 = new DiagramModelGroup(
                "Common");
        
        DiagramProperty<String> p1 =
            new DiagramProperty(PROP_NAME, "", this);
        
        DiagramProperty<String> p2 =
            new DiagramProperty("Documentation", "", this);
        
        DiagramProperty<String> p3 =
            new DiagramProperty("Multi instance", "", this);

        DiagramProperty<String> p4 =
            new DiagramProperty("Process type", "", this);

        group1.addProperty(p1);
        group1.addProperty(p2);
        group1.addProperty(p3);
        group1.addProperty(p4);
        
        DiagramModelGroup group2 = new DiagramModelGroup(
                "Advanced");
        
        // Advanced properties are created inline, so no local reference to them survives the
        // constructor.
        group2.addProperty(new DiagramProperty("Autiting", "", this));

        group2.addProperty(new DiagramProperty("Monitoring", "", this));

        group2.addProperty(new DiagramProperty("Process name", "", this));
        
        addModelGroup(group1);
        addModelGroup(group2);
    }
}
