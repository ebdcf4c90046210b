package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.Constants;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.FlowNodeBean;

/**
 * Base of the gateways; each subclass sets its gateway type.
 *
 */
public abstract class GatewayBean extends FlowNodeBean {

	private Constants.GatewayType gatewayType;

	public GatewayBean(String id) {
		super(id);
	}

	/**
	 * Empty constructor only to be able to serialize this class
	 */
	public GatewayBean() {}

	public Constants.GatewayType getGatewayType() {
		return gatewayType;
	}

	protected void setGatewayType(Constants.GatewayType gatewayType) {
		this.gatewayType = gatewayType;
	}
}
