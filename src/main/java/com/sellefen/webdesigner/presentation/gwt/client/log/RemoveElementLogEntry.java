package com.sellefen.webdesigner.presentation.gwt.client.log;

import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;

/**
 * An element removed from the panel; undoing puts it back at the position the panel stored.
 */
public class RemoveElementLogEntry extends AbstractLogEntry {

	private int x;
	private int y;

	public RemoveElementLogEntry(DiagramElementInstance elementInstance) {
		super(elementInstance);
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

	@Override
	public void undo() {
		getDrawingPanel().addElement(getElementInstance(), x, y);
	}

	@Override
	public void redo() {
		getDrawingPanel().removeElement(getElementInstance());
	}

	@Override
	public String getDescription() {
		return "Remove " + getElementInstance().getElementType().getName();
	}
}
