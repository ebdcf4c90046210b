package com.sellefen.webdesigner.presentation.gwt.client.log;

/**
 * Checked exception thrown by Log when the requested number of undo or redo steps cannot be done.
 */
public class ImpossibleOperationException extends Exception {

	private static final long serialVersionUID = 7362430887031714573L;

	/**
	 * Constructor by default.
	 */
	public ImpossibleOperationException() {

	}

	/**
	 * This constructor allows to indicate and explain what happened.
	 * @param msg the explanation
	 */
	public ImpossibleOperationException(String msg) {
		super(msg);
	}

}
