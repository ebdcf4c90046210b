/*
 * Palette entry for a default flow connector: it names the type "DefaultFlow", attaches a new
 * DefaultFlowModel, may be dropped on the drawing panel and returns null for the element types it
 * can be dropped onto. Unlike the conditional and sequence flow types it implements no validator,
 * and its receive and load hooks are empty.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.connector;

import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.connector.DefaultFlowModel;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramPaletteElementType;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;

public class DefaultFlowType
		extends DiagramPaletteElementType {

	public DefaultFlowType() {
		super("DefaultFlow");
		setModel(new DefaultFlowModel());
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

	@Override
	public void onReceive(
			DiagramElementInstance sourceElementInstance,
			Widget target,
			int relativeX,
			int relativeY) {
	}

	@Override
	public void onLoad(DiagramElementInstance elementInstance) {

	}

}
