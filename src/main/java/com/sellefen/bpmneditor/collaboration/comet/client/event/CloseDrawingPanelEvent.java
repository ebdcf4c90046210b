package com.sellefen.bpmneditor.collaboration.comet.client.event;

/**
 * Carries the id of the definitions of the tab closed.
 */
public class CloseDrawingPanelEvent extends ServiceEvent {

	private String modelId;

	public CloseDrawingPanelEvent() {
		// necessary for GWT
	}

	public CloseDrawingPanelEvent(final String pEditorID, final String pModelId) {
		super(pEditorID);
		modelId = pModelId;
	}

	public String getModelId() {
		return modelId;
	}

}
