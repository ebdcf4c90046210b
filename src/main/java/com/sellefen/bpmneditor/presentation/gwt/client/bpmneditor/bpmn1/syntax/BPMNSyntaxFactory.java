/*
 * Creates the widget that draws one element of a given diagram type. The method walks a fixed
 * chain of equality checks, comparing the incoming type with a freshly built instance of each
 * known type. The first match constructs and returns the matching view. Every view gets a fresh id
 * from DOM.createUniqueId and starts at coordinates 0, 0. The types' equals methods decide which
 * branch is taken, and a type with no branch yields null.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.syntax;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.activity.TaskElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.comment.CommentElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.connector.ConditionalSequenceFlow;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.connector.DefaultFlow;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.connector.MessageFlow;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.connector.SequenceFlow;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.data.CollectionDataObjectElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.data.DataInputElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.data.DataObjectElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.data.DataOutputElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.end.EndMessageElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.end.EndNoneElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.intermediate.IntermediateCatchingMessageElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.intermediate.IntermediateEmptyElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.intermediate.IntermediateThrowingMessageElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.start.StartTopLevelConditionalElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.start.StartTopLevelMessageElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.start.StartTopLevelNoneElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.gateway.ExclusiveGatewayElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.gateway.InclusiveGatewayElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.gateway.ParallelGatewayElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.swimlane.LaneElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.swimlane.PoolElement;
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
import com.sellefen.gwt.raphael.client.diagram.connector.Connectable;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.SyntaxFactory;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.Widget;

public class BPMNSyntaxFactory implements SyntaxFactory {


    /**
     * The argument must not be null, since equals is called on it first. Each comparison builds a
     * new type object, and the first match wins. For example, a DefaultFlowType fails 21
     * comparisons and matches at the 22nd, and CollectionDataObjectElementType is the 23rd and
     * last. Adding a type means adding a branch here with a distinct equals result, or its view is
     * never created.
     */
    public Widget createDiagramElementView(DiagramElementType diagramElementType) {
        if(diagramElementType.equals(new PoolElementType())) {
            // Pools start with an empty label; the unique id keeps views apart even when several
            // are created at the same 0, 0 position.
            PoolElement pool = new PoolElement(DOM.createUniqueId(), "", 0, 0);
            return pool;
        }
        if(diagramElementType.equals(new LaneElementType())) {
            // Lanes take only an id, with no label or coordinates.
            LaneElement lane = new LaneElement(DOM.createUniqueId());
            return lane;
        }
        if(diagramElementType.equals(new TaskElementType())) {
            // The label comes from TaskElementType.getNextTaskName, which is called only on this
            // branch, so creating other views never calls it.
            TaskElement task = new TaskElement(DOM.createUniqueId(), TaskElementType.getNextTaskName(), 0, 0);
            return task;
        }
        if(diagramElementType.equals(new SequenceFlowType())) {
            // Connectors take an id and two zero coordinates but no label.
            SequenceFlow sequenceFlow = new SequenceFlow(DOM.createUniqueId(), 0, 0);
            return sequenceFlow;
        }
        if(diagramElementType.equals(new MessageFlowType())) {
            MessageFlow messageFlow = new MessageFlow(DOM.createUniqueId(), 0, 0);
            return messageFlow;
        }
        if(diagramElementType.equals(new EmptyStartType())) {
            // EmptyStartType is drawn with the intermediate empty element rather than a start
            // element, with an empty label.
            IntermediateEmptyElement emptyStartElement = new IntermediateEmptyElement(DOM.createUniqueId(), "", 0, 0);
            return emptyStartElement;
        }
        if(diagramElementType.equals(new StartTopLevelConditionalType())) {
            // Each of the three top-level start variants gets an empty label at 0, 0 and its own
            // start element class.
            StartTopLevelConditionalElement e = new StartTopLevelConditionalElement(
                    DOM.createUniqueId(), "", 0, 0);
            return e;
        }
        if(diagramElementType.equals(new StartTopLevelMessageType())) {
            StartTopLevelMessageElement e = new StartTopLevelMessageElement(
                    DOM.createUniqueId(), "", 0, 0);
            return e;
        }
        if(diagramElementType.equals(new StartTopLevelNoneType())) {
            StartTopLevelNoneElement e = new StartTopLevelNoneElement(
                    DOM.createUniqueId(), "", 0, 0);
            return e;
        }
        if(diagramElementType.equals(new IntermediateCatchingMessageType())) {
            // The intermediate catching message type is the only intermediate event type checked
            // here.
            IntermediateCatchingMessageElement e = new IntermediateCatchingMessageElement(
                    DOM.createUniqueId(), "", 0, 0);
            return e;
        }
        if(diagramElementType.equals(new EndMessageType())) {
            EndMessageElement e = new EndMessageElement(
                    DOM.createUniqueId(), "", 0, 0);
            return e;
        }
        if(diagramElementType.equals(new EndNoneType())) {
            EndNoneElement e = new EndNoneElement(
                    DOM.createUniqueId(), "", 0, 0);
            return e;
        }
        if(diagramElementType.equals(new EndThrowingMessageType())) {
            // EndThrowingMessageType is drawn with the intermediate throwing message element,
            // while EndMessageType above uses the end message element.
            IntermediateThrowingMessageElement e = new IntermediateThrowingMessageElement(
                    DOM.createUniqueId(), "", 0, 0);
            return e;
        }
        if(diagramElementType.equals(new ExclusiveGatewayType())) {
            // Gateways take an empty label at 0, 0, like the event views.
            ExclusiveGatewayElement e = new ExclusiveGatewayElement(DOM.createUniqueId(), "", 0, 0);
            return e;
        }
        if(diagramElementType.equals(new InclusiveGatewayType())) {
            InclusiveGatewayElement e = new InclusiveGatewayElement(DOM.createUniqueId(), "", 0, 0);
            return e;
        }
        if(diagramElementType.equals(new ParallelGatewayType())) {
            ParallelGatewayElement e = new ParallelGatewayElement(DOM.createUniqueId(), "", 0, 0);
            return e;
        }
        if(diagramElementType.equals(new ConditionalFlowType())) {
            // Conditional flows are checked after the gateways, later than sequence and message
            // flows, which only changes how many comparisons run before they match.
            ConditionalSequenceFlow e = new ConditionalSequenceFlow(DOM.createUniqueId(), 0, 0);
            return e;
        }
        if(diagramElementType.equals(new CommentType())) {
            // Comment is the only view created with a non-empty starting label.
            CommentElement e = new CommentElement(DOM.createUniqueId(), "Comment", 0, 0);
            return e;
        }
        if(diagramElementType.equals(new DataInputElementType())) {
            DataInputElement e = new DataInputElement(DOM.createUniqueId(), "", 0, 0);
            // The Connectable is built around the view and not kept in any variable here, so
            // whatever it sets up on e happens in its constructor. Only the four data views go
            // through this step.
            new Connectable(e);
            return e;
        }
        if(diagramElementType.equals(new DataOutputElementType())) {
            DataOutputElement e = new DataOutputElement(DOM.createUniqueId(), "", 0, 0);
            new Connectable(e);
            return e;
        }
        if(diagramElementType.equals(new DataObjectElementType())) {
            DataObjectElement e = new DataObjectElement(DOM.createUniqueId(), "", 0, 0);
            new Connectable(e);
            return e;
        }
        if(diagramElementType.equals(new DefaultFlowType())) {
            // Default flows follow the connector pattern of an id and two zero coordinates, even
            // though they are checked near the end.
            DefaultFlow e = new DefaultFlow(DOM.createUniqueId(), 0, 0);
            return e;
        }
        if(diagramElementType.equals(new CollectionDataObjectElementType())) {
            CollectionDataObjectElement e = new CollectionDataObjectElement(DOM.createUniqueId(), "", 0, 0);
            // This is the same Connectable step as for the other three data views, applied before
            // the view is returned.
            new Connectable(e);
            return e;
        }

        // Reached only when no branch matched; no view is built and no id is generated.
        return null;
    }
}
