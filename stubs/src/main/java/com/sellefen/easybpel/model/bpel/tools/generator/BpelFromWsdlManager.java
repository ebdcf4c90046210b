/* Stand-in for the maker's BPEL library (not available): builds a WS-BPEL 2.0 process from the WSDL of the
 * process and those of its partners, with the artefacts WSDL holding their partner link types. */
package com.sellefen.easybpel.model.bpel.tools.generator;

import com.sellefen.easybpel.model.bpel.api.BPELElement;
import com.sellefen.easybpel.model.bpel.api.BPELProcess;
import com.sellefen.easybpel.model.bpel.api.activity.If;
import com.sellefen.easybpel.model.bpel.api.activity.Sequence;
import com.sellefen.easybpel.model.bpel.api.partnerLink.PartnerLink;
import com.sellefen.easybpel.model.bpel.api.variable.BPELVariable;

import java.net.URI;
import java.util.HashSet;
import java.util.Set;

import javax.wsdl.Definition;
import javax.wsdl.Import;
import javax.wsdl.extensions.UnknownExtensibilityElement;
import javax.xml.XMLConstants;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.ow2.easywsdl.wsdl.WSDLFactory;
import org.ow2.easywsdl.wsdl.api.Description;
import org.ow2.easywsdl.wsdl.api.InterfaceType;
import org.ow2.easywsdl.wsdl.api.Operation;
import org.ow2.easywsdl.wsdl.api.WSDLException;
import org.ow2.easywsdl.wsdl.api.abstractItf.AbsItfDescription;
import org.ow2.easywsdl.wsdl.api.abstractItf.AbsItfParam;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class BpelFromWsdlManager {

	private static final String WSDL = "http://schemas.xmlsoap.org/wsdl/";

	private static final String PLNK = "http://docs.oasis-open.org/wsbpel/2.0/plnktype";

	private final Description wsdlBpel;

	private final Description wsdlArtefacts;

	private final BPELProcess bpelDef;

	private final BPELElement mainPick = new BPELElement("pick");

	private final Document doc;

	private final Set<String> names = new HashSet<String>();

	private final Set<String> imported = new HashSet<String>();

	/**
	 * The process is named after the BPEL file; it imports the process WSDL and the artefacts WSDL,
	 * gets partner link 0 for the process's first interface (my role) and one variable per message
	 * of its operations (input first), and starts with the main sequence holding the main pick.
	 */
	public BpelFromWsdlManager(Description wsdl, String bpelFile, String wsdlFile, String artefactsWsdlFile,
			String mainSequence, String mainPick) throws WSDLException, ParserConfigurationException {
		wsdlBpel = wsdl;
		doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		String name = bpelFile.replaceFirst("\\.bpel$", "");
		wsdlArtefacts = WSDLFactory.newInstance().newDescription(AbsItfDescription.WSDLVersionConstants.WSDL11);
		wsdlArtefacts.setTargetNamespace(wsdl.getTargetNamespace() + name + "Artefacts");
		wsdlArtefacts.addNamespace("plnk", PLNK);
		bpelDef = new BPELProcess(name, wsdl.getTargetNamespace() + name);
		importWsdl(wsdlArtefacts.getTargetNamespace(), artefactsWsdlFile, false);
		link(wsdl, wsdlFile, true);
		Sequence sequence = new Sequence();
		sequence.setName(mainSequence);
		this.mainPick.setName(mainPick);
		this.mainPick.set("createInstance", "yes");
		sequence.addActivity(this.mainPick);
		bpelDef.setActivity(sequence);
	}

	public BPELProcess getBpelDef() {
		return bpelDef;
	}

	public Description getWsdlBpel() {
		return wsdlBpel;
	}

	public Description getWsdlArtefacts() {
		return wsdlArtefacts;
	}

	public BPELElement getMainPick() {
		return mainPick;
	}

	/**
	 * Adds to the pick a branch run on a message of the operation, and returns the branch's
	 * sequence. The exchange pattern follows from the WSDL operation, so nothing is written for it.
	 */
	public Sequence addSequenceOnMessage(String variable, QName itf, String mep, String operation, String partnerLink,
			BPELElement pick) {
		BPELElement onMessage = new BPELElement("onMessage");
		onMessage.set("partnerLink", partnerLink);
		onMessage.set("portType", itf);
		onMessage.set("operation", operation);
		onMessage.set("variable", variable);
		Sequence sequence = new Sequence();
		onMessage.add(sequence);
		pick.add(onMessage);
		return sequence;
	}

	/**
	 * Imports the partner's WSDL and adds a partner link (partner role) for its first interface,
	 * always as the last partner link, and a variable per message of its operations.
	 */
	public void addPartner(Description wsdl, String wsdlFileName) {
		link(wsdl, wsdlFileName, false);
	}

	/**
	 * A new if activity with its condition; the caller adds it to its parent.
	 */
	public If addIf(String name, Sequence parent, String condition, URI expressionLanguage) {
		If anIf = new If();
		anIf.setName(name);
		anIf.setCondition(condition, expressionLanguage);
		return anIf;
	}

	public void addElseIf(If anIf, String condition, URI expressionLanguage, BPELElement activity) {
		BPELElement expression = new BPELElement("condition");
		expression.setText(condition);
		expression.set("expressionLanguage", expressionLanguage);
		BPELElement elseIf = new BPELElement("elseif");
		elseIf.add(expression);
		elseIf.add(activity);
		anIf.add(elseIf);
	}

	private void link(Description wsdl, String location, boolean myRole) {
		importWsdl(wsdl.getTargetNamespace(), location, true);
		InterfaceType itf = wsdl.getInterfaces().get(0);
		String name = unique(itf.getQName().getLocalPart() + "PartnerLink");

		Element type = doc.createElementNS(PLNK, "plnk:partnerLinkType");
		type.setAttribute("name", name + "Type");
		Element role = doc.createElementNS(PLNK, "plnk:role");
		role.setAttribute("name", name + "Role");
		role.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:pt", itf.getQName().getNamespaceURI());
		role.setAttribute("portType", "pt:" + itf.getQName().getLocalPart());
		type.appendChild(role);
		UnknownExtensibilityElement extension = new UnknownExtensibilityElement();
		extension.setElementType(new QName(PLNK, "partnerLinkType"));
		extension.setElement(type);
		wsdlArtefacts.getDefinition().addExtensibilityElement(extension);

		PartnerLink partnerLink = new PartnerLink(name);
		partnerLink.set("partnerLinkType", new QName(wsdlArtefacts.getTargetNamespace(), name + "Type"));
		partnerLink.set(myRole ? "myRole" : "partnerRole", name + "Role");
		bpelDef.getPartnerLinks().add(partnerLink);

		for (Operation operation : itf.getOperations()) {
			variable(operation.getInput());
			variable(operation.getOutput());
		}
	}

	/**
	 * Imports a WSDL file into the process, and into the artefacts WSDL when asked, once per file.
	 */
	private void importWsdl(String namespace, String location, boolean intoArtefacts) {
		if (imported.add(location)) {
			BPELElement bpelImport = new BPELElement("import");
			bpelImport.set("namespace", namespace);
			bpelImport.set("location", location);
			bpelImport.set("importType", WSDL);
			bpelDef.getImports().add(bpelImport);
			if (intoArtefacts) {
				Definition artefacts = wsdlArtefacts.getDefinition();
				Import wsdlImport = artefacts.createImport();
				wsdlImport.setNamespaceURI(namespace);
				wsdlImport.setLocationURI(location);
				artefacts.addImport(wsdlImport);
			}
		}
	}

	/**
	 * One variable per message type, named after the message.
	 */
	private void variable(AbsItfParam param) {
		if (param == null || param.getMessageName() == null) {
			return;
		}
		for (BPELVariable variable : bpelDef.getVariables()) {
			if (param.getMessageName().equals(variable.getMessageType())) {
				return;
			}
		}
		QName name = new QName((String) bpelDef.get("targetNamespace"), unique(param.getMessageName().getLocalPart()));
		bpelDef.getVariables().add(new BPELVariable(name, param.getMessageName()));
	}

	private String unique(String base) {
		String name = base;
		for (int i = 2; !names.add(name); i++) {
			name = base + i;
		}
		return name;
	}
}
