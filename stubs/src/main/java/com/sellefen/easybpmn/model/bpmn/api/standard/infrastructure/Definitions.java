/* Stand-in for the maker's BPMN 2.0 model library (not available): the definitions, root of a BPMN 2.0 model.
 * Lookups by qualified name match the local part with the element's name. */
package com.sellefen.easybpmn.model.bpmn.api.standard.infrastructure;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.Collaboration;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.Message;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.PartnerRole;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.Process;
import com.sellefen.easybpmn.model.bpmn.api.standard.service.Interface;
import com.sellefen.easybpmn.model.bpmn.api.standard.service.Operation;
import com.sellefen.easybpmn.model.bpmn.impl.standard.infrastructure.ImportImpl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

public class Definitions extends BPMNElement {

	private String targetNamespace;

	private String typeLanguage;

	private String expressionLanguage;

	private final List<Import> imports = new ArrayList<Import>();

	private final List<Message> messages = new ArrayList<Message>();

	private final List<PartnerRole> partnerRoles = new ArrayList<PartnerRole>();

	private final List<Interface> interfaces = new ArrayList<Interface>();

	private final List<Process> processes = new ArrayList<Process>();

	private final List<Collaboration> collaborations = new ArrayList<Collaboration>();

	public String getTargetNamespace() {
		return targetNamespace;
	}

	public void setTargetNamespace(String targetNamespace) {
		this.targetNamespace = targetNamespace;
	}

	public String getTypeLanguage() {
		return typeLanguage;
	}

	public void setTypeLanguage(String typeLanguage) {
		this.typeLanguage = typeLanguage;
	}

	public String getExpressionLanguage() {
		return expressionLanguage;
	}

	public void setExpressionLanguage(String expressionLanguage) {
		this.expressionLanguage = expressionLanguage;
	}

	public Import newImport() {
		return new ImportImpl();
	}

	public void addImport(Import i) {
		imports.add(i);
	}

	public List<Import> getImports() {
		return imports;
	}

	public Message newMessage() {
		return new Message();
	}

	public void addMessage(Message message) {
		messages.add(message);
	}

	public List<Message> getMessages() {
		return messages;
	}

	public Message getMessage(QName qName) {
		return find(messages, qName);
	}

	public PartnerRole newPartnerRole() {
		return new PartnerRole();
	}

	public void addPartnerRole(PartnerRole partnerRole) {
		partnerRoles.add(partnerRole);
	}

	public List<PartnerRole> getPartnerRoles() {
		return partnerRoles;
	}

	public PartnerRole getPartnerRole(QName qName) {
		return find(partnerRoles, qName);
	}

	public Interface newInterface() {
		return new Interface();
	}

	public void addInterface(Interface itf) {
		interfaces.add(itf);
	}

	public List<Interface> getInterfaces() {
		return interfaces;
	}

	public Interface getInterface(QName qName) {
		return find(interfaces, qName);
	}

	/**
	 * The operations of that name in all interfaces.
	 */
	public List<Operation> getOperations(QName qName) {
		List<Operation> result = new ArrayList<Operation>();
		for (Interface itf : interfaces) {
			for (Operation operation : itf.getOperations()) {
				if (qName.getLocalPart().equals(operation.getName())) {
					result.add(operation);
				}
			}
		}
		return result;
	}

	public Process newProcess() {
		return new Process();
	}

	public void addProcess(Process process) {
		processes.add(process);
	}

	public List<Process> getProcesses() {
		return processes;
	}

	public Process getProcess(QName qName) {
		return find(processes, qName);
	}

	public Collaboration newCollaboration() {
		return new Collaboration();
	}

	public void addCollaboration(Collaboration collaboration) {
		collaborations.add(collaboration);
	}

	public List<Collaboration> getCollaborations() {
		return collaborations;
	}
}
