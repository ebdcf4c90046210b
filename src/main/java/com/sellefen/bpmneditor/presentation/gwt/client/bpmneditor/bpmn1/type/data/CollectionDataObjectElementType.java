/*
 * Defines the palette type "CollectionDataObject". Each object is backed by its own
 * CollectionDataObjectModel. It may be placed directly on the drawing panel, returns no target
 * list, and leaves its receive and load hooks empty. It uses the task icon path.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.data;

import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.model.data.CollectionDataObjectModel;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramPaletteElementType;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;

public class CollectionDataObjectElementType extends DiagramPaletteElementType {
	
	public CollectionDataObjectElementType() {
		super("CollectionDataObject");
		setModel(new CollectionDataObjectModel());
	}

	@Override
	public String getIco() {
		return "images/ico/bpmn/activity/task.png";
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
	 * Both hooks are empty, so receiving or loading runs no type-specific logic.
	 */
	@Override
	public void onReceive(DiagramElementInstance sourceElementInstance, Widget target, int relativeX, int relativeY) {
		
	}
	
	@Override
	public void onLoad(DiagramElementInstance elementInstance) {}
	
}
