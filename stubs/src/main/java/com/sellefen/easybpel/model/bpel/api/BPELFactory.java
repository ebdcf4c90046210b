/* Stand-in for the maker's BPEL library (not available): hands out BPEL writers. */
package com.sellefen.easybpel.model.bpel.api;

import com.sellefen.easybpel.model.bpel.api.inout.BPELWriter;

public interface BPELFactory {

	BPELWriter newBPELWriter();
}
