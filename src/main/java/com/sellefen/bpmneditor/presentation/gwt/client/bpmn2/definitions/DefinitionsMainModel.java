/*
 * Rebuilds the definitions of the diagram open in the editor on demand, reaching the current
 * drawing panel through the controller that created this model.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmn2.definitions;

import com.sellefen.bpmndiagram.business.domain.to.FlowNode;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.renderer.DefinitionsSyntaxModel;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.renderer.DiagramToDefinitionsLoader;
import com.sellefen.webdesigner.presentation.gwt.client.layout.DrawingPanel;

public class DefinitionsMainModel
{
	private DefinitionsMainController defsController;
	//---------------------------------------------------------------------
	
	
	
	public DefinitionsMainModel(DefinitionsMainController controller)
	{
		// Only the controller is stored; all diagram state is read from the editor at call time.
		this.defsController = controller;
	}
	
	
	//===============================================================================================================================================================================
	public DefinitionsSyntaxModel getCurrentDefs()
	{
		// Nothing is cached: each call builds a new DiagramToDefinitionsLoader over the panel that
		// is current at that moment, so an export reflects the latest edits and the active tab.
		DrawingPanel currentDrawingPanel = defsController.getBpmneditor().getRegistry().getLayout().getDrawingPanelTab().getCurrentDrawingPanel();
		
		DiagramToDefinitionsLoader loader = new DiagramToDefinitionsLoader(currentDrawingPanel);
		
		return loader.getDefinitions();
	}
	//===============================================================================================================================================================================

	
	
	//===============================================================================================================================================================================
	public FlowNode getFlowNodeByIdInCurrentDefinitions(String id)
	{
		
		
		
		return null;
	}
	//===============================================================================================================================================================================
}
