/*
 * Defines the palette type "DataObject". Each object is backed by its own DataObjectModel. It can
 * be placed straight onto the drawing panel and names no element types as targets. Its receive and
 * load hooks are empty, and it uses the task icon path.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.data;

import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.model.data.DataObjectModel;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramPaletteElementType;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;

public class DataObjectElementType extends DiagramPaletteElementType {

	public DataObjectElementType() {
		super("DataObject");
		setModel(new DataObjectModel());
	}

	@Override
	public String getIco() {
		return "images/ico/bpmn/activity/task.png";
	}
	
	@Override
	public ArrayList<DiagramElementType> getDroppableOnElement() {
		return new ArrayList<DiagramElementType>();
	}

	@Override
	public boolean isDroppableOnDrawingPanel() {
		return true;
	}

	/**
	 * Both hooks are empty; calls into them have no effect for this type.
	 */
	@Override
	public void onReceive(DiagramElementInstance sourceElementInstance, Widget target, int relativeX, int relativeY) {
		
	}
	
	@Override
	public void onLoad(DiagramElementInstance elementInstance) {}
	
}
