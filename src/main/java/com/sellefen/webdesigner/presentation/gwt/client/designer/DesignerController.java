package com.sellefen.webdesigner.presentation.gwt.client.designer;

import com.sellefen.webdesigner.business.domain.syntaxloader.SyntaxModel;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramSyntax;
import com.sellefen.webdesigner.presentation.gwt.client.layout.DrawingPanel;
import com.sellefen.webdesigner.presentation.gwt.client.layout.DrawingPanelTab;

/**
 * Actions on a designer: masking it or its active drawing panel, loading and activating
 * diagrams. It keeps no state of its own, so any number of controllers may share a designer.
 */
public class DesignerController {

	private Designer designer;

	public DesignerController(Designer designer) {
		this.designer = designer;
	}

	public void mask(String message) {
		designer.getEl().mask(message);
	}

	public void unmask() {
		designer.getEl().unmask();
	}

	public void maskActiveDrawingPanel(String message) {
		getDrawingPanelTab().getCurrentDrawingPanel().getEl().mask(message);
	}

	public void unmaskActiveDrawingPanel() {
		getDrawingPanelTab().getCurrentDrawingPanel().getEl().unmask();
	}

	public void loadDiagram(DiagramSyntax syntax, SyntaxModel model) {
		designer.loadDiagram(syntax, model);
	}

	public DesignerModel getModel() {
		return new DesignerModel(designer);
	}

	/**
	 * Shows the tab of the syntax model of that id, if it is open.
	 */
	public void activateDrawingPanelById(String id) {
		DrawingPanel drawingPanel = getModel().getDrawingPanelBySyntaxModelId(id);
		if (drawingPanel != null) {
			getDrawingPanelTab().setActiveTab(getDrawingPanelTab().getDrawingPanels().indexOf(drawingPanel));
		}
	}

	private DrawingPanelTab getDrawingPanelTab() {
		return designer.getDiagramLayout().getDrawingPanelTab();
	}
}
