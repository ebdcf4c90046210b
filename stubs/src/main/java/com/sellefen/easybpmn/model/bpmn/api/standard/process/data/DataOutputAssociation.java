/* Stand-in for the maker's BPMN 2.0 model library (not available): a data output association and its assignments. */
package com.sellefen.easybpmn.model.bpmn.api.standard.process.data;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;

import java.util.ArrayList;
import java.util.List;

public class DataOutputAssociation extends BPMNElement {

	private final List<Assignement> assignements = new ArrayList<Assignement>();

	public Assignement newAssignement() {
		return new Assignement();
	}

	public void addAssignement(Assignement assignement) {
		assignements.add(assignement);
	}

	public List<Assignement> getAssignements() {
		return assignements;
	}
}
