package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.extension;

import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.DefinitionsModel;
import com.sellefen.webdesigner.presentation.gwt.client.layout.DrawingPanel;

public class ExtensionHelper {

	/**
	 * For an extension added after diagrams were opened: the groups of its Custom definitions
	 * extensions join the definitions of every open BPMN 2.0 diagram.
	 */
	public static void addExtensionAfterDispatch(BPMNEditorExtension extension) {
		for (DrawingPanel drawingPanel : extension.getBpmnEditor().getDiagramLayout().getDrawingPanelTab().getDrawingPanels()) {
			if (drawingPanel.getDiagramModel() instanceof DefinitionsModel) {
				for (DefinitionsExtension defsExt : extension.getDefinitionsExtensions().values()) {
					if (defsExt.getExtensionType().equals(ExtensionType.Custom)) {
						drawingPanel.getDiagramModel().getModelGroups().addAll(defsExt.getGroups());
					}
				}
			}
		}
	}
}
