package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BaseElementBean;

/**
 * The bean that must be used to transfer informations of a Expression object
 *
 */
public class ExpressionBean extends BaseElementBean {

	/**
	 * Null under both constructors until setContent runs; the text is held as given, with no
	 * parsing here.
	 */
	private String content ;

	public ExpressionBean(String id) {
		super(id) ;
	}
	
	/**
	 * Empty constructor only to be able to serialize this class
	 */
	public ExpressionBean() {}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	
}
