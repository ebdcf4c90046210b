package com.sellefen.bpmneditor.presentation.gwt.client.bpmn1.cpat;

import com.sellefen.bpmndiagram.business.domain.to.FlowNode;
import com.sellefen.bpmndiagram.business.domain.util.CPatHelper;
import com.sellefen.bpmneditor.business.domain.bpmn1.syntaxloader.CPatSyntaxModel;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.renderer.DiagramToCPatLoader;
import com.sellefen.webdesigner.presentation.gwt.client.layout.DrawingPanel;

/**
 * Gives access to the CPat shown in the current DrawingPanel. It holds no CPat itself and
 * recomputes it on each request.
 */
public class CPatMainModel {

	private CPatMainController cpatController;

	
	public CPatMainModel(CPatMainController controller) {
		cpatController = controller;
	}	
	
	/**
	 * Returns the model of the CPat displayed in the current DrawingPanel.
	 * A CPat is computed from the current display 
	 * (ie the one owned by the current DrawingPanel) using a DiagramToCPatLoader
	 * @return the model of the current CPat
	 */
	public CPatSyntaxModel getCurrentCPat(){
		// A new loader is built on every call, so repeated calls each rebuild the CPat from the
		// panel.
		DrawingPanel currentDrawingPanel = cpatController.getBpmneditor().getRegistry().getLayout().getDrawingPanelTab().getCurrentDrawingPanel(); 
		DiagramToCPatLoader cLoader = new DiagramToCPatLoader(currentDrawingPanel); 
		return cLoader.getCPat();
	}
	
	
	/**
	 * Rebuilds the current CPat before searching it, so the lookup sees the latest drawing.
	 */
	public FlowNode getFlowNodeByIdInCurrentCPat(String id){
		CPatHelper ch = new CPatHelper(getCurrentCPat());
		return ch.getFlowNodeById(id);
	}

	
}
