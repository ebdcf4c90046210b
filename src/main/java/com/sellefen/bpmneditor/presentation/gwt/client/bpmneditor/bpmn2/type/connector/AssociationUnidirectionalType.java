/*
 * Palette entry for a unidirectional association connector. The constructor registers it under the
 * name "AssociationUnidirectional" with a fresh AssociationUnidirectionalModel. The overrides
 * allow dropping it on the drawing panel, return null for the element types it can be dropped
 * onto, and name its icon.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.connector;

import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.connector.AssociationUnidirectionalModel;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramPaletteElementType;

import java.util.ArrayList;

public class AssociationUnidirectionalType
		extends DiagramPaletteElementType {

	public AssociationUnidirectionalType() {
		super("AssociationUnidirectional");
		setModel(new AssociationUnidirectionalModel());
	}

	@Override
	public boolean isDroppableOnDrawingPanel() {
		return true;
	}

	@Override
	public ArrayList<DiagramElementType> getDroppableOnElement() {
		return null;
	}

	@Override
	public String getIco() {
		return "images/ico/bpmn/connector/messageflow.png";
	}

}
