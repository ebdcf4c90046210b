/*
 * Gives a comment element a single "Common" group with one string property, Comment, which starts
 * empty.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.comment;

import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModel;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModelGroup;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;

public class CommentModel extends DiagramModel {

	public static String PROP_COMMENT = "Comment";

	public CommentModel() {
		// Common Data Details
		DiagramModelGroup commonGroup = new DiagramModelGroup("Common");

		// The initial value is the empty string, not null, so readers of the comment text get ""
		// until something sets it.
		commonGroup.addProperty(new DiagramProperty<String>(PROP_COMMENT, "",
				this));

		addModelGroup(commonGroup);
	}
}
