/*
 * Declares the editable properties of a diagram element as two groups. The "Common" group holds
 * two string properties with empty defaults and a third whose default is a PropertySet, giving it
 * a structured value rather than text. The "Advanced" group holds three empty string properties.
 * Both groups are added to the inherited model after they are filled, Common first.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.model.event.start;

import com.sellefen.bpmneditor.presentation.gwt.client.bpm1.metamodel.properties.editor.PropertySet;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModel;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModelGroup;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;

public class StartTopLevelMessageModel
    extends DiagramModel {
    /**
     * Key string passed as the name of the first Common property.
     */
    public static String NAME = "Name" ; 

    public StartTopLevelMessageModel() {
        super();

        DiagramModelGroup group1 = new DiagramModelGroup(
                "Common");
        
        DiagramProperty<String> p1 =
            new DiagramProperty(NAME, "", this);
        
        DiagramProperty<String> p2 =
            new DiagramProperty("Documentation", "", this);

        // Each constructor call creates its own PropertySet here, so the object passed is never
        // shared between instances of this model.
        DiagramProperty<PropertySet> p3 =
            new DiagramProperty("Properties", new PropertySet(), this);

        group1.addProperty(p1);
        group1.addProperty(p2);
        group1.addProperty(p3);
        
        DiagramModelGroup group2 = new DiagramModelGroup(
                "Advanced");
        
        group2.addProperty(new DiagramProperty("Autiting", "", this));

        group2.addProperty(new DiagramProperty("Monitoring", "", this));

        group2.addProperty(new DiagramProperty("Process name", "", this));
        
        addModelGroup(group1);
        addModelGroup(group2);
    }
}
