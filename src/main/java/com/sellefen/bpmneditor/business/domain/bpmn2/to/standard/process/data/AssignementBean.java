package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BaseElementBean;

/**
 * The bean that must be used to transfer informations of a Assignement object
 *
 */
public class AssignementBean extends BaseElementBean {

	/**
	 * All three fields stay null under both constructors until set; to and from are kept as
	 * separate ExpressionBean objects.
	 */
	private String language;
	private ExpressionBean to;
	private ExpressionBean from;
	
	public AssignementBean(String id) {
		super(id) ;
	}
	
	/**
	 * Empty constructor only to be able to serialize this class
	 */
	public AssignementBean() {}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public ExpressionBean getTo() {
		return to;
	}

	public void setTo(ExpressionBean to) {
		this.to = to;
	}

	public ExpressionBean getFrom() {
		return from;
	}

	public void setFrom(ExpressionBean from) {
		this.from = from;
	}


}
