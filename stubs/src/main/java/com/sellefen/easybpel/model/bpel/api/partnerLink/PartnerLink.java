/* Stand-in for the maker's BPEL library (not available): a partner link of a process. */
package com.sellefen.easybpel.model.bpel.api.partnerLink;

import com.sellefen.easybpel.model.bpel.api.BPELElement;

public class PartnerLink extends BPELElement {

	public PartnerLink(String name) {
		super("partnerLink");
		setName(name);
	}

	public String getName() {
		return (String) get("name");
	}
}
