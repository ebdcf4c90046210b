/* Stand-in for the maker's BPMN 2.0 model library (not available): a lane set. */
package com.sellefen.easybpmn.model.bpmn.api.standard.collaboration;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;

import java.util.ArrayList;
import java.util.List;

public class LaneSet extends BPMNElement {

	private final List<Lane> lanes = new ArrayList<Lane>();

	public Lane newLane() {
		return new Lane();
	}

	public void addLane(Lane lane) {
		lanes.add(lane);
	}

	public List<Lane> getLanes() {
		return lanes;
	}
}
