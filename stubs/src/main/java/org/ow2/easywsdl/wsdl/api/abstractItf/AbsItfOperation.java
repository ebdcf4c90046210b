/* Stand-in for the maker's WSDL/XSD library (not available): the message exchange patterns of a WSDL 2.0 operation. */
package org.ow2.easywsdl.wsdl.api.abstractItf;

public interface AbsItfOperation {

	enum MEPPatternConstants {
		IN_OUT
	}
}
