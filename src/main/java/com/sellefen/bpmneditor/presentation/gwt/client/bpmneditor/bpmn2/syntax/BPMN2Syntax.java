/*
 * Defines which diagram element types the BPMN2 syntax offers and how they are grouped. The
 * constructor registers the syntax under the name "BPMN2" with a BPMN2SyntaxFactory, fills a
 * "Process" group with six element groups, and then adds that group. Every element type registered
 * here has a matching branch in BPMN2SyntaxFactory. A type added here without a branch there gets
 * null from the factory.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.syntax;

import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.activity.TaskElementType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.connector.ConditionalFlowType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.connector.MessageFlowType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.connector.SequenceFlowType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.event.end.EndMessageType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.event.end.EndNoneType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.event.start.StartTopLevelMessageType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.event.start.StartTopLevelNoneType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.gateway.ExclusiveGatewayType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.gateway.ParallelGatewayType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.swimlane.LaneElementType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.swimlane.PoolElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementGroup;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramSyntax;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramSyntaxGroup;

public class BPMN2Syntax extends DiagramSyntax {

	
	public BPMN2Syntax() {
		// The factory passed to super is the one whose createDiagramElementView turns each element
		// type listed below into a widget.
		super("BPMN2", new BPMN2SyntaxFactory());
		
		DiagramSyntaxGroup processGroup = new DiagramSyntaxGroup("Process");
		new DiagramSyntaxGroup("Choreography");
		new DiagramSyntaxGroup("Conversation");
		
		// Element groups are attached to processGroup in the order Container, Activity, Connector,
		// Start event, End event, Gateway.
		DiagramElementGroup containerGroup = new DiagramElementGroup("Container");
		containerGroup.addElementType(new PoolElementType());
		containerGroup.addElementType(new LaneElementType());
		
		processGroup.addElementGroup(containerGroup);
		
		DiagramElementGroup activityGroup = new DiagramElementGroup("Activity");
		activityGroup.addElementType(new TaskElementType());
		
		processGroup.addElementGroup(activityGroup);
		
		DiagramElementGroup connectorGroup = new DiagramElementGroup("Connector");
		// Connectors are registered as element types like the nodes, but the factory builds them
		// without a Connectable.
		connectorGroup.addElementType(new SequenceFlowType());
		connectorGroup.addElementType(new MessageFlowType());
		connectorGroup.addElementType(new ConditionalFlowType());
		
		processGroup.addElementGroup(connectorGroup);
		
		DiagramElementGroup startEventGroup = new DiagramElementGroup("Start event");
		startEventGroup.addElementType(new StartTopLevelMessageType());
		startEventGroup.addElementType(new StartTopLevelNoneType());
		
		processGroup.addElementGroup(startEventGroup);
		
		DiagramElementGroup endEventGroup = new DiagramElementGroup("End event");
		endEventGroup.addElementType(new EndMessageType());
		endEventGroup.addElementType(new EndNoneType());
		
		processGroup.addElementGroup(endEventGroup);
		
		DiagramElementGroup gatewayGroup = new DiagramElementGroup("Gateway");
		gatewayGroup.addElementType(new ExclusiveGatewayType());
		gatewayGroup.addElementType(new ParallelGatewayType());
		
		processGroup.addElementGroup(gatewayGroup);
		
		// Only processGroup is registered with the syntax, and only after all of its element
		// groups have been filled.
		addSyntaxGroup(processGroup);
		
	}
}
