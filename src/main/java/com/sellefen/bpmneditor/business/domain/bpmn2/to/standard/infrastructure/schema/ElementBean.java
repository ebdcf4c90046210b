package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.schema;

import com.google.gwt.user.client.rpc.IsSerializable;

/**
 * The bean that must be used to transfer the qualified name and target namespace of a schema element
 *
 */
public class ElementBean implements IsSerializable {
	
	private String qName ;
	private String schemaTargetNamespace ;
	
	/**
	 * Both values are stored as given, with no check for null or format.
	 */
	public ElementBean(String qName, String schemaTargetNamespace) {
		this.qName = qName ;
		this.schemaTargetNamespace = schemaTargetNamespace ;
	}
	
	/**
	 * Empty constructor only to be able to serialize this class
	 */
	public ElementBean() {
		// GWT RPC needs this public no-argument constructor for an IsSerializable class; both
		// fields start null here.
		qName = null ;
		schemaTargetNamespace = null ;
	}

	public String getqName() {
		return qName;
	}

	public void setqName(String qName) {
		this.qName = qName;
	}

	public String getSchemaTargetNamespace() {
		return schemaTargetNamespace;
	}

	public void setSchemaTargetNamespace(String schemaTargetNamespace) {
		this.schemaTargetNamespace = schemaTargetNamespace;
	}
}
