package com.sellefen.bpmneditor.collaboration.comet.client.event;

/**
 * Carries the id of the definitions of the tab switched to.
 */
public class ChangeDrawingPanelEvent extends ServiceEvent {

	private String modelId;

	public ChangeDrawingPanelEvent() {
		// necessary for GWT
	}

	public ChangeDrawingPanelEvent(final String pEditorID, final String pModelId) {
		super(pEditorID);
		modelId = pModelId;
	}

	public String getModelId() {
		return modelId;
	}

}
