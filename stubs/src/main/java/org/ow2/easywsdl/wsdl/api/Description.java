/* Stand-in for the maker's WSDL/XSD library (not available): a WSDL 1.1 description, kept as a wsdl4j
 * definition; the schemas of its types section are kept apart until written. */
package org.ow2.easywsdl.wsdl.api;

import com.ibm.wsdl.extensions.soap.SOAPBindingImpl;
import com.ibm.wsdl.extensions.soap.SOAPBodyImpl;
import com.ibm.wsdl.extensions.soap.SOAPOperationImpl;

import java.util.ArrayList;
import java.util.List;

import javax.wsdl.BindingInput;
import javax.wsdl.BindingOperation;
import javax.wsdl.BindingOutput;
import javax.wsdl.Definition;
import javax.wsdl.PortType;
import javax.xml.namespace.QName;

import org.ow2.easywsdl.wsdl.api.abstractItf.AbsItfDescription;

public class Description implements AbsItfDescription {

	private final Definition def;

	private final WSDLVersionConstants version;

	private Types types;

	public Description(Definition def, WSDLVersionConstants version) {
		this.def = def;
		this.version = version;
	}

	/**
	 * The wsdl4j definition behind this description.
	 */
	public Definition getDefinition() {
		return def;
	}

	public WSDLVersionConstants getVersion() {
		return version;
	}

	public String getTargetNamespace() {
		return def.getTargetNamespace();
	}

	public void setTargetNamespace(String targetNamespace) {
		def.setTargetNamespace(targetNamespace);
	}

	public void addNamespace(String prefix, String namespaceURI) {
		def.addNamespace(prefix, namespaceURI);
	}

	public void setQName(QName qName) {
		def.setQName(qName);
	}

	public Types createTypes() {
		return new Types();
	}

	public Types getTypes() {
		// Only a Types object passed to setTypes is returned. A description from WSDLReader
		// therefore gives null here, because this stub does not load the file's types section,
		// whereas the library reads the schemas found there.
		return types;
	}

	public void setTypes(Types types) {
		this.types = types;
	}

	public Service createService() {
		return new Service(def.createService(), def);
	}

	public void addService(Service service) {
		def.addService(service.service);
	}

	public InterfaceType createInterface() {
		PortType portType = def.createPortType();
		portType.setUndefined(false);
		return new InterfaceType(portType, def);
	}

	public void addInterface(InterfaceType itf) {
		def.addPortType(itf.portType);
	}

	/**
	 * The port types defined in the definition and in the WSDL files it imports.
	 */
	public List<InterfaceType> getInterfaces() {
		List<InterfaceType> interfaces = new ArrayList<InterfaceType>();
		for (Object portType : def.getAllPortTypes().values()) {
			if (!((PortType) portType).isUndefined()) {
				interfaces.add(new InterfaceType((PortType) portType, def));
			}
		}
		return interfaces;
	}

	/**
	 * A document/literal SOAP 1.1 binding over HTTP of every operation of the interface, set on the
	 * endpoint.
	 */
	public Binding createDefaultSoapBinding(String name, Endpoint endpoint, InterfaceType itf) {
		javax.wsdl.Binding binding = def.createBinding();
		binding.setQName(new QName(getTargetNamespace(), name));
		binding.setPortType(itf.portType);
		binding.setUndefined(false);
		SOAPBindingImpl soapBinding = new SOAPBindingImpl();
		soapBinding.setStyle("document");
		soapBinding.setTransportURI("http://schemas.xmlsoap.org/soap/http");
		binding.addExtensibilityElement(soapBinding);
		for (Object o : itf.portType.getOperations()) {
			javax.wsdl.Operation operation = (javax.wsdl.Operation) o;
			BindingOperation bindingOperation = def.createBindingOperation();
			bindingOperation.setName(operation.getName());
			bindingOperation.setOperation(operation);
			SOAPOperationImpl soapOperation = new SOAPOperationImpl();
			soapOperation.setSoapActionURI(getTargetNamespace() + operation.getName());
			bindingOperation.addExtensibilityElement(soapOperation);
			if (operation.getInput() != null) {
				BindingInput input = def.createBindingInput();
				input.setName(operation.getInput().getName());
				input.addExtensibilityElement(literalBody());
				bindingOperation.setBindingInput(input);
			}
			if (operation.getOutput() != null) {
				BindingOutput output = def.createBindingOutput();
				output.setName(operation.getOutput().getName());
				output.addExtensibilityElement(literalBody());
				bindingOperation.setBindingOutput(output);
			}
			binding.addBindingOperation(bindingOperation);
		}
		endpoint.port.setBinding(binding);
		return new Binding(binding);
	}

	private static SOAPBodyImpl literalBody() {
		SOAPBodyImpl body = new SOAPBodyImpl();
		body.setUse("literal");
		return body;
	}

	public void addBinding(Binding binding) {
		def.addBinding(binding.binding);
	}
}
