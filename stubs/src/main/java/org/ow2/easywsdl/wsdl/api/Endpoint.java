/* Stand-in for the maker's WSDL/XSD library (not available): a service endpoint, a WSDL 1.1 port with a SOAP
 * address (wraps wsdl4j's). */
package org.ow2.easywsdl.wsdl.api;

import com.ibm.wsdl.extensions.soap.SOAPAddressImpl;

import javax.wsdl.Port;

public class Endpoint {

	final Port port;

	Endpoint(Port port) {
		this.port = port;
	}

	public void setName(String name) {
		port.setName(name);
	}

	public void setAddress(String address) {
		SOAPAddressImpl soapAddress = new SOAPAddressImpl();
		soapAddress.setLocationURI(address);
		port.addExtensibilityElement(soapAddress);
	}
}
