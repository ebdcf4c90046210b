/* Stand-in for the maker's BPMN 2.0 model library (not available): a task and its data associations. */
package com.sellefen.easybpmn.model.bpmn.api.standard.process.activity;

import com.sellefen.easybpmn.model.bpmn.api.standard.common.FlowNode;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.data.DataInputAssociation;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.data.DataOutputAssociation;

import java.util.ArrayList;
import java.util.List;

public class Task extends FlowNode {

	private final List<DataInputAssociation> dataInputAssociations = new ArrayList<DataInputAssociation>();

	private final List<DataOutputAssociation> dataOutputAssociations = new ArrayList<DataOutputAssociation>();

	public DataInputAssociation newDataInputAssociation() {
		return new DataInputAssociation();
	}

	public void addDataInputAssociation(DataInputAssociation association) {
		dataInputAssociations.add(association);
	}

	public List<DataInputAssociation> getDataInputAssociations() {
		return dataInputAssociations;
	}

	public DataOutputAssociation newDataOutputAssociation() {
		return new DataOutputAssociation();
	}

	public void addDataOutputAssociation(DataOutputAssociation association) {
		dataOutputAssociations.add(association);
	}

	public List<DataOutputAssociation> getDataOutputAssociations() {
		return dataOutputAssociations;
	}
}
