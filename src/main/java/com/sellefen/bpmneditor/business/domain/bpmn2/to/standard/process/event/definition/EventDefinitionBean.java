/*
 * Abstract base for event definitions that adds a type tag to the base element and passes the
 * optional id straight to the parent constructors.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.definition;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.Constants;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BaseElementBean;

public abstract class EventDefinitionBean  extends BaseElementBean {

	/**
	 * Stays null unless set; each concrete constructor here calls setType right after super, so a
	 * new subclass must do the same.
	 */
	private Constants.EventDefinitionType type;

	public EventDefinitionBean(String id) {
		super(id);
		
	}
	public EventDefinitionBean() {
		super();
		
	}

	public Constants.EventDefinitionType getType() {
		return type;
	}

	public void setType(Constants.EventDefinitionType type) {
		this.type = type;
	}

}
