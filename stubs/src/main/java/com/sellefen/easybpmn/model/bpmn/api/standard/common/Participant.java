/* Stand-in for the maker's BPMN 2.0 model library (not available): the participant of a pool, playing a partner role. */
package com.sellefen.easybpmn.model.bpmn.api.standard.common;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;

public class Participant extends BPMNElement {

	private PartnerRole partnerRole;

	public PartnerRole getPartnerRole() {
		return partnerRole;
	}

	public void setPartnerRole(PartnerRole partnerRole) {
		this.partnerRole = partnerRole;
	}
}
