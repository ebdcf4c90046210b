/*
 * Holds the data input and output associations of an activity in two mutable lists that subclasses
 * and converters fill through the add and remove methods. The getters return the live lists, so
 * changes made through them show on the bean.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.FlowNodeBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.DataInputAssociationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.DataOutputAssociationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the activities, with their data input and output associations; both lists start empty.
 *
 */
public abstract class ActivityBean extends FlowNodeBean {

	private List<DataInputAssociationBean> dataInputAssociations = new ArrayList<DataInputAssociationBean>();
	private List<DataOutputAssociationBean> dataOutputAssociations = new ArrayList<DataOutputAssociationBean>();

	public ActivityBean(String id) {
		super(id);
	}

	/**
	 * Empty constructor only to be able to serialize this class
	 */
	public ActivityBean() {}

	/**
	 * Duplicates are kept: adding the same association twice lists it twice.
	 */
	public void addDataInputAssociation(DataInputAssociationBean dia) {
		dataInputAssociations.add(dia);
	}

	public void removeDataInputAssociation(DataInputAssociationBean dia) {
		// Removes the first element equal to the argument; an absent one leaves the list
		// unchanged.
		dataInputAssociations.remove(dia);
	}

	public void addDataOutputAssociation(DataOutputAssociationBean doa) {
		dataOutputAssociations.add(doa);
	}

	public void removeDataOutputAssociation(DataOutputAssociationBean doa) {
		dataOutputAssociations.remove(doa);
	}

	public List<DataInputAssociationBean> getDataInputAssociations() {
		return dataInputAssociations;
	}

	public List<DataOutputAssociationBean> getDataOutputAssociations() {
		return dataOutputAssociations;
	}
}
