package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.extension;

import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.BPMNEditor;

import java.util.Map;

/**
 * A part added to a BPMN editor once it is built: it gets the editor, then its onLoad runs.
 */
public abstract class BPMNEditorExtension {

	private BPMNEditor bpmnEditor;

	public void setBpmnEditor(BPMNEditor bpmnEditor) {
		this.bpmnEditor = bpmnEditor;
	}

	public BPMNEditor getBpmnEditor() {
		return bpmnEditor;
	}

	public abstract void onLoad();

	/**
	 * The definitions extensions of this extension, by name.
	 */
	public abstract Map<String, DefinitionsExtension> getDefinitionsExtensions();
}
