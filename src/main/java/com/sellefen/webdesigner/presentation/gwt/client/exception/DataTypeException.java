/*
 * Checked exception that keeps its message in its own field and returns it through the overridden
 * getMessage.
 */
package com.sellefen.webdesigner.presentation.gwt.client.exception;

public class DataTypeException extends Exception {
	private String message;

	public DataTypeException(String message) {
		this.message = message;
	}

	@Override
	public String getMessage() {
		return message;
	}

	private static final long serialVersionUID = 1L;
}
