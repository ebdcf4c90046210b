/*
 * Builds the property set for a plain start event with no trigger: one "Common" group holding only
 * a name and a documentation string, both empty at creation.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.event.start;

import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModel;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModelGroup;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;

public class StartTopLevelNoneModel extends DiagramModel {

    public static String Prop_Name = "Name";
    public static String Prop_Doc = "Documentation";

    public StartTopLevelNoneModel() {

        DiagramModelGroup mgCommon = new DiagramModelGroup("Common");
        DiagramProperty<String> dmProName = new DiagramProperty<String>(Prop_Name, "", this);
        DiagramProperty<String> dmProDoc = new DiagramProperty<String>(Prop_Doc, "", this);

        // Values are set to the empty string again here, matching the constructor default, before
        // the properties join the group.
        dmProName.setValue("");
        dmProDoc.setValue("");

        mgCommon.addProperty(dmProName);
        mgCommon.addProperty(dmProDoc);

        addModelGroup(mgCommon);
    }
}
