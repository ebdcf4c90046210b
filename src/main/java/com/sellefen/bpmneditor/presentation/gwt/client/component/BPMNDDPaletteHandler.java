package com.sellefen.bpmneditor.presentation.gwt.client.component;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.activity.TaskElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.FlowNodeElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.swimlane.LaneElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.swimlane.PoolElement;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementType;
import com.sellefen.webdesigner.presentation.gwt.client.layout.DDPaletteHandler;
import com.google.gwt.user.client.ui.Widget;

/**
 * Palette drops onto BPMN elements: a lane into a pool, a flow node into a lane or beside a task.
 * The drop position comes relative to the drawing zone and goes to the container relative to it.
 */
public class BPMNDDPaletteHandler extends DDPaletteHandler {

	@Override
	public DiagramElementInstance dropOverElement(DiagramElementType droppedType,
			DiagramElementInstance destination, int x, int y) {
		BPMNDrawingPanel drawingPanel = (BPMNDrawingPanel) getDrawingPanel();
		Widget target = destination.getViewInstance();
		if (target instanceof PoolElement) {
			return drawingPanel.addLaneElement((LaneElement) droppedType.generateViewInstance(), ((PoolElement) target).getId());
		} else if (target instanceof LaneElement) {
			LaneElement lane = (LaneElement) target;
			return drawingPanel.addFlowNodeElement((FlowNodeElement) droppedType.generateViewInstance(), droppedType,
					lane.getId(), x - lane.getX(), y - lane.getY());
		} else if (target instanceof TaskElement) {
			TaskElement task = (TaskElement) target;
			return drawingPanel.addFlowNodeElementToTask((FlowNodeElement) droppedType.generateViewInstance(), droppedType,
					task, x - task.getX(), y - task.getY());
		}
		return null;
	}
}
