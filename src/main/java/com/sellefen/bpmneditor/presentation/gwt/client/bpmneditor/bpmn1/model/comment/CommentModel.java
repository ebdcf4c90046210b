/*
 * Gives a comment element a single Common group holding one string property, labelled by
 * PROP_COMMENT and starting empty, and registers it through the inherited addModelGroup.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.model.comment;

import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModel;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModelGroup;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;

/**
 * Extends entity for comment graphical element.
 */
public class CommentModel extends DiagramModel {

    /**
     * Other code can use this constant to refer to the comment text property by the same label.
     */
    public static String PROP_COMMENT = "Comment";
    
    public CommentModel() {
        //common group
        DiagramModelGroup group1 = new DiagramModelGroup("Common");
        DiagramProperty<String> p1 = new DiagramProperty<String>(PROP_COMMENT, "", this);
        group1.addProperty(p1);
        addModelGroup(group1);
    }
}
