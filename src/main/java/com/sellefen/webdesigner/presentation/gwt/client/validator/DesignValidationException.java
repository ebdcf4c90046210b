package com.sellefen.webdesigner.presentation.gwt.client.validator;

import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;

import java.util.List;

/**
 * A design rule broken by an element (or by the diagram, for a null element), or a list of such
 * failures whose messages it carries one per line.
 */
public class DesignValidationException extends Exception {

	private static final long serialVersionUID = 1L;

	private DiagramElementInstance elementInstance;

	public DesignValidationException(DiagramElementInstance elementInstance, String message) {
		super(message);
		this.elementInstance = elementInstance;
	}

	public DesignValidationException(List<DesignValidationException> exceptions) {
		super(join(exceptions));
	}

	public DiagramElementInstance getElementInstance() {
		return elementInstance;
	}

	private static String join(List<DesignValidationException> exceptions) {
		String message = "";
		for (DesignValidationException e : exceptions) {
			message += e.getMessage() + "\n";
		}
		return message;
	}
}
