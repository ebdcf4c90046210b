/* Stand-in for the maker's BPMN 2.0 model library (not available): an end event and its results. */
package com.sellefen.easybpmn.model.bpmn.api.standard.process.event;

import com.sellefen.easybpmn.model.bpmn.api.standard.common.FlowNode;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.definition.EventDefinition;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.definition.MessageEventDefinition;

import java.util.ArrayList;
import java.util.List;

public class EndEvent extends FlowNode {

	private final List<EventDefinition> results = new ArrayList<EventDefinition>();

	public EventDefinition newEventDefinition(EventDefinition.Type type) {
		return type == EventDefinition.Type.MESSAGE_EVENT_DEFINITION ? new MessageEventDefinition() : new EventDefinition(type);
	}

	public void addResults(EventDefinition definition) {
		results.add(definition);
	}

	public List<EventDefinition> getResults() {
		return results;
	}
}
