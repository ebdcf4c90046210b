/* Stand-in for the maker's WSDL/XSD library (not available): a WSDL service (wraps wsdl4j's). */
package org.ow2.easywsdl.wsdl.api;

import javax.wsdl.Definition;
import javax.xml.namespace.QName;

public class Service {

	final javax.wsdl.Service service;

	private final Definition def;

	Service(javax.wsdl.Service service, Definition def) {
		this.service = service;
		this.def = def;
	}

	public void setQName(QName qName) {
		service.setQName(qName);
	}

	public Endpoint createEndpoint() {
		return new Endpoint(def.createPort());
	}

	public void addEndpoint(Endpoint endpoint) {
		service.addPort(endpoint.port);
	}

	/**
	 * WSDL 2.0 only: a WSDL 1.1 service names no interface, its ports' bindings do.
	 */
	public void setInterface(InterfaceType itf) {
	}
}
