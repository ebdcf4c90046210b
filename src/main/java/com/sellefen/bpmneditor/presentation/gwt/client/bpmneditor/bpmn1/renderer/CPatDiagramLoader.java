/*
 * Recreates a stored CPat on a BPMNDrawingPanel. Pools and the task, start-message,
 * exclusive-gateway and empty-end nodes are added at their stored positions, and lanes with their
 * stored width. Sequence and message flows are then connected between those nodes. loadCPatDiagram
 * only constructs an anonymous CPatVisitor over the CPat; nothing here calls its callbacks, so
 * CPatVisitor drives them. Lanes are attached by their pool's id and nodes by their lane's id, and
 * each added element's "Name" property is set from the stored name or title.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.renderer;

import com.sellefen.bpmndiagram.business.domain.to.CPat;
import com.sellefen.bpmndiagram.business.domain.to.Flow;
import com.sellefen.bpmndiagram.business.domain.to.FlowNode;
import com.sellefen.bpmndiagram.business.domain.to.Lane;
import com.sellefen.bpmndiagram.business.domain.to.Pool;
import com.sellefen.bpmndiagram.business.domain.util.CPatVisitor;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.activity.TaskElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.connector.MessageFlow;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.connector.SequenceFlow;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.end.EndNoneElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.start.StartTopLevelMessageElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.FlowNodeElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.gateway.ExclusiveGatewayElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.swimlane.LaneElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.swimlane.PoolElement;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.activity.TaskElementType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.connector.MessageFlowType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.connector.SequenceFlowType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.event.end.EndNoneType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.event.start.StartTopLevelMessageType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.gateway.ExclusiveGatewayType;
import com.sellefen.bpmneditor.presentation.gwt.client.component.BPMNDrawingPanel;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.DeferredCommand;

public class CPatDiagramLoader {

	private CPat cpat;
	private BPMNDrawingPanel drawingPanel;

	/**
	 * @param cpat
	 * @param drawingPanel
	 */
	public CPatDiagramLoader(CPat cpat, BPMNDrawingPanel drawingPanel) {
		super();
		this.cpat = cpat;
		this.drawingPanel = drawingPanel;
	}
	
	public void loadCPatDiagram(){
		new CPatVisitor(cpat) {
			// Generic flow nodes are ignored; only the specific node kinds below produce elements.
			public void visitFlowNode(FlowNode activity) {
			}
			public void visitPool(Pool pool) {					
				// Positions are stored as strings and parsed as decimal integers, e.g. "120"
				// becomes 120. A non-numeric or null value throws NumberFormatException and stops
				// the load.
				int x = Integer.parseInt(pool.getPositionX());
				int y = Integer.parseInt(pool.getPositionY());
				PoolElement poolElement = new PoolElement(pool.getId(), "", x, y);
				// The type comes from the panel's syntax under the name "Pool". The returned
				// instance carries the element model and view used below.
				DiagramElementInstance ei = drawingPanel.addElement(drawingPanel.getSyntax().getTypeByName("Pool"), poolElement, x, y);
				ei.getElementModel().getPropertyByName("Name").setValue(pool.getName());
				// The label is set on the view the returned instance holds, rather than on the
				// local element passed in.
				poolElement = (PoolElement) ei.getViewInstance();
				poolElement.setLabel(pool.getName());
			}
			public void visitSequenceFlow(Flow flow) {
				// Source and target are looked up immediately, so both nodes must already be on
				// the panel when this callback runs. Their views must be FlowNodeElements, or the
				// cast fails.
				final DiagramElementInstance flowNodeSourceInstance = drawingPanel.getElementInstanceById(flow.getSourceService().getId());
				final DiagramElementInstance flowNodeTargetInstance = drawingPanel.getElementInstanceById(flow.getTargetService().getId());
				final FlowNodeElement sourceFlowNode = (FlowNodeElement)flowNodeSourceInstance.getViewInstance();
				final FlowNodeElement targetFlowNode = (FlowNodeElement)flowNodeTargetInstance.getViewInstance();
				// Built at 0,0 and final so the deferred command can capture it.
				final SequenceFlow sequenceFlow = new SequenceFlow(flow.getId(),0,0);
				// Adding and connecting are deferred. The command is queued to run after the
				// current code returns, so every node added synchronously during this load is in
				// place before any flow is attached.
				DeferredCommand.addCommand(new Command() {
					public void execute() {
						drawingPanel.addElement(new SequenceFlowType(), sequenceFlow);
						sequenceFlow.connect(sourceFlowNode.getConnectable(),targetFlowNode.getConnectable());
					}
				});
			}
			public void visitMessageFlow(Flow flow) {
				
				final DiagramElementInstance flowNodeSourceInstance = drawingPanel.getElementInstanceById(flow.getSourceService().getId());
				final DiagramElementInstance flowNodeTargetInstance = drawingPanel.getElementInstanceById(flow.getTargetService().getId());						
				final FlowNodeElement sourceFlowNode = (FlowNodeElement)flowNodeSourceInstance.getViewInstance();
				final FlowNodeElement targetFlowNode = (FlowNodeElement)flowNodeTargetInstance.getViewInstance();
				// Same lookup, cast and deferral as a sequence flow, with a MessageFlow and its
				// type.
				final MessageFlow messageFlow = new MessageFlow(flow.getId(),0,0);
				DeferredCommand.addCommand(new Command() {
					public void execute() {
						drawingPanel.addElement(new MessageFlowType(), messageFlow);
						messageFlow.connect(sourceFlowNode.getConnectable(),targetFlowNode.getConnectable());
					}
				});
				
				
			}
			public void visitLane(Lane lane) {
				LaneElement laneElement = new LaneElement(lane.getId());
				// The lane is placed by its pool's id rather than by coordinates.
				DiagramElementInstance ei = drawingPanel.addLaneElement(laneElement, lane.getPool().getId());
				// Width is parsed from its stored string the same way as positions; no position is
				// set for a lane here.
				laneElement.setWidth(Integer.parseInt(lane.getWidth()));
				ei.getElementModel().getPropertyByName("Name").setValue(lane.getName());
			}
			
			public void visitTask(FlowNode task) {
				int x = Integer.parseInt(task.getPositionX());
				int y = Integer.parseInt(task.getPositionY());
				// The task view is built at 0,0; the parsed coordinates go only to
				// addFlowNodeElement, together with the lane id.
				final TaskElement taskElement = new TaskElement(task.getId(),task.getTitle(),0,0);
				DiagramElementInstance ei = drawingPanel.addFlowNodeElement(taskElement, new TaskElementType(), task.getLane().getId(), x, y);
				ei.getElementModel().getPropertyByName("Name").setValue(task.getTitle());
			}

			public void visitMessageEvent(FlowNode messageEvent) {
				int x = Integer.parseInt(messageEvent.getPositionX());
				int y = Integer.parseInt(messageEvent.getPositionY());
				// Unlike the task, the start message view is also built at the parsed position
				// before being handed to the panel.
				final StartTopLevelMessageElement startMessage = new StartTopLevelMessageElement(messageEvent.getId(),messageEvent.getTitle(),x,y);
				DiagramElementInstance ei = drawingPanel.addFlowNodeElement(startMessage, new StartTopLevelMessageType(), messageEvent.getLane().getId(), x, y);
				ei.getElementModel().getPropertyByName("Name").setValue(messageEvent.getTitle());
			}
			
			public void visitDataBasedExclusiveGateway(
					FlowNode dataBasedExclusiveGateway) {
				int x = Integer.parseInt(dataBasedExclusiveGateway.getPositionX());
				int y = Integer.parseInt(dataBasedExclusiveGateway.getPositionY());
				final ExclusiveGatewayElement exclusiveGateway = new ExclusiveGatewayElement(dataBasedExclusiveGateway.getId(),dataBasedExclusiveGateway.getTitle(),x,y);
				DiagramElementInstance ei = drawingPanel.addFlowNodeElement(exclusiveGateway, new ExclusiveGatewayType(), dataBasedExclusiveGateway.getLane().getId(), x, y);
				ei.getElementModel().getPropertyByName("Name").setValue(dataBasedExclusiveGateway.getTitle());
				
			}

			public void visitEmptyEndEvent(FlowNode emptyEntEvent) {
				int x = Integer.parseInt(emptyEntEvent.getPositionX());
				int y = Integer.parseInt(emptyEntEvent.getPositionY());
				final EndNoneElement endEvent = new EndNoneElement(emptyEntEvent.getId(),emptyEntEvent.getTitle(),x,y);
				DiagramElementInstance ei = drawingPanel.addFlowNodeElement(endEvent, new EndNoneType(), emptyEntEvent.getLane().getId(), x, y);
				ei.getElementModel().getPropertyByName("Name").setValue(emptyEntEvent.getTitle());
			}

		};		
	}

}
