/*
 * Defines the palette type "SequenceFlow". A new SequenceFlowModel is attached in its constructor.
 * It may be dropped onto the drawing panel, lists no element types as targets, and has empty
 * receive and load hooks. Its icon is the sequence-flow connector image.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.connector;

import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.model.connector.SequenceFlowModel;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramPaletteElementType;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;

public class SequenceFlowType extends DiagramPaletteElementType {

	public SequenceFlowType() {
		super("SequenceFlow");
		setModel(new SequenceFlowModel());
	}

	@Override
	public ArrayList<DiagramElementType> getDroppableOnElement() {
		ArrayList<DiagramElementType> droppableTypes = new ArrayList<DiagramElementType>();
		return droppableTypes;
	}

	@Override
	public boolean isDroppableOnDrawingPanel() {
		return true;
	}

	/**
	 * Empty overrides: the framework's receive and load calls execute nothing here.
	 */
	@Override
	public void onReceive(DiagramElementInstance sourceElementInstance, Widget target, int x, int y) {
		
	}
	
	@Override
	public void onLoad(DiagramElementInstance instance) {
		
	}
	
	@Override
	public String getIco() {
		return "images/ico/bpmn/connector/sequenceflow.png";
	}
}
