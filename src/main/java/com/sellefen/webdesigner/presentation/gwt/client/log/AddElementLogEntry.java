/*
 * Records the addition of an element for undo and redo. Undo removes it from the log's drawing
 * panel and redo adds it again, using the stored coordinates only when the entry was built with
 * them.
 */
package com.sellefen.webdesigner.presentation.gwt.client.log;

import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;

/**
 * An element added to the panel, at a position or, without one, where its view stands.
 */
public class AddElementLogEntry extends AbstractLogEntry {

	/**
	 * False when the one-argument constructor was used; x and y then stay 0 and redo ignores them.
	 */
	private boolean positioned;
	private int x;
	private int y;

	public AddElementLogEntry(DiagramElementInstance elementInstance, int x, int y) {
		super(elementInstance);
		this.positioned = true;
		this.x = x;
		this.y = y;
	}

	public AddElementLogEntry(DiagramElementInstance elementInstance) {
		super(elementInstance);
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	@Override
	public void undo() {
		getDrawingPanel().removeElement(getElementInstance());
	}

	@Override
	public void redo() {
		if (positioned) {
			getDrawingPanel().addElement(getElementInstance(), x, y);
		} else {
			getDrawingPanel().addElement(getElementInstance());
		}
	}

	@Override
	public String getDescription() {
		return "Add " + getElementInstance().getElementType().getName();
	}
}
