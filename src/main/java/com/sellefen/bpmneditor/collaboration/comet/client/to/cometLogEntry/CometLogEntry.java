package com.sellefen.bpmneditor.collaboration.comet.client.to.cometLogEntry;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.FlowNodeElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.swimlane.LaneElement;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.GraphicElementBean;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.renderer.helper.DiagramToDefinitionsHelper;
import com.sellefen.bpmneditor.presentation.gwt.client.component.bpmnLogEntries.AddElementToElementLogEntry;
import com.sellefen.gwt.raphael.client.diagram.connector.DiagramConnector;
import com.sellefen.gwt.raphael.client.diagram.semantic.DiagramEntity;
import com.sellefen.webdesigner.presentation.gwt.client.log.AbstractLogEntry;
import com.sellefen.webdesigner.presentation.gwt.client.log.AddElementLogEntry;
import com.sellefen.webdesigner.presentation.gwt.client.log.PropertyChangedLogEntry;
import com.sellefen.webdesigner.presentation.gwt.client.log.RemoveElementLogEntry;
import com.google.gwt.user.client.rpc.IsSerializable;
import com.google.gwt.user.client.ui.Widget;

/**
 * A log entry of one editor as the others receive it: the element is named by its id, in the
 * definitions of the given id, and described by its bean.
 */
public abstract class CometLogEntry implements IsSerializable {

	private String defsId;
	private String elementId;

	public CometLogEntry() {
		// necessary for GWT
	}

	public CometLogEntry(String defsId, String elementId) {
		this.defsId = defsId;
		this.elementId = elementId;
	}

	public String getDefsId() {
		return defsId;
	}

	public String getElementId() {
		return elementId;
	}

	/**
	 * Whether this entry makes the same change as the other one, e.g. the local log entry written
	 * while a received entry is replayed.
	 */
	public boolean isSimilar(CometLogEntry other) {
		return getClass() == other.getClass() && defsId.equals(other.defsId) && elementId.equals(other.elementId);
	}

	/**
	 * The entry to send for a local log entry, or null for an element that has no bean (not
	 * shared).
	 */
	public static CometLogEntry adapt(AbstractLogEntry entry) {
		String defsId = entry.getLog().getDrawingPanel().getSyntaxModel().getId();
		Widget view = entry.getElementInstance().getViewInstance();
		if (entry instanceof RemoveElementLogEntry) {
			return new RemoveElementCometLogEntry(defsId, ((DiagramEntity) view).getId());
		}
		GraphicElementBean bean = new DiagramToDefinitionsHelper().getBean(entry.getElementInstance());
		if (bean == null) {
			return null;
		}
		String parentId = null;
		if (view instanceof FlowNodeElement) {
			parentId = ((FlowNodeElement) view).getParentLane().getId();
		} else if (view instanceof LaneElement) {
			parentId = ((LaneElement) view).getParentPool().getId();
		}
		if (entry instanceof AddElementLogEntry || entry instanceof AddElementToElementLogEntry) {
			return new AddElementCometLogEntry(defsId, bean, parentId);
		}
		if (entry instanceof PropertyChangedLogEntry) {
			PropertyChangedLogEntry p = (PropertyChangedLogEntry) entry;
			return new PropertyChangedCometLogEntry(defsId, bean, p.getProperty().getName() + "=" + p.getNewValue());
		}
		// a move, a resize or a connection
		String sourceId = null;
		String targetId = null;
		if (view instanceof DiagramConnector) {
			DiagramConnector connector = (DiagramConnector) view;
			sourceId = connector.getSource().getConnectableElement().getId();
			targetId = connector.getTarget().getConnectableElement().getId();
		}
		return new UpdateElementCometLogEntry(defsId, bean, parentId, sourceId, targetId);
	}
}
