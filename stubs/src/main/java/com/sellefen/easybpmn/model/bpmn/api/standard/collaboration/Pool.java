/* Stand-in for the maker's BPMN 2.0 model library (not available): a pool: its participant, process and interface. */
package com.sellefen.easybpmn.model.bpmn.api.standard.collaboration;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.Participant;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.Process;
import com.sellefen.easybpmn.model.bpmn.api.standard.service.Interface;

public class Pool extends BPMNElement {

	private Participant participant;

	private Process process;

	private Interface itf;

	public Participant newParticipant() {
		return new Participant();
	}

	public Participant getParticipant() {
		return participant;
	}

	public void setParticipant(Participant participant) {
		this.participant = participant;
	}

	public Process getProcess() {
		return process;
	}

	public void setProcess(Process process) {
		this.process = process;
	}

	public Interface getInterface() {
		return itf;
	}

	public void setInterface(Interface itf) {
		this.itf = itf;
	}
}
