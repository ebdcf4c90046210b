package com.sellefen.bpmneditor.business.domain.bpmn2.to.validation;

import java.util.Map;

/**
 * Thrown by BPMNValidator with the errors found, one message per element id. The map is null
 * when the model could not be walked at all.
 */
public class BPMNValidationException extends Exception {

	private Map<String, String> errors;

	public BPMNValidationException(Map<String, String> errors) {
		this.errors = errors;
	}

	public Map<String, String> getErrors() {
		return errors;
	}
}
