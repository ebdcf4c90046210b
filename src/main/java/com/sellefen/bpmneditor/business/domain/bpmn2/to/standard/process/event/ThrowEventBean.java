package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.definition.EventDefinitionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The bean that must be used to transfer informations of a throw event
 *
 */
public class ThrowEventBean extends EventBean {

	private List<EventDefinitionBean> results;

	/**
	 * Starts with an empty results list, as the no-argument constructor does.
	 */
	public ThrowEventBean(String id) {
		super(id) ;
		results = new ArrayList<EventDefinitionBean>() ;
	}
	
	public ThrowEventBean() {
		results = new ArrayList<EventDefinitionBean>() ;
	}
	
	public void addResult(EventDefinitionBean result) {
		if (results == null) {
			results = new ArrayList<EventDefinitionBean>() ;
		}
		results.add(result) ;
	}

	public List<EventDefinitionBean> getResults() {
		return results;
	}

	/**
	 * Keeps the given list itself, so later addResult calls change the caller's list.
	 */
	public void setResults(List<EventDefinitionBean> results) {
		this.results = results;
	}


}
