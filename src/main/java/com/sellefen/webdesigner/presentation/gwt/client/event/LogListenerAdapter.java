/*
 * Implements all three log callbacks as no-ops, so subclasses override only the ones they need.
 */
package com.sellefen.webdesigner.presentation.gwt.client.event;

import com.sellefen.webdesigner.presentation.gwt.client.log.AbstractLogEntry;

public class LogListenerAdapter implements LogListener {

	@Override
	public void onEntryAdded(AbstractLogEntry addedLogEntry) {

	}

	@Override
	public void onRedo(AbstractLogEntry redoLogEntry) {

	}

	@Override
	public void onUndo(AbstractLogEntry undoLogEntry) {

	}

}
