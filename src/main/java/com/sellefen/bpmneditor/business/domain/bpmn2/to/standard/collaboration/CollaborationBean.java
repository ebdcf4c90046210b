package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.MessageFlowBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BaseElementBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The bean that must be used to transfer informations of a collaboration: its pools and the
 * message flows between them
 *
 */
public class CollaborationBean extends BaseElementBean {

	private String name;
	private List<PoolBean> pools = new ArrayList<PoolBean>();
	private List<MessageFlowBean> messageFlows = new ArrayList<MessageFlowBean>();

	public CollaborationBean(String id) {
		super(id);
	}

	/**
	 * Empty constructor only to be able to serialize this class
	 */
	public CollaborationBean() {}

	public void addPool(PoolBean pool) {
		pools.add(pool);
	}

	public void removePool(PoolBean pool) {
		pools.remove(pool);
	}

	public void addMessageFlow(MessageFlowBean mf) {
		messageFlows.add(mf);
	}

	public void removeMessageFlow(MessageFlowBean mf) {
		messageFlows.remove(mf);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<PoolBean> getPools() {
		return pools;
	}

	public List<MessageFlowBean> getMessageFlows() {
		return messageFlows;
	}
}
