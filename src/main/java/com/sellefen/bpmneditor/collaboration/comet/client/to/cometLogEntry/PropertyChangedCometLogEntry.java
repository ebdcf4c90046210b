package com.sellefen.bpmneditor.collaboration.comet.client.to.cometLogEntry;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.GraphicElementBean;

/**
 * A property changed: the element's bean after the change, and the change as "name=value".
 */
public class PropertyChangedCometLogEntry extends CometLogEntry {

	private GraphicElementBean bean;
	private String change;

	public PropertyChangedCometLogEntry() {
		// necessary for GWT
	}

	public PropertyChangedCometLogEntry(String defsId, GraphicElementBean bean, String change) {
		super(defsId, bean.getId());
		this.bean = bean;
		this.change = change;
	}

	public GraphicElementBean getBean() {
		return bean;
	}

	@Override
	public boolean isSimilar(CometLogEntry other) {
		return super.isSimilar(other) && change.equals(((PropertyChangedCometLogEntry) other).change);
	}
}
