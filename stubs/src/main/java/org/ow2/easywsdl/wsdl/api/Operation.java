/* Stand-in for the maker's WSDL/XSD library (not available): an interface operation (wraps wsdl4j's); its input
 * and output become WSDL 1.1 messages with one "parameters" part. */
package org.ow2.easywsdl.wsdl.api;

import javax.wsdl.Definition;
import javax.wsdl.Message;
import javax.wsdl.Part;
import javax.xml.namespace.QName;

import org.ow2.easywsdl.wsdl.api.abstractItf.AbsItfOperation;
import org.ow2.easywsdl.wsdl.api.abstractItf.AbsItfParam;

public class Operation {

	final javax.wsdl.Operation operation;

	private final Definition def;

	private String namespace;

	Operation(javax.wsdl.Operation operation, Definition def, String namespace) {
		this.operation = operation;
		this.def = def;
		this.namespace = namespace;
	}

	public QName getQName() {
		return new QName(namespace, operation.getName());
	}

	public void setQName(QName qName) {
		namespace = qName.getNamespaceURI();
		operation.setName(qName.getLocalPart());
	}

	/**
	 * WSDL 2.0 only: in WSDL 1.1 the pattern follows from the input and output.
	 */
	public void setPattern(AbsItfOperation.MEPPatternConstants pattern) {
	}

	public Input createInput() {
		return new Input();
	}

	public Output createOutput() {
		return new Output();
	}

	public void setInput(Input input) {
		javax.wsdl.Input in = def.createInput();
		in.setName(input.getName());
		in.setMessage(message(input));
		operation.setInput(in);
	}

	public void setOutput(Output output) {
		javax.wsdl.Output out = def.createOutput();
		out.setName(output.getName());
		out.setMessage(message(output));
		operation.setOutput(out);
	}

	public Input getInput() {
		javax.wsdl.Input in = operation.getInput();
		// The input built here carries only its name and message name. Its element is not taken
		// from the message part, whereas the library's input reports the element of that part.
		return in == null ? null : param(new Input(), in.getName(), in.getMessage());
	}

	public Output getOutput() {
		javax.wsdl.Output out = operation.getOutput();
		return out == null ? null : param(new Output(), out.getName(), out.getMessage());
	}

	private Message message(AbsItfParam param) {
		Message message = def.createMessage();
		message.setQName(param.getMessageName());
		message.setUndefined(false);
		if (param.getElement() != null) {
			Part part = def.createPart();
			part.setName("parameters");
			part.setElementName(param.getElement().getQName());
			message.addPart(part);
		}
		def.addMessage(message);
		return message;
	}

	private static <T extends AbsItfParam> T param(T param, String name, Message message) {
		param.setName(name);
		param.setMessageName(message == null ? null : message.getQName());
		return param;
	}
}
