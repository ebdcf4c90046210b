/*
 * Builds the BPMN1 syntax: a named syntax bound to a BPMNSyntaxFactory, with element types sorted
 * into named element groups under a single Process syntax group. The constructor does all the
 * work. Once it returns, the syntax can be asked for a type by name, as the palette loader does
 * for Task, and the factory turns each registered type into a view. Each of the 23 types
 * registered here has a matching branch in BPMNSyntaxFactory. A new type added here therefore also
 * needs a branch there, or the factory returns null for it.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.syntax;

import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.activity.TaskElementType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.comment.CommentType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.connector.ConditionalFlowType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.connector.DefaultFlowType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.connector.MessageFlowType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.connector.SequenceFlowType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.data.CollectionDataObjectElementType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.data.DataInputElementType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.data.DataObjectElementType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.data.DataOutputElementType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.event.end.EndMessageType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.event.end.EndNoneType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.event.end.EndThrowingMessageType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.event.intermediate.IntermediateCatchingMessageType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.event.start.EmptyStartType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.event.start.StartTopLevelConditionalType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.event.start.StartTopLevelMessageType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.event.start.StartTopLevelNoneType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.gateway.ExclusiveGatewayType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.gateway.InclusiveGatewayType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.gateway.ParallelGatewayType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.swimlane.LaneElementType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.swimlane.PoolElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementGroup;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramSyntax;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramSyntaxGroup;

/**
 * Define here the syntax supported by this visual design tool
 */
public class BPMNSyntax extends DiagramSyntax {

    @SuppressWarnings("unused")
    public BPMNSyntax() {
        // The name and the factory go to the base class first; the factory is what later creates a
        // widget for each registered type.
        super("BPMN1", new BPMNSyntaxFactory());

        // Every element group built below is attached to this group, and this group alone is
        // passed to addSyntaxGroup at the end.
        DiagramSyntaxGroup processGroup = new DiagramSyntaxGroup("Process");
        DiagramSyntaxGroup choreographyGroup = new DiagramSyntaxGroup("Choreography");
        DiagramSyntaxGroup conversationGroup = new DiagramSyntaxGroup("Conversation");

        // Holds pools and lanes, the swimlane containers.
        DiagramElementGroup containerGroup = new DiagramElementGroup("Container");
        containerGroup.addElementType(new PoolElementType());
        containerGroup.addElementType(new LaneElementType());
        processGroup.addElementGroup(containerGroup);

        DiagramElementGroup activityGroup = new DiagramElementGroup("Activity");
        // Task is the only activity type here; RemoteServiceLoader looks it up by the name Task
        // and casts the result to TaskElementType.
        activityGroup.addElementType(new TaskElementType());
        processGroup.addElementGroup(activityGroup);

        DiagramElementGroup connectorGroup = new DiagramElementGroup("Connector");
        // These are the four connector types; the factory creates connector views with an id and
        // two zero coordinates but no label.
        connectorGroup.addElementType(new SequenceFlowType());
        connectorGroup.addElementType(new MessageFlowType());
        connectorGroup.addElementType(new ConditionalFlowType());
        connectorGroup.addElementType(new DefaultFlowType());
        processGroup.addElementGroup(connectorGroup);

        DiagramElementGroup startEventGroup = new DiagramElementGroup("Start event");
        //TODO: distinguish proper start events as subgroup
        startEventGroup.addElementType(new EmptyStartType());
        // These are three top-level start variants, in addition to EmptyStartType above, which the
        // factory draws with an intermediate empty element rather than a start element.
        startEventGroup.addElementType(new StartTopLevelMessageType());
        startEventGroup.addElementType(new StartTopLevelNoneType());
        startEventGroup.addElementType(new StartTopLevelConditionalType());
        processGroup.addElementGroup(startEventGroup);

        DiagramElementGroup intermediateEventGroup = new DiagramElementGroup("Intermediate event");
        //TODO: add events (catch / throw - message / conditional / etc
        intermediateEventGroup.addElementType(new IntermediateCatchingMessageType());
        processGroup.addElementGroup(intermediateEventGroup);

        DiagramElementGroup endEventGroup = new DiagramElementGroup("End event");
        // Of these three, EndThrowingMessageType is drawn by the factory with an intermediate
        // throwing message element, while the other two get end elements.
        endEventGroup.addElementType(new EndMessageType());
        endEventGroup.addElementType(new EndNoneType());
        endEventGroup.addElementType(new EndThrowingMessageType());
        processGroup.addElementGroup(endEventGroup);

        DiagramElementGroup gatewayGroup = new DiagramElementGroup("Gateway");
        gatewayGroup.addElementType(new ExclusiveGatewayType());
        gatewayGroup.addElementType(new InclusiveGatewayType());
        gatewayGroup.addElementType(new ParallelGatewayType());
        processGroup.addElementGroup(gatewayGroup);

        DiagramElementGroup dataGroup = new DiagramElementGroup("Data");
        // The four data types are the only ones whose views the factory also hands to a
        // Connectable.
        dataGroup.addElementType(new DataInputElementType());
        dataGroup.addElementType(new DataOutputElementType());
        dataGroup.addElementType(new DataObjectElementType());
        dataGroup.addElementType(new CollectionDataObjectElementType());
        processGroup.addElementGroup(dataGroup);

        DiagramElementGroup miscGroup = new DiagramElementGroup("Miscellaneous");
        // Comment views start with the label Comment rather than an empty label.
        miscGroup.addElementType(new CommentType());
        processGroup.addElementGroup(miscGroup);

        // Registers the Process group, and with it all nine element groups and their 23 types, as
        // the content of this syntax.
        addSyntaxGroup(processGroup);

    }
}
