/*
 * Wraps two functions supplied by the caller as an undoable step: undo runs one and redo runs the
 * other. The entry keeps no state of the change itself and never touches the drawing panel.
 */
package com.sellefen.webdesigner.presentation.gwt.client.log;

import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.gwtext.client.core.Function;

/**
 * A change of an element's view (move, resize, connection) given as its undo and redo
 * functions.
 */
public class UpdateElementLogEntry extends AbstractLogEntry {

	private Function undoFunction;
	private Function redoFunction;

	public UpdateElementLogEntry(DiagramElementInstance elementInstance, Function undoFunction, Function redoFunction) {
		super(elementInstance);
		this.undoFunction = undoFunction;
		this.redoFunction = redoFunction;
	}

	@Override
	public void undo() {
		undoFunction.execute();
	}

	@Override
	public void redo() {
		redoFunction.execute();
	}

	@Override
	public String getDescription() {
		// Names only the element type, for example "Update Box", not what changed.
		return "Update " + getElementInstance().getElementType().getName();
	}
}
