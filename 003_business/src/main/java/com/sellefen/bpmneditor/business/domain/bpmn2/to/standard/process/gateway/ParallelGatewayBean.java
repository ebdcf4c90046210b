package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.Constants;

public class ParallelGatewayBean extends GatewayBean {
					

	
	
	/**
	 * Resets incoming and outgoing activities to null after super(id). The no-argument constructor
	 * leaves them as GatewayBean set them.
	 */
	public ParallelGatewayBean(String id){ 
		super(id);
		this.setGatewayType(Constants.GatewayType.ParallelGateway);
		this.setIncomingActivities(null);
		this.setOutgoingActivities(null);
		
		
	}
	public ParallelGatewayBean(){
		super();
		this.setGatewayType(Constants.GatewayType.ParallelGateway);
		
	}





	

}
