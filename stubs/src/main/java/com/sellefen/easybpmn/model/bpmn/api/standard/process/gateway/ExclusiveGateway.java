/* Stand-in for the maker's BPMN 2.0 model library (not available): an exclusive gateway and its default flow. */
package com.sellefen.easybpmn.model.bpmn.api.standard.process.gateway;

import com.sellefen.easybpmn.model.bpmn.api.standard.common.FlowElement;

public class ExclusiveGateway extends Gateway {

	private FlowElement defaultElement;

	public FlowElement getDefault() {
		return defaultElement;
	}

	public void setDefault(FlowElement defaultElement) {
		this.defaultElement = defaultElement;
	}
}
