package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.Constants;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.FlowElementBean;

public class ExclusiveGatewayBean extends GatewayBean {
					

	/**
	 * Default branch target; null when no default is set.
	 */
	private FlowElementBean defaultElement;
	
	
	
	/**
	 * Unlike the no-argument constructor, this one resets incoming and outgoing activities and the
	 * default element to null. That replaces anything GatewayBean(id) assigned.
	 */
	public ExclusiveGatewayBean(String id){ 
		super(id);
		this.setGatewayType(Constants.GatewayType.ExclusiveGateway);
		this.setIncomingActivities(null);
		this.setOutgoingActivities(null);
		this.setDefaultElement(null);
		
	}
	public ExclusiveGatewayBean(){
		super();
		this.setGatewayType(Constants.GatewayType.ExclusiveGateway);
		
	}



	public FlowElementBean getDefaultElement() {
		return defaultElement;
	}



	public void setDefaultElement(FlowElementBean defaultElement) {
		this.defaultElement = defaultElement;
	}
	
	
	
	

}
