/*
 * Adds SyntaxModel to a definitions bean. The copying constructor rebuilds an existing bean field
 * by field, so a plain DefinitionsBean can become the type that the renderer's render method casts
 * to.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.renderer;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.webdesigner.business.domain.syntaxloader.SyntaxModel;

/**
 * A specialization of definitionsBean to be used by DrawingPanel
 * 
 */
public class DefinitionsSyntaxModel extends DefinitionsBean implements SyntaxModel {

	public DefinitionsSyntaxModel() {
	}

	public DefinitionsSyntaxModel(String id) {
		super(id);
	}

	/**
	 * Copies the id through the superclass constructor, then the scalar attributes, then passes
	 * each collection returned by the source's getters to the matching setter.
	 */
	public DefinitionsSyntaxModel(DefinitionsBean defsBean) {
		super(defsBean.getId());
		this.setName(defsBean.getName());
		this.setTargetNamespace(defsBean.getTargetNamespace());
		this.setTypeLanguage(defsBean.getTypeLanguage());
		this.setExpressionLanguage(defsBean.getExpressionLanguage());
		this.setDocumentation(defsBean.getDocumentation());
		this.setDocumentBaseURI(defsBean.getDocumentBaseURI());
		
		this.setCollaborations(defsBean.getCollaborations());
		this.setImports(defsBean.getImports());
		this.setInterfaces(defsBean.getInterfaces());
		this.setProcesses(defsBean.getProcesses());
		this.setPartnerRoles(defsBean.getPartnerRoles());		
		this.setMessages(defsBean.getMessages());
	}

}
