/*
 * Defines the palette type "DefaultFlow". Each object gets a fresh DefaultFlowModel in its
 * constructor. The overrides report that it may go straight onto the drawing panel. It reacts to
 * nothing when it receives a drop or is loaded, so all other behaviour comes from the base type.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.connector;

import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.model.connector.DefaultFlowModel;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramPaletteElementType;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;

public class DefaultFlowType extends DiagramPaletteElementType {

	public DefaultFlowType() {
		super("DefaultFlow");
		setModel(new DefaultFlowModel());
	}

	@Override
	public String getIco() {
		return "images/ico/bpmn/connector/messageflow.png";
	}

	@Override
	public ArrayList<DiagramElementType> getDroppableOnElement() {
		return null;
	}

	@Override
	public boolean isDroppableOnDrawingPanel() {
		return true;
	}

	/**
	 * Both overrides are empty and run no type-specific code.
	 */
	@Override
	public void onReceive(DiagramElementInstance sourceElementInstance, Widget target, int relativeX, int relativeY) {
		
	}
	
	@Override
	public void onLoad(DiagramElementInstance elementInstance) {
		
	}
	
}
