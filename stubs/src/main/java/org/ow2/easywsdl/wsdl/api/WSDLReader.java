/* Stand-in for the maker's WSDL/XSD library (not available): reads a WSDL 1.1 file with wsdl4j. */
package org.ow2.easywsdl.wsdl.api;

import java.net.URL;

import org.ow2.easywsdl.wsdl.api.abstractItf.AbsItfDescription;

public class WSDLReader {

	public Description read(URL url) throws WSDLException {
		try {
			javax.wsdl.xml.WSDLReader reader = javax.wsdl.factory.WSDLFactory.newInstance().newWSDLReader();
			reader.setFeature("javax.wsdl.verbose", false);
			return new Description(reader.readWSDL(url.toString()), AbsItfDescription.WSDLVersionConstants.WSDL11);
		} catch (javax.wsdl.WSDLException e) {
			throw new WSDLException(e.getMessage());
		}
	}
}
