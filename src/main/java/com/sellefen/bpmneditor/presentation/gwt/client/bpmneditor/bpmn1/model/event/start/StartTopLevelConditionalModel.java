/*
 * Declares the editable properties of a diagram element in two groups assembled by the
 * constructor. A "Common" group receives four string properties and an "Advanced" group receives
 * three. Each property is created with an empty default and with this model as its owner. No value
 * is set after construction.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.model.event.start;

import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModel;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModelGroup;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;

public class StartTopLevelConditionalModel
    extends DiagramModel {
    /**
     * Key string passed as the name of the first Common property.
     */
    public static String NAME = "Name" ; 

    public StartTopLevelConditionalModel() {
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

        group1.addProperty(p1);
        group1.addProperty(p2);
        group1.addProperty(p3);
        group1.addProperty(p4);
        
        DiagramModelGroup group2 = new DiagramModelGroup(
                "Advanced");
        
        group2.addProperty(new DiagramProperty("Autiting", "", this));

        group2.addProperty(new DiagramProperty("Monitoring", "", this));

        group2.addProperty(new DiagramProperty("Process name", "", this));
        
        // Groups are registered only after both are filled, and Common is added before Advanced.
        addModelGroup(group1);
        addModelGroup(group2);
    }
}
