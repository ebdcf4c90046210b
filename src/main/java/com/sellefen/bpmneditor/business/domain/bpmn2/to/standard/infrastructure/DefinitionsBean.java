/*
 * Root of the model. It holds namespace and language settings as plain strings and six lists of
 * child beans that ModelVisitor walks in a fixed order. Lists start empty, getters return them
 * live, and the list setters replace them outright. Callers must not pass null, because the
 * visitor iterates every list without a check. Messages and interfaces have no add method, so they
 * are filled through their getter's list or replaced by their setter.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.CollaborationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.MessageBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.PartnerRoleBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BaseElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.ProcessBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.service.InterfaceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The bean that must be used to transfer informations of a definitions document, the root of the
 * model. The lists start empty.
 */
public class DefinitionsBean extends BaseElementBean {

	private String name;
	private String targetNamespace;
	private String typeLanguage;
	private String expressionLanguage;
	private String documentBaseURI;
	private List<ImportBean> imports = new ArrayList<ImportBean>();
	private List<MessageBean> messages = new ArrayList<MessageBean>();
	private List<PartnerRoleBean> partnerRoles = new ArrayList<PartnerRoleBean>();
	private List<InterfaceBean> interfaces = new ArrayList<InterfaceBean>();
	private List<ProcessBean> processes = new ArrayList<ProcessBean>();
	private List<CollaborationBean> collaborations = new ArrayList<CollaborationBean>();

	/**
	 * The name starts as the id.
	 */
	public DefinitionsBean(String id) {
		super(id);
		// The empty constructor skips this, leaving both id and name null.
		name = id;
	}

	/**
	 * Empty constructor only to be able to serialize this class
	 */
	public DefinitionsBean() {}

	public void addImport(ImportBean i) {
		imports.add(i);
	}

	public void addPartnerRole(PartnerRoleBean pr) {
		partnerRoles.add(pr);
	}

	/**
	 * A process added here is seen by visitDefinitionsByProcesses. The pool walk reaches it only
	 * if some pool also references it.
	 */
	public void addProcess(ProcessBean p) {
		processes.add(p);
	}

	public void addCollaboration(CollaborationBean c) {
		collaborations.add(c);
	}

	/**
	 * Removes the first equal entry only. The processes of its pools stay in the process list.
	 */
	public void removeCollaboration(CollaborationBean c) {
		collaborations.remove(c);
	}

	//-----Getters/Setters-----//

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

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

	public String getDocumentBaseURI() {
		return documentBaseURI;
	}

	public void setDocumentBaseURI(String documentBaseURI) {
		this.documentBaseURI = documentBaseURI;
	}

	public List<ImportBean> getImports() {
		return imports;
	}

	/**
	 * Replaces the list object itself. A list fetched earlier from getImports no longer belongs to
	 * this bean, and the same holds for the other list setters.
	 */
	public void setImports(List<ImportBean> imports) {
		this.imports = imports;
	}

	public List<MessageBean> getMessages() {
		return messages;
	}

	public void setMessages(List<MessageBean> messages) {
		this.messages = messages;
	}

	public List<PartnerRoleBean> getPartnerRoles() {
		return partnerRoles;
	}

	public void setPartnerRoles(List<PartnerRoleBean> partnerRoles) {
		this.partnerRoles = partnerRoles;
	}

	public List<InterfaceBean> getInterfaces() {
		return interfaces;
	}

	public void setInterfaces(List<InterfaceBean> interfaces) {
		this.interfaces = interfaces;
	}

	public List<ProcessBean> getProcesses() {
		return processes;
	}

	public void setProcesses(List<ProcessBean> processes) {
		this.processes = processes;
	}

	public List<CollaborationBean> getCollaborations() {
		return collaborations;
	}

	public void setCollaborations(List<CollaborationBean> collaborations) {
		this.collaborations = collaborations;
	}
}
