package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data;

/**
 * The bean that must be used to transfer informations of a data output association
 *
 */
public class DataOutputAssociationBean extends DataAssociationBean {


	/**
	 * With this constructor the assignements list starts empty.
	 */
	public DataOutputAssociationBean(String id) {
		super(id) ;
	}
	
	/**
	 * Empty constructor only to be able to serialize this class
	 */
	public DataOutputAssociationBean() {}

}
