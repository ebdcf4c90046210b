/* Stand-in for the maker's BPMN 2.0 model library (not available): an event definition of a given type. */
package com.sellefen.easybpmn.model.bpmn.api.standard.process.event.definition;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;

public class EventDefinition extends BPMNElement {

	public enum Type {
		MESSAGE_EVENT_DEFINITION, CONDITIONAL_EVENT_DEFINITION
	}

	private final Type type;

	public EventDefinition(Type type) {
		this.type = type;
	}

	public Type getType() {
		return type;
	}
}
