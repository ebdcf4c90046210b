/*
 * Holds a conditional event definition. Both constructors stamp the inherited type with the
 * conditional kind after calling the parent, so callers never set it, and the condition string is
 * stored exactly as given.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.definition;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.Constants;

public class ConditionalEventDefinitionBean extends EventDefinitionBean {

	/**
	 * Null until setCondition is called; nothing here parses or checks the text.
	 */
	private String condition;
	
	
	
	public ConditionalEventDefinitionBean(String id) {
		super(id);
		this.setType(Constants.EventDefinitionType.CONDITIONAL_EVENT_DEFINITION);
		
	}
	public ConditionalEventDefinitionBean() {
		super();
		this.setType(Constants.EventDefinitionType.CONDITIONAL_EVENT_DEFINITION);
	}
	public String getCondition() {
		return condition;
	}
	public void setCondition(String condition) {
		this.condition = condition;
	}
	
	
	
}
