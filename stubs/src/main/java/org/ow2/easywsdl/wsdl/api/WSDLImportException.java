/* Stand-in for the maker's WSDL/XSD library (not available): a WSDL import that can't be read. */
package org.ow2.easywsdl.wsdl.api;

public class WSDLImportException extends WSDLException {

	public WSDLImportException(String message) {
		super(message);
	}
}
