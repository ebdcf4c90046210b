/*
 * Models an exclusive gateway. Both constructors fix the inherited gateway type to the exclusive
 * kind, and the gateway may reference one flow element chosen as its default.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.Constants;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.FlowElementBean;

public class ExclusiveGatewayBean extends GatewayBean {
					

	/**
	 * Any FlowElementBean can be stored, and null means no default is set; the setter does not
	 * check whether the element starts at this gateway.
	 */
	private FlowElementBean defaultElement;
	
	
	
	/**
	 * Like the no-argument constructor, this one leaves the default element null.
	 */
	public ExclusiveGatewayBean(String id){ 
		super(id);
		this.setGatewayType(Constants.GatewayType.ExclusiveGateway);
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
