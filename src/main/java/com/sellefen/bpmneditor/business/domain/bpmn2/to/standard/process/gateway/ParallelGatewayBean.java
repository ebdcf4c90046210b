/*
 * Models a BPMN parallel gateway: each constructor runs the matching GatewayBean constructor, then
 * tags the instance with the ParallelGateway type constant.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.Constants;

public class ParallelGatewayBean extends GatewayBean {
					

	
	
	/**
	 * Sets the gateway type, as the no-argument constructor does.
	 */
	public ParallelGatewayBean(String id){ 
		super(id);
		this.setGatewayType(Constants.GatewayType.ParallelGateway);
		
		
	}
	/**
	 * Any identifier is left to GatewayBean's no-argument constructor; only the gateway type is
	 * set here.
	 */
	public ParallelGatewayBean(){
		super();
		this.setGatewayType(Constants.GatewayType.ParallelGateway);
		
	}





	

}
