/*
 * Replays entries received from other editors. execute looks up the drawing panel by the entry's
 * definitions id and returns if that panel is not open. An add is loaded from its bean under its
 * parent. Any other entry first finds the existing element instance by id, then removes it,
 * reloads its properties from the bean, or hands it to update. update either reconnects a flow or
 * moves and resizes an element; flow nodes and lanes are re-parented instead of positioned
 * directly.
 */
package com.sellefen.bpmneditor.collaboration.comet.client.to.cometLogEntry;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.FlowNodeElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.swimlane.LaneElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.swimlane.PoolElement;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.GraphicElementBean;
import com.sellefen.bpmneditor.collaboration.comet.client.editor.AbstractCollaborativeStandAloneBPMNEditor;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.renderer.helper.DefinitionsLoaderHelper;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.renderer.helper.ModelLoaderHelper;
import com.sellefen.bpmneditor.presentation.gwt.client.component.BPMNDrawingPanel;
import com.sellefen.gwt.raphael.client.diagram.connector.Connectable;
import com.sellefen.gwt.raphael.client.diagram.connector.DiagramConnector;
import com.sellefen.gwt.raphael.client.diagram.element.DiagramElement;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.google.gwt.user.client.ui.Widget;

/**
 * Replays on this editor the entries received from the others, on the panel of their
 * definitions; entries of definitions not open here are left out.
 */
public class CometLogEntryExecutor {

	/**
	 * Gives access to the controller model that holds the open drawing panels.
	 */
	private AbstractCollaborativeStandAloneBPMNEditor editor;

	public CometLogEntryExecutor(AbstractCollaborativeStandAloneBPMNEditor editor) {
		this.editor = editor;
	}

	public void execute(CometLogEntry entry) {
		BPMNDrawingPanel dp = (BPMNDrawingPanel) editor.getBPMNEditor().getController().getModel()
				.getDrawingPanelBySyntaxModelId(entry.getDefsId());
		// No panel means these definitions are not open in this editor, so the entry is dropped.
		if (dp == null) {
			return;
		}
		if (entry instanceof AddElementCometLogEntry) {
			AddElementCometLogEntry add = (AddElementCometLogEntry) entry;
			// Handled before the element lookup, because the element does not exist here yet.
			new DefinitionsLoaderHelper(dp).load(add.getBean(), add.getParentId());
			return;
		}
		// Every entry other than an add refers to an element that is already on this panel.
		DiagramElementInstance ei = dp.getElementInstanceById(entry.getElementId());
		if (entry instanceof RemoveElementCometLogEntry) {
			dp.removeElement(ei);
		} else if (entry instanceof PropertyChangedCometLogEntry) {
			ModelLoaderHelper.loadModel(((PropertyChangedCometLogEntry) entry).getBean(), ei);
		} else if (entry instanceof UpdateElementCometLogEntry) {
			update(dp, ei.getViewInstance(), (UpdateElementCometLogEntry) entry);
		}
	}

	private void update(BPMNDrawingPanel dp, Widget view, UpdateElementCometLogEntry entry) {
		// A non-null sourceId marks a connection entry, since CometLogEntry.adapt sets it only for
		// a DiagramConnector; the connector is attached to the connectables of the source and
		// target ids.
		if (entry.getSourceId() != null) {
			((DiagramConnector) view).connect(getConnectable(dp, entry.getSourceId()), getConnectable(dp, entry.getTargetId()));
			return;
		}
		GraphicElementBean bean = entry.getBean();
		if (view instanceof FlowNodeElement) {
			// flow nodes are placed in their lane, which may be another one
			FlowNodeElement node = (FlowNodeElement) view;
			// The node leaves its current lane and is added to the lane named by parentId at the
			// bean's x and y, so a move within a lane and a move to another lane take the same
			// path.
			node.getParentLane().removeFlowNode(node);
			((LaneElement) dp.getElementInstanceById(entry.getParentId()).getViewInstance()).addFlowNode(node, bean.getX_left(), bean.getY_left());
		} else if (view instanceof LaneElement) {
			// lanes follow each other in their pool, which may be another one
			LaneElement lane = (LaneElement) view;
			PoolElement pool = (PoolElement) dp.getElementInstanceById(entry.getParentId()).getViewInstance();
			// A lane changes pools only when the parent pool differs; within the same pool nothing
			// is reordered.
			if (lane.getParentPool() != pool) {
				lane.getParentPool().removeLane(lane);
				pool.addLane(lane);
			}
		} else {
			((DiagramElement) view).setX(bean.getX_left());
			((DiagramElement) view).setY(bean.getY_left());
		}
		((DiagramElement) view).setWidth(bean.getWidth());
		((DiagramElement) view).setHeight(bean.getHeight());
		((DiagramElement) view).refresh();
	}

	/**
	 * Expects the id to name a flow node, as both ends of a connection do here.
	 */
	private Connectable getConnectable(BPMNDrawingPanel dp, String id) {
		return ((FlowNodeElement) dp.getElementInstanceById(id).getViewInstance()).getConnectable();
	}
}
