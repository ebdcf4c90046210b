/* Stand-in for the maker's WSDL/XSD library (not available): an interface, a WSDL 1.1 port type (wraps wsdl4j's). */
package org.ow2.easywsdl.wsdl.api;

import java.util.ArrayList;
import java.util.List;

import javax.wsdl.Definition;
import javax.wsdl.PortType;
import javax.xml.namespace.QName;

public class InterfaceType {

	final PortType portType;

	private final Definition def;

	InterfaceType(PortType portType, Definition def) {
		this.portType = portType;
		this.def = def;
	}

	public QName getQName() {
		return portType.getQName();
	}

	public void setQName(QName qName) {
		portType.setQName(qName);
	}

	public Operation createOperation() {
		javax.wsdl.Operation operation = def.createOperation();
		operation.setUndefined(false);
		return new Operation(operation, def, null);
	}

	public void addOperation(Operation operation) {
		portType.addOperation(operation.operation);
	}

	public List<Operation> getOperations() {
		List<Operation> operations = new ArrayList<Operation>();
		for (Object operation : portType.getOperations()) {
			operations.add(new Operation((javax.wsdl.Operation) operation, def, getQName().getNamespaceURI()));
		}
		return operations;
	}
}
