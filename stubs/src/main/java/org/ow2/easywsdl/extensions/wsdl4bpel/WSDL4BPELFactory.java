/* Stand-in for the maker's WSDL/XSD library (not available): the writer of WSDL files with WS-BPEL partner
 * link types. These are kept as extension elements of the wsdl4j definition, which wsdl4j writes as they are. */
package org.ow2.easywsdl.extensions.wsdl4bpel;

import org.ow2.easywsdl.wsdl.api.WSDLWriter;

public class WSDL4BPELFactory {

	public static WSDL4BPELFactory newInstance() {
		return new WSDL4BPELFactory();
	}

	public WSDLWriter newWSDLWriter() {
		return new WSDLWriter();
	}
}
