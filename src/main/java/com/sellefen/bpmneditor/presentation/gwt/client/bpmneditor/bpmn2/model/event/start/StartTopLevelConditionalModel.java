/*
 * Defines the property set for a conditional start event: one "Common" group holding three string
 * properties for name, documentation and condition, each created with an empty default and given
 * the new model as its third argument.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.event.start;

import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModel;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModelGroup;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;

public class StartTopLevelConditionalModel extends DiagramModel {

    public static String NAME = "Name";
    public static String DOC = "Documentation";

    /**
     * Key for the condition text; like the other keys here it is not final, so reassigning it
     * changes only models constructed afterwards.
     */
    public static String CONDITION = "Condition";


    public StartTopLevelConditionalModel() {

        DiagramModelGroup mgCommon = new DiagramModelGroup("Common");
        DiagramProperty<String> dmProName = new DiagramProperty<String>(NAME, "", this);
        DiagramProperty<String> dmProDoc = new DiagramProperty<String>(DOC, "", this);
        DiagramProperty<String> dmProCond = new DiagramProperty<String>(CONDITION, "", this);

        mgCommon.addProperty(dmProName);
        mgCommon.addProperty(dmProDoc);
        mgCommon.addProperty(dmProCond);
        addModelGroup(mgCommon);
    }
}
