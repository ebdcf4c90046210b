package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BaseElementBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The bean that must be used to transfer informations of a DataAssociation object
 *
 */
public abstract class DataAssociationBean extends BaseElementBean {

	private List<AssignementBean> assignements ;

	/**
	 * Starts with an empty list, as the no-argument constructor does.
	 */
	public DataAssociationBean(String id) {
		super(id) ;
		assignements = new ArrayList<AssignementBean>() ;
	}
	
	public DataAssociationBean() {
		assignements = new ArrayList<AssignementBean>() ;
	}
	
	public void addAssignement(AssignementBean assignement) {
		if (assignements == null) {
			assignements = new ArrayList<AssignementBean>() ;
		}
		assignements.add(assignement) ;
	}

	public List<AssignementBean> getAssignements() {
		return assignements;
	}

	/**
	 * Keeps the given list itself; later adds go into the caller's list, and null makes the next
	 * add start anew.
	 */
	public void setAssignements(List<AssignementBean> assignements) {
		this.assignements = assignements;
	}

	
}
