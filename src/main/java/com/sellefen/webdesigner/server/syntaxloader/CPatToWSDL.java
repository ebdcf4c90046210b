/*
 * Builds a WSDL 1.1 description for a process model, writes it under the upload path and keeps it
 * for CPatToBPEL. createWSDL first lets createWSDLTypes turn each event with attributes into
 * schema types. The elements recorded for start and end events become the input and output of the
 * single operation. One service with one endpoint, one interface and a default SOAP binding, all
 * named after the model, complete the description.
 */
package com.sellefen.webdesigner.server.syntaxloader;

import com.sellefen.bpmndiagram.business.domain.to.Constants;
import com.sellefen.bpmndiagram.business.domain.to.FlowNode;
import com.sellefen.bpmndiagram.business.domain.util.CPatHelper;
import com.sellefen.bpmneditor.business.domain.bpmn1.syntaxloader.CPatSyntaxModel;

import java.io.File;
import java.io.IOException;

import javax.xml.namespace.QName;

import org.ow2.easywsdl.schema.DefaultSchemaImpl;
import org.ow2.easywsdl.schema.api.ComplexType;
import org.ow2.easywsdl.schema.api.Element;
import org.ow2.easywsdl.schema.api.Schema;
import org.ow2.easywsdl.schema.api.Sequence;
import org.ow2.easywsdl.wsdl.WSDLFactory;
import org.ow2.easywsdl.wsdl.api.Binding;
import org.ow2.easywsdl.wsdl.api.Description;
import org.ow2.easywsdl.wsdl.api.Endpoint;
import org.ow2.easywsdl.wsdl.api.Input;
import org.ow2.easywsdl.wsdl.api.InterfaceType;
import org.ow2.easywsdl.wsdl.api.Operation;
import org.ow2.easywsdl.wsdl.api.Output;
import org.ow2.easywsdl.wsdl.api.Service;
import org.ow2.easywsdl.wsdl.api.Types;
import org.ow2.easywsdl.wsdl.api.WSDLException;
import org.ow2.easywsdl.wsdl.api.abstractItf.AbsItfDescription;
import org.ow2.easywsdl.wsdl.api.abstractItf.AbsItfOperation;

public class CPatToWSDL {

	public static final String TARGET_NAMESPACE = "http://petals.ow2.org/";
	
	/**
	 * Qualifies a local name with TARGET_NAMESPACE; used for the service, interface, operation,
	 * message and complex type names.
	 */
	public static QName cQName(String name){
		return new QName(TARGET_NAMESPACE, name);
	}

	private CPatSyntaxModel cpat;

	/**
	 * Element of the last processed end event that has attributes; null if there is none, and the
	 * output message then carries no element.
	 */
	private Element outputElement;

	/**
	 * Element of the last processed start event that has attributes, used as the operation's input
	 * element.
	 */
	private Element inputElement;

	/**
	 * Path on the server where all files are saved.
	 */
	private String uploadPath;

	/**
	 * Set only after createWSDL has written the file; null before that.
	 */
	private Description desc;

	public CPatToWSDL(CPatSyntaxModel cpat, String uploadPath) {
		this.cpat = cpat;
		this.uploadPath = uploadPath;
		// Spaces are removed from the model name in place, so the shared model already carries the
		// joined name when CPatToBPEL reads it.
		this.cpat.setName(this.cpat.getName().replace(" ", ""));
	}

	public String getUploadPath() {
		return uploadPath;
	}

	public CPatSyntaxModel getCpat() {
		return cpat;
	}

	public Description createWSDL() throws WSDLException {
		try {
			// Create WSDL 1.1 description
			Description desc = WSDLFactory.newInstance().newDescription(AbsItfDescription.WSDLVersionConstants.WSDL11);
			desc.setTargetNamespace(TARGET_NAMESPACE);
			desc.addNamespace("tns", TARGET_NAMESPACE);

			if (AbsItfDescription.WSDLVersionConstants.WSDL11.equals(desc.getVersion())) {
				desc.setQName(cQName("myDescription"));
			}

			// Append types
			Types types = desc.createTypes();

			// Add data
			Schema schema = types.createSchema();
			schema.setTargetNamespace(TARGET_NAMESPACE);

			schema.getAllNamespaces().addNamespace("tns", TARGET_NAMESPACE);

			// Must run before the input and output are built, because it fills inputElement and
			// outputElement.
			createWSDLTypes(desc, cpat, schema, types);

			Service service = desc.createService();
			service.setQName(cQName(cpat.getName() + "Service"));
			Endpoint endpoint = service.createEndpoint();
			endpoint.setName(cpat.getName() + "Endpoint");
			// The address is the fixed local prefix followed by the joined model name.
			endpoint.setAddress("http://localhost:8000/" + cpat.getName());

			InterfaceType itf = desc.createInterface();
			itf.setQName(cQName(cpat.getName() + "Interface"));

			Operation op = itf.createOperation();
			if (AbsItfDescription.WSDLVersionConstants.WSDL20.equals(desc.getVersion())) {
				op.setPattern(AbsItfOperation.MEPPatternConstants.IN_OUT);
			}

			op.setQName(cQName(cpat.getName() + "Operation"));
			// Input and output
			Input input = op.createInput();
			if (AbsItfDescription.WSDLVersionConstants.WSDL11.equals(desc.getVersion())) {
				input.setName("myInput");
			}

			input.setMessageName(cQName("myInputMessage"));
			input.setElement(getInputElement());

			Output output = op.createOutput();
			if (AbsItfDescription.WSDLVersionConstants.WSDL11.equals(desc.getVersion())) {
				output.setName("myOutput");
			}

			output.setMessageName(cQName("myOutputMessage"));
			// When no end event has attributes, the output message is left without an element.
			if (getOutputElement() != null) {
				output.setElement(getOutputElement());
			}
			op.setInput(input);
			op.setOutput(output);

			itf.addOperation(op);

			if (AbsItfDescription.WSDLVersionConstants.WSDL20.equals(desc.getVersion())) {
				service.setInterface(itf);
			}

			desc.addInterface(itf);

			service.addEndpoint(endpoint);

			// Binding

			Binding defaultBinding = desc.createDefaultSoapBinding(cpat.getName() + "Binding", endpoint, itf);

			desc.addBinding(defaultBinding);

			desc.addService(service);
			
			WSDLCreator wsdlCreator=new WSDLCreator(desc);
		
			CPatHelper ch=new CPatHelper(cpat);
			
			// Written to the upload path, then the model's relative folder, then the name plus
			// .wsdl; checkInUploadPath throws before writing if this resolves outside the upload
			// path.
			wsdlCreator.setFileName(checkInUploadPath(getUploadPath() + ch.determineCPatRelativeUploadPath()+ File.separator+ cpat.getName()	+ ".wsdl"));
			wsdlCreator.createFile();

			this.desc = desc;

			return desc;

		} catch (WSDLException e) {
			// Only WSDLException is rewrapped with a prefixed message; in that case the
			// description is not stored.
			throw new WSDLException("Could not create WSDL file: \n " + e.getMessage());
		}
	}

