/*
 * Builds the property set for a message start event: a single "Common" group with string
 * properties for name, documentation and an element qualified name, all starting empty.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.event.start;

import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModel;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModelGroup;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;

public class StartTopLevelMessageModel extends DiagramModel {

    public static String Prop_Name = "Name";
    public static String Prop_Doc = "Documentation";
    /**
     * Unlike the two keys above, this key is final and cannot be reassigned.
     */
    public static final String Prop_ElementQName = "ElementQName";

    public StartTopLevelMessageModel() {

        DiagramModelGroup mgCommon = new DiagramModelGroup("Common");
        DiagramProperty<String> dmProName = new DiagramProperty<String>(Prop_Name, "", this);
        DiagramProperty<String> dmProDoc = new DiagramProperty<String>(Prop_Doc, "", this);
        DiagramProperty<String> dmProRef = new DiagramProperty<String>(Prop_ElementQName, "", this);

        // Each value is also set to the empty string explicitly, after the same empty default was
        // passed to the constructor.
        dmProName.setValue("");
        dmProDoc.setValue("");
        dmProRef.setValue("");

        mgCommon.addProperty(dmProName);
        mgCommon.addProperty(dmProDoc);
        mgCommon.addProperty(dmProRef);

        addModelGroup(mgCommon);
    }
}
