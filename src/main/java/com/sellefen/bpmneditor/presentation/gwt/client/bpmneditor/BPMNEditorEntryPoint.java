package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor;

import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.user.client.ui.RootPanel;

/**
 * Starts the stand-alone BPMN editor (page index.html). The editor unmasks itself once loaded.
 */
public class BPMNEditorEntryPoint implements EntryPoint {

	public void onModuleLoad() {
		BPMNEditor bpmneditor = new BPMNEditor();
		bpmneditor.getController().mask("Loading designer, please wait ...");
		RootPanel.get().add(bpmneditor);
	}
}
