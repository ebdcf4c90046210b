/* Stand-in for the maker's WSDL/XSD library (not available): a WSDL that can't be built, read or written. */
package org.ow2.easywsdl.wsdl.api;

public class WSDLException extends Exception {

	public WSDLException(String message) {
		super(message);
	}
}
