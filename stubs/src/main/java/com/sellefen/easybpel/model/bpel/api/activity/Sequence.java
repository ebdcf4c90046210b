/* Stand-in for the maker's BPEL library (not available): a sequence activity. */
package com.sellefen.easybpel.model.bpel.api.activity;

import com.sellefen.easybpel.model.bpel.api.BPELElement;

public class Sequence extends BPELElement {

	public Sequence() {
		super("sequence");
	}

	public void addActivity(BPELElement activity) {
		add(activity);
	}
}
