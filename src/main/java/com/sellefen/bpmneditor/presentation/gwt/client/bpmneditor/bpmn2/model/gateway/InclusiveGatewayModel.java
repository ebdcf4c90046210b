/*
 * Supplies an inclusive gateway's property set, which matches the exclusive and parallel gateways:
 * one "Common" group of name and documentation, both starting as empty strings.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.gateway;

import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModel;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModelGroup;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;

public class InclusiveGatewayModel extends DiagramModel {
    /**
     * Upper-case keys here, unlike the Prop_ style of the sibling gateways; the string values
     * "Name" and "Documentation" are the same.
     */
    public static String PROP_NAME = "Name";
    public static String PROP_DOC = "Documentation";

    public InclusiveGatewayModel() {
        DiagramModelGroup mgCommon = new DiagramModelGroup("Common");
        DiagramProperty<String> dmProName = new DiagramProperty<String>(PROP_NAME, "", this);
        DiagramProperty<String> dmProDoc = new DiagramProperty<String>(PROP_DOC, "", this);

        mgCommon.addProperty(dmProName);
        mgCommon.addProperty(dmProDoc);
        addModelGroup(mgCommon);
    }
}
