/*
 * Defines the palette type for comment elements, which can be dropped on the drawing panel and
 * whose graphic label follows the comment text property. Drops onto a comment and load events are
 * ignored. Text changes arriving through onStringPropertyChange are copied to the CommentElement
 * graphic after the superclass handling.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.comment;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.comment.CommentElement;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.comment.CommentModel;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramPaletteElementType;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;

public class CommentType extends DiagramPaletteElementType
{
	public CommentType() {
		super("Comment");
		setModel(new CommentModel());
	}
	
	@Override
	public String getIco() {
		// Shows the task icon in the palette.
		return "images/ico/bpmn/activity/task.png";
	}

	@Override
	public ArrayList<DiagramElementType> getDroppableOnElement() {
		// Returns null rather than an empty list, so no container element types are listed for
		// comments.
		return null;
	}

	@Override
	public boolean isDroppableOnDrawingPanel() {
		return true;
	}

	@Override
	public void onLoad(DiagramElementInstance elementInstance) {
	
	}

	/**
	 * Elements dropped onto a comment are ignored.
	 */
	@Override
	public void onReceive(DiagramElementInstance sourceElementInstance,
			Widget target, int relativeX, int relativeY) {
	
	}
	

	@Override
	protected void onStringPropertyChange(DiagramProperty<String> source,
			String newValue) {
		super.onStringPropertyChange(source, newValue);
		// Only the comment text property updates the label; other string properties get only the
		// superclass handling.
		if (source.getName().equals(CommentModel.PROP_COMMENT)) {
			CommentElement diagramElement = (CommentElement) source.getElementInstance().getViewInstance();
			diagramElement.setLabel(newValue);
		}
		
	}
	
	
}
