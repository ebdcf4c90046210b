package com.sellefen.webdesigner.presentation.gwt.client.designer;

import com.sellefen.webdesigner.business.domain.syntaxloader.SyntaxModel;
import com.sellefen.webdesigner.presentation.gwt.client.layout.DrawingPanel;

import java.util.HashMap;
import java.util.Map;

/**
 * The diagrams open in a designer, read from its drawing panel tabs, however they were loaded.
 */
public class DesignerModel {

	private Designer designer;

	public DesignerModel(Designer designer) {
		this.designer = designer;
	}

	/**
	 * The syntax models of the open panels, by id.
	 */
	public Map<String, SyntaxModel> getAllLoadedSyntaxModel() {
		Map<String, SyntaxModel> models = new HashMap<String, SyntaxModel>();
		for (DrawingPanel drawingPanel : designer.getDiagramLayout().getDrawingPanelTab().getDrawingPanels()) {
			models.put(drawingPanel.getSyntaxModel().getId(), drawingPanel.getSyntaxModel());
		}
		return models;
	}

	/**
	 * The open panel of the syntax model of that id, or null.
	 */
	public DrawingPanel getDrawingPanelBySyntaxModelId(String id) {
		for (DrawingPanel drawingPanel : designer.getDiagramLayout().getDrawingPanelTab().getDrawingPanels()) {
			if (drawingPanel.getSyntaxModel().getId().equals(id)) {
				return drawingPanel;
			}
		}
		return null;
	}
}
