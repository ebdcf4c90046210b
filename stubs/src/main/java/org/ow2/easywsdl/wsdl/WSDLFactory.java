/* Stand-in for the maker's WSDL/XSD library (not available): creates WSDL descriptions, readers and writers
 * (on wsdl4j). */
package org.ow2.easywsdl.wsdl;

import javax.wsdl.Definition;
import javax.xml.XMLConstants;

import org.ow2.easywsdl.wsdl.api.Description;
import org.ow2.easywsdl.wsdl.api.WSDLException;
import org.ow2.easywsdl.wsdl.api.WSDLReader;
import org.ow2.easywsdl.wsdl.api.WSDLWriter;
import org.ow2.easywsdl.wsdl.api.abstractItf.AbsItfDescription;

public class WSDLFactory {

	public static WSDLFactory newInstance() {
		return new WSDLFactory();
	}

	/**
	 * An empty WSDL 1.1 description, with the wsdl, soap and xsd prefixes declared.
	 */
	public Description newDescription(AbsItfDescription.WSDLVersionConstants version) throws WSDLException {
		try {
			javax.wsdl.factory.WSDLFactory factory = javax.wsdl.factory.WSDLFactory.newInstance();
			Definition def = factory.newDefinition();
			def.setExtensionRegistry(factory.newPopulatedExtensionRegistry());
			def.addNamespace("wsdl", "http://schemas.xmlsoap.org/wsdl/");
			def.addNamespace("soap", "http://schemas.xmlsoap.org/wsdl/soap/");
			def.addNamespace("xsd", XMLConstants.W3C_XML_SCHEMA_NS_URI);
			return new Description(def, version);
		} catch (javax.wsdl.WSDLException e) {
			throw new WSDLException(e.getMessage());
		}
	}

	public WSDLReader newWSDLReader() {
		return new WSDLReader();
	}

	public WSDLWriter newWSDLWriter() {
		return new WSDLWriter();
	}
}
