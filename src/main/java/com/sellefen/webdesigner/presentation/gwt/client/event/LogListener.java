/*
 * Callbacks for log changes, each given the entry that was added, undone or redone.
 */
package com.sellefen.webdesigner.presentation.gwt.client.event;

import com.sellefen.webdesigner.presentation.gwt.client.log.AbstractLogEntry;

public interface LogListener {
	public void onEntryAdded(AbstractLogEntry addedLogEntry);
	public void onUndo(AbstractLogEntry undoLogEntry);
	public void onRedo(AbstractLogEntry redoLogEntry);
}
