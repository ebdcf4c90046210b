package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BaseElementBean;

/**
 * The bean that must be used to transfer informations of a participant
 *
 */
public class ParticipantBean extends BaseElementBean {
	
  /**
   * Null under both constructors until setPartnerRole runs; a pool reaches the role only through
   * its participant.
   */
  private PartnerRoleBean partnerRole;
	
	public ParticipantBean(String id) {
		super(id) ;
	}
	
	/**
	 * Empty constructor only to be able to serialize this class
	 */
	public ParticipantBean() {}

	public PartnerRoleBean getPartnerRole() {
		return partnerRole;
	}

	public void setPartnerRole(PartnerRoleBean partnerRole) {
		this.partnerRole = partnerRole;
	}
}
