/* Stand-in for the maker's BPEL library (not available): a BPEL process that can't be built or written. */
package com.sellefen.easybpel.model.bpel.api;

public class BPELException extends Exception {

	public BPELException(String message) {
		super(message);
	}
}
