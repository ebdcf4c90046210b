/* Stand-in for the maker's BPMN 2.0 model library (not available): a process, its flow held by the lanes of its lane
 * sets. */
package com.sellefen.easybpmn.model.bpmn.api.standard.process;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.LaneSet;
import com.sellefen.easybpmn.model.bpmn.jaxb.TProcessType;

import java.util.ArrayList;
import java.util.List;

public class Process extends BPMNElement {

	private TProcessType processType;

	private final List<LaneSet> laneSets = new ArrayList<LaneSet>();

	public TProcessType getProcessType() {
		return processType;
	}

	public void setProcessType(TProcessType processType) {
		this.processType = processType;
	}

	public LaneSet newLaneSet() {
		return new LaneSet();
	}

	public void addLaneSet(LaneSet laneSet) {
		laneSets.add(laneSet);
	}

	public List<LaneSet> getLaneSets() {
		return laneSets;
	}
}
