package com.sellefen.bpmneditor.collaboration.comet.client.to.cometLogEntry;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.GraphicElementBean;

/**
 * An element added: its bean, and the id of the pool or lane it was added into (null for an
 * element of the diagram itself).
 */
public class AddElementCometLogEntry extends CometLogEntry {

	private GraphicElementBean bean;
	private String parentId;

	public AddElementCometLogEntry() {
		// necessary for GWT
	}

	public AddElementCometLogEntry(String defsId, GraphicElementBean bean, String parentId) {
		super(defsId, bean.getId());
		this.bean = bean;
		this.parentId = parentId;
	}

	public GraphicElementBean getBean() {
		return bean;
	}

	public String getParentId() {
		return parentId;
	}
}
