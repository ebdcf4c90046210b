/* Stand-in for the maker's BPEL library (not available): a reply activity. */
package com.sellefen.easybpel.model.bpel.impl.activity;

import com.sellefen.easybpel.model.bpel.api.BPELElement;
import com.sellefen.easybpel.model.bpel.api.activity.Reply;
import com.sellefen.easybpel.model.bpel.executable.TReply;

public class ReplyImpl extends Reply {

	public ReplyImpl(TReply model, BPELElement parent) {
	}

	public void setPartnerLink(String partnerLink) {
		set("partnerLink", partnerLink);
	}

	public void setOperation(String operation) {
		set("operation", operation);
	}
}
