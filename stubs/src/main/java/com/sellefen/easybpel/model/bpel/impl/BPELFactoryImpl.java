/* Stand-in for the maker's BPEL library (not available): hands out BPEL writers. */
package com.sellefen.easybpel.model.bpel.impl;

import com.sellefen.easybpel.model.bpel.api.BPELFactory;
import com.sellefen.easybpel.model.bpel.api.inout.BPELWriter;

public class BPELFactoryImpl implements BPELFactory {

	private static final BPELFactoryImpl INSTANCE = new BPELFactoryImpl();

	public static BPELFactoryImpl getInstance() {
		return INSTANCE;
	}

	public BPELWriter newBPELWriter() {
		return new BPELWriter();
	}
}
