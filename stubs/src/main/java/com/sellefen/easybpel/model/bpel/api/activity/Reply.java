/* Stand-in for the maker's BPEL library (not available): a reply activity. */
package com.sellefen.easybpel.model.bpel.api.activity;

import com.sellefen.easybpel.model.bpel.api.BPELElement;

public abstract class Reply extends BPELElement {

	protected Reply() {
		super("reply");
	}

	public abstract void setPartnerLink(String partnerLink);

	public abstract void setOperation(String operation);
}
