package com.sellefen.webdesigner.presentation.gwt.client.log;

import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.sellefen.webdesigner.presentation.gwt.client.layout.DrawingPanel;

/**
 * One undoable action on an element, stamped with the time it was made.
 */
public abstract class AbstractLogEntry {

	private long occurenceTime = System.currentTimeMillis();
	private DiagramElementInstance elementInstance;
	private Log log;

	public AbstractLogEntry(DiagramElementInstance elementInstance) {
		this.elementInstance = elementInstance;
	}

	public long getOccurenceTime() {
		return occurenceTime;
	}

	public DiagramElementInstance getElementInstance() {
		return elementInstance;
	}

	/**
	 * Set by the log the entry is added to.
	 */
	public void setLog(Log log) {
		this.log = log;
	}

	public Log getLog() {
		return log;
	}

	protected DrawingPanel getDrawingPanel() {
		return log.getDrawingPanel();
	}

	public abstract void undo();

	public abstract void redo();

	public abstract String getDescription();
}
