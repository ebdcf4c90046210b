/* Stand-in for the maker's WSDL/XSD library (not available): the WSDL versions a description may have. */
package org.ow2.easywsdl.wsdl.api.abstractItf;

public interface AbsItfDescription {

	enum WSDLVersionConstants {
		WSDL11, WSDL20
	}
}
