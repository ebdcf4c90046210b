/* Stand-in for the maker's BPEL library (not available): writes a process as a WS-BPEL 2.0 DOM document (JAXP). */
package com.sellefen.easybpel.model.bpel.api.inout;

import com.sellefen.easybpel.model.bpel.api.BPELProcess;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;

public class BPELWriter {

	public Document getDocument(BPELProcess process) throws ParserConfigurationException {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		process.write(doc);
		return doc;
	}
}
