/*
 * Removal entry carrying only the definitions id and element id; CometLogEntryExecutor removes
 * that element.
 */
package com.sellefen.bpmneditor.collaboration.comet.client.to.cometLogEntry;

/**
 * An element removed.
 */
public class RemoveElementCometLogEntry extends CometLogEntry {

	public RemoveElementCometLogEntry() {
		// necessary for GWT
	}

	public RemoveElementCometLogEntry(String defsId, String elementId) {
		super(defsId, elementId);
	}
}
