package com.sellefen.bpmneditor.collaboration.comet.client.to.cometLogEntry;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.GraphicElementBean;

/**
 * An element moved or resized, with its bean's position and size and the id of its pool or lane;
 * or a flow connected, with the ids of its source and target.
 */
public class UpdateElementCometLogEntry extends CometLogEntry {

	private GraphicElementBean bean;
	private String parentId;
	private String sourceId;
	private String targetId;

	public UpdateElementCometLogEntry() {
		// necessary for GWT
	}

	public UpdateElementCometLogEntry(String defsId, GraphicElementBean bean, String parentId, String sourceId, String targetId) {
		super(defsId, bean.getId());
		this.bean = bean;
		this.parentId = parentId;
		this.sourceId = sourceId;
		this.targetId = targetId;
	}

	public GraphicElementBean getBean() {
		return bean;
	}

	public String getParentId() {
		return parentId;
	}

	public String getSourceId() {
		return sourceId;
	}

	public String getTargetId() {
		return targetId;
	}

	@Override
	public boolean isSimilar(CometLogEntry other) {
		return super.isSimilar(other) && describe().equals(((UpdateElementCometLogEntry) other).describe());
	}

	private String describe() {
		if (sourceId != null) {
			return sourceId + ">" + targetId;
		}
		return parentId + "@" + bean.getX_left() + "," + bean.getY_left() + "," + bean.getWidth() + "," + bean.getHeight();
	}
}
