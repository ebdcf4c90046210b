/*
 * Sets up a parallel gateway model with one "Common" property group containing an empty name and
 * an empty documentation string.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.gateway;

import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModel;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModelGroup;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;

public class ParallelGatewayModel extends DiagramModel {
    public static String Prop_Name = "Name";
    public static String Prop_Doc = "Documentation";


    public ParallelGatewayModel() {
        DiagramModelGroup mgCommon = new DiagramModelGroup("Common");
        // Each property receives the model itself as its third constructor argument, the same way
        // every model in these files builds its properties.
        DiagramProperty<String> dmProName = new DiagramProperty<String>(Prop_Name, "", this);
        DiagramProperty<String> dmProDoc = new DiagramProperty<String>(Prop_Doc, "", this);

        mgCommon.addProperty(dmProName);
        mgCommon.addProperty(dmProDoc);
        addModelGroup(mgCommon);
    }
}