	/**
	 * Creates schema types for each flow node in the Event group whose attributes array is not
	 * null; each row holds a name at index 0 and a type at index 1, with spaces removed. E.g.
	 * title "New Order" with row {"order id","int"} gives complex type tns:NewOrderType holding
	 * element orderid of int, element tns:NewOrder of that type, and an unqualified element
	 * NewOrderType.
	 */
	private void createWSDLTypes(Description desc, CPatSyntaxModel cpat, Schema schema, Types types) throws WSDLException {

		CPatHelper cph = new CPatHelper(cpat);

		for (FlowNode activity : cph.retrieveAllFlowNodes()) {

			if ((activity.getType().getGroup() == Constants.BPMNObjectGroup.Event) && (!(activity.getAttributes() == null))) {

				Element element = schema.createElement();
				element.setQName(new QName(activity.getTitle().replace(" ", "") + "Type"));
				ComplexType complexType = schema.createComplexType();

				String complexTypeNS = activity.getTitle().replace(" ", "") + "Type";

				complexType.setQName(cQName(complexTypeNS));

				Sequence sequence = complexType.createSequence();

				for (int i = 0; i < activity.getAttributes().length; i++) {

					Element sequenceElement = sequence.createElement();
					sequenceElement.setQName(new QName(activity.getAttributes()[i][0].replace(" ", "")));

					String type = activity.getAttributes()[i][1].replace(" ", "");

					// Only these six type names are mapped; any other leaves the element without a
					// type.
					if (type.equals("string")) {
						sequenceElement.setType(DefaultSchemaImpl.getInstance().getTypeString());
					} else if (type.equals("boolean")) {
						sequenceElement.setType(DefaultSchemaImpl.getInstance().getTypeBoolean());
					} else if (type.equals("dateTime")) {
						sequenceElement.setType(DefaultSchemaImpl.getInstance().getTypeDateTime());
					} else if (type.equals("float")) {
						sequenceElement.setType(DefaultSchemaImpl.getInstance().getTypeFloat());
					} else if (type.equals("int")) {
						sequenceElement.setType(DefaultSchemaImpl.getInstance().getTypeInt());
					} else if (type.equals("long")) {
						sequenceElement.setType(DefaultSchemaImpl.getInstance().getTypeLong());
					}

					sequence.addElement(sequenceElement);

				}

				Element input_outputtElmt = schema.createElement();
				input_outputtElmt.setQName(cQName(activity.getTitle().replace(" ", "")));
				input_outputtElmt.setType(complexType);
				schema.addElement(input_outputtElmt);
				
				// A node that is both a start and an end event sets both; with several matching
				// events, the last one processed wins.
				if (cph.retrieveStartEvents().contains(activity)) {
					setInputElement(input_outputtElmt);
				}
				if (cph.retrieveEndEvents().contains(activity)) {
					setOutputElement(input_outputtElmt);
				}

				// The sequence is attached after its elements are filled, then the type and the
				// unqualified element are added to the schema.
				complexType.setSequence(sequence);

				element.setType(complexType);

				schema.addType(complexType);

				schema.addElement(element);

			}

		}

		// The schema is added once, after all events, and the types are then set on the
		// description.
		types.addSchema(schema);
		desc.setTypes(types);
	}

	/**
	 * Same canonical containment check as in CPatToBPEL, but any failure, including an IOException
	 * while resolving, comes out as a WSDLException.
	 */
	private String checkInUploadPath(String path) throws WSDLException {
		try {
			File base = new File(String.valueOf(getUploadPath())).getCanonicalFile();
			File file = new File(path).getCanonicalFile();
			if (!file.toPath().startsWith(base.toPath())) {
				throw new WSDLException("Path outside upload directory: " + path);
			}
		} catch (IOException e) {
			throw new WSDLException(e.getMessage());
		}
		return path;
	}

	private void setOutputElement(Element output) {
		outputElement = output;
	}

	private void setInputElement(Element input) {
		inputElement = input;
	}

	private Element getOutputElement() {
		return outputElement;
	}

	private Element getInputElement() {
		return inputElement;
	}

	public Description getDescription() {
		return desc;
	}
}
