/*
 * Declares the editable properties of a diagram element in two groups built by the constructor.
 * Four string properties for a "Common" group are created with empty defaults and this model as
 * owner, then each gets the empty string as its value. Three more properties form an "Advanced"
 * group. Both groups are registered on the inherited model, Common first.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.model.event.start;

import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModel;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModelGroup;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;

public class StartTopLevelNoneModel
    extends DiagramModel {
    /**
     * Key string passed as the name of the first Common property; it is named PROP_NAME here,
     * where some sibling models use NAME for the same string.
     */
    public static String PROP_NAME = "Name" ; 

    public StartTopLevelNoneModel() {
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

        // Values are assigned after all four properties exist and before any joins the group.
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
        
        group2.addProperty(new DiagramProperty("Autiting", "", this));

        group2.addProperty(new DiagramProperty("Monitoring", "", this));

        group2.addProperty(new DiagramProperty("Process name", "", this));
        
        addModelGroup(group1);
        addModelGroup(group2);
    }
}
