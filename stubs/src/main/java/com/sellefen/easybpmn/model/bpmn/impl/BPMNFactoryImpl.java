/* Stand-in for the maker's BPMN 2.0 model library (not available): creates definitions, and the reader and
 * writer of BPMN 2.0 XML. */
package com.sellefen.easybpmn.model.bpmn.impl;

import com.sellefen.easybpmn.model.bpmn.api.standard.infrastructure.Definitions;

public class BPMNFactoryImpl {

	private static final BPMNFactoryImpl INSTANCE = new BPMNFactoryImpl();

	public static BPMNFactoryImpl getInstance() {
		return INSTANCE;
	}

	public Definitions newBPMNDefinitions() {
		return new Definitions();
	}

	public BPMNReaderImpl newBPMNReader() {
		return new BPMNReaderImpl();
	}

	public BPMNWriterImpl newBPMNWriter() {
		return new BPMNWriterImpl();
	}
}
