/*
 * Builds the widget for a diagram element type offered by the BPMN2 syntax.
 * createDiagramElementView compares the requested type with a newly constructed instance of each
 * known type, so matching depends on the type classes' equals treating two instances of the same
 * type as equal. Each widget gets a new id from UniqueIdGenerator and is constructed with 0, 0 as
 * its numeric arguments. Node widgets are also passed to a new Connectable, while pools, lanes and
 * flows are not. A type that matches nothing yields null.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.syntax;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.activity.TaskElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.connector.ConditionalSequenceFlow;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.connector.MessageFlow;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.connector.SequenceFlow;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.end.EndMessageElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.end.EndNoneElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.start.StartTopLevelMessageElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.start.StartTopLevelNoneElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.gateway.ExclusiveGatewayElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.gateway.ParallelGatewayElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.swimlane.LaneElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.swimlane.PoolElement;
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
import com.sellefen.gwt.raphael.client.diagram.connector.Connectable;
import com.sellefen.gwt.raphael.client.diagram.connector.MagnetDisposition;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.SyntaxFactory;
import com.sellefen.webdesigner.presentation.gwt.client.helper.UniqueIdGenerator;
import com.google.gwt.user.client.ui.Widget;

public class BPMN2SyntaxFactory implements SyntaxFactory {

	/**
	 * Branches are tried in order and the first equal type wins, and each comparison constructs a
	 * new type instance. The method returns null when no branch matches.
	 */
	@Override
	public Widget createDiagramElementView(
			DiagramElementType diagramElementType) {
		if (diagramElementType.equals(new PoolElementType())) {
			// Pools start with an empty label string; lanes take only an id.
			PoolElement pool = new PoolElement(UniqueIdGenerator.createUniqueId(), "", 0, 0);
            return pool;
		}
		else if (diagramElementType.equals(new LaneElementType())) {
			LaneElement lane = new LaneElement(UniqueIdGenerator.createUniqueId());
            return lane;
		}
		else if (diagramElementType.equals(new TaskElementType())) {
			// Tasks are the only elements named at creation: they take the next generated name
			// from TaskElementType instead of an empty string.
			TaskElement task = new TaskElement(UniqueIdGenerator.createUniqueId(), TaskElementType.getNextTaskName(), 0, 0);
			// The Connectable is built with the task and not stored. This uses the default
			// constructor, as do the none start event, message end event and parallel gateway; the
			// message start event, none end event and exclusive gateway pass
			// MagnetDisposition.Middles.
			new Connectable(task);
			return task;
		}
		else if (diagramElementType.equals(new SequenceFlowType())) {
			// Flows take no label argument and get no Connectable.
			SequenceFlow sequenceFlow = new SequenceFlow(UniqueIdGenerator.createUniqueId(), 0, 0);
			return sequenceFlow;
		}
		else if (diagramElementType.equals(new MessageFlowType())) {
			MessageFlow messageFlow = new MessageFlow(UniqueIdGenerator.createUniqueId(), 0, 0);
			return messageFlow;
		}
		else if (diagramElementType.equals(new StartTopLevelMessageType())) {
			StartTopLevelMessageElement e = new StartTopLevelMessageElement(UniqueIdGenerator.createUniqueId(), "", 0, 0);
			// Passes MagnetDisposition.Middles, unlike the none start event below, which uses the
			// default Connectable constructor.
			new Connectable(e, MagnetDisposition.Middles);
			return e;
		}
		else if (diagramElementType.equals(new StartTopLevelNoneType())) {
			StartTopLevelNoneElement e = new StartTopLevelNoneElement(UniqueIdGenerator.createUniqueId(), "", 0, 0);
			new Connectable(e);
			return e;
		}
		else if (diagramElementType.equals(new EndMessageType())) {
			EndMessageElement e = new EndMessageElement(UniqueIdGenerator.createUniqueId(), "", 0, 0);
			new Connectable(e);
			return e;
		}
		else if (diagramElementType.equals(new EndNoneType())) {
			EndNoneElement e = new EndNoneElement(UniqueIdGenerator.createUniqueId(), "", 0, 0);
			new Connectable(e, MagnetDisposition.Middles);
			return e;
		}
		else if (diagramElementType.equals(new ExclusiveGatewayType())) {
			ExclusiveGatewayElement e = new ExclusiveGatewayElement(UniqueIdGenerator.createUniqueId(), "", 0, 0);
			new Connectable(e, MagnetDisposition.Middles);
			return e;
		}
		else if (diagramElementType.equals(new ParallelGatewayType())) {
			ParallelGatewayElement e = new ParallelGatewayElement(UniqueIdGenerator.createUniqueId(), "", 0, 0);
			new Connectable(e);
			return e;
		}
		else if (diagramElementType.equals(new ConditionalFlowType())) {
			// Conditional flow is checked last and is treated like the other flows: an id and 0,
			// 0, with no Connectable.
			ConditionalSequenceFlow e = new ConditionalSequenceFlow(UniqueIdGenerator.createUniqueId(), 0, 0);
			return e;
		}
		
		// Reached for any type that equals none of the instances above.
		return null;
		
		
	}

	
	
}
