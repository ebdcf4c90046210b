/*
 * Carries a pool's data as a plain bean: a name plus references to an interface, a process and a
 * participant. Each value is read and replaced through its own getter and setter, which store what
 * they are given without checks.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.ParticipantBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.GraphicElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.ProcessBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.service.InterfaceBean;

/**
 * The bean that must be used to transfer informations of a pool
 *
 */
public class PoolBean extends GraphicElementBean {
	
  private String name;
  /**
   * Reached through getInterface and setInterface, so the bean property is named interface, not
   * bpmnInterface.
   */
  private InterfaceBean bpmnInterface ;
  private ProcessBean process;
  private ParticipantBean participant;
	
	public PoolBean(String id) {
		super(id) ;
		// Only this constructor starts the name as an empty string; after the no-argument
		// constructor, getName returns null until setName is called.
		name = "" ;
	}
	
	/**
	 * Empty constructor only to be able to serialize this class
	 */
	public PoolBean() {}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public InterfaceBean getInterface() {
		return bpmnInterface;
	}

	public void setInterface(InterfaceBean bpmnInterface) {
		this.bpmnInterface = bpmnInterface;
	}

	public ProcessBean getProcess() {
		return process;
	}

	public void setProcess(ProcessBean process) {
		this.process = process;
	}

	public ParticipantBean getParticipant() {
		return participant;
	}

	public void setParticipant(ParticipantBean participant) {
		this.participant = participant;
	}
}
