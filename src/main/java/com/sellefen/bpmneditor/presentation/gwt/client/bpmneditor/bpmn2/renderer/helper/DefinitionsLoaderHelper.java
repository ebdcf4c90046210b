/*
 * Rebuilds an editor diagram from loaded BPMN beans: each bean becomes a view element plus an
 * element type, is added to the shared drawing panel (under its parent pool or lane for lanes and
 * flow nodes), and then has its properties copied into the new instance's model through
 * ModelLoaderHelper. load sends a single bean to the matching loader, while loadDefinitions fills
 * the diagram-level model on its own. The flow loaders look up their endpoint nodes on the panel
 * by id and use what they find right away, so the nodes a flow joins have to be loaded before that
 * flow.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.renderer.helper;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.activity.TaskElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.connector.MessageFlow;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.connector.SequenceFlow;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.end.EndMessageElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.end.EndNoneElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.start.StartTopLevelConditionalElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.start.StartTopLevelMessageElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.start.StartTopLevelNoneElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.FlowNodeElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.gateway.ExclusiveGatewayElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.gateway.ParallelGatewayElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.swimlane.LaneElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.swimlane.PoolElement;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.LaneBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.PoolBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.MessageFlowBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.GraphicElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.ImportBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.TaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.EndEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.StartEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.definition.ConditionalEventDefinitionBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.definition.EventDefinitionBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.GatewayBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.SequenceFlowBean;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.DefinitionsModel;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.activity.TaskElementType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.connector.MessageFlowType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.connector.SequenceFlowType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.event.end.EndMessageType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.event.end.EndNoneType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.event.start.StartTopLevelConditionalType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.event.start.StartTopLevelMessageType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.event.start.StartTopLevelNoneType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.gateway.ExclusiveGatewayType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.gateway.ParallelGatewayType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.swimlane.PoolElementType;
import com.sellefen.bpmneditor.presentation.gwt.client.component.BPMNDrawingPanel;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.sellefen.webdesigner.presentation.gwt.client.helper.UniqueIdGenerator;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.editors.File;

/**
 * Keeps no state besides the panel, so one helper can load every element of a diagram in turn.
 */
public class DefinitionsLoaderHelper {


    /**
     * Every loader adds its elements to this panel, and the flow loaders also look up their
     * already-added endpoints in it.
     */
    private BPMNDrawingPanel drawingPanel;


    public DefinitionsLoaderHelper (BPMNDrawingPanel dp) {
        this.drawingPanel = dp;
    }

    /**
     * Dispatches on the bean's runtime class in the order written; a bean matching none of these
     * classes, or a null bean, adds nothing. parentId goes only to lanes and flow nodes: pools sit
     * at top level and flows find their parents through their endpoints, so for those it is
     * ignored. The element that loadPool and loadLane return is dropped here.
     */
    public void load (GraphicElementBean geb, String parentId) {
        if (geb instanceof PoolBean) {
            loadPool( (PoolBean) geb);
        }else if (geb instanceof LaneBean) {
            loadLane( (LaneBean) geb, parentId);
        }else if (geb instanceof GatewayBean) {
            loadGateway( (GatewayBean) geb, parentId);
        }else if (geb instanceof TaskBean) {
            loadTask( (TaskBean) geb, parentId);
        }else if (geb instanceof EndEventBean) {
            loadEndEvent( (EndEventBean) geb, parentId);
        }else if (geb instanceof StartEventBean) {
            loadStartEvent( (StartEventBean) geb, parentId);
        }else if (geb instanceof SequenceFlowBean) {
            loadSequenceFlow( (SequenceFlowBean) geb);
        }else if (geb instanceof MessageFlowBean) {
            loadMessageFlow( (MessageFlowBean) geb);
        }
    }

    /**
     * Loads the basic info of the definition
     * @param defs The definitions to be loaded
     */
    public void loadDefinitions (DefinitionsBean defs) {

        // Casts the panel's diagram model, so this method only works while the panel holds a
        // DefinitionsModel, and it throws ClassCastException otherwise.
        DefinitionsModel model = (DefinitionsModel) this.drawingPanel.getDiagramModel();

        //Id - id
        model.getPropertyByName(DefinitionsModel.Prop_Id).setValue(defs.getId());
        // Hands the id read from the file to UniqueIdGenerator.skip, as the flow loaders do with
        // flow ids.
        UniqueIdGenerator.skip(defs.getId());
        //URI - documentBaseURI
        model.getPropertyByName(DefinitionsModel.Prop_URI).setValue(defs.getDocumentBaseURI());
        //namespace - targetNamespace
        model.getPropertyByName(DefinitionsModel.Prop_namespace).setValue(defs.getTargetNamespace());
        //expressionLanguage
        model.getPropertyByName(DefinitionsModel.Prop_expressionLanguage).setValue(defs.getExpressionLanguage());
        //typeLanguage
        model.getPropertyByName(DefinitionsModel.Prop_typeLanguage).setValue(defs.getTypeLanguage());
        //Documentation
        model.getPropertyByName(DefinitionsModel.Prop_Doc).setValue(defs.getDocumentation());
        //Imports
        if ( (defs.getImports() != null) && (!defs.getImports().isEmpty())) {
            // Only the first import is kept; with imports [a, b] the Import property gets a and b
            // is dropped. A null or empty list leaves the property as it was.
            ImportBean ib = (ImportBean) defs.getImports().get(0);
            // Builds the File value from the import's location, namespace and import type, in that
            // order.
            model.getPropertyByName(DefinitionsModel.Prop_Import).setValue(new File(ib.getLocation(), ib.getNamespace(), ib.getImportType()));
        }
    }

    /**
     * Creates the rendering and the model of a Pool
     * @param pool The pool to be loaded
     */
    public PoolElement loadPool (PoolBean pool) {
        // The bean's left x and y go both to the element constructor and to addElement, so the
        // view and the panel start at the same point.
        int x = pool.getX_left();
        int y = pool.getY_left();

        PoolElement poolElement = new PoolElement (pool.getId(), pool.getName(), x, y);
        // Only the width is copied here; no height is set on the element in this method.
        poolElement.setWidth(pool.getWidth());

        //Add the pool to the drawing panel
        DiagramElementInstance ei = drawingPanel.addElement(new PoolElementType(), poolElement, x, y);
        //Load the model
        ModelLoaderHelper.loadPoolModel(pool, ei);
        // Returns the view element rather than the DiagramElementInstance that holds the loaded
        // model.
        return poolElement;
    }

    /**
     * Creates the rendering and the model of a Lane in the given pool
     * @param lane The lane to be loaded
     * @param parentPoolId The Id of the parent of the lane
     */
    public LaneElement loadLane (LaneBean lane, String parentPoolId) {
        // Unlike the other loaders, the lane gets only its id and width and no coordinates or
        // name; the panel places it under the pool given by parentPoolId, and the name comes
        // through loadLaneModel.
        LaneElement laneElement = new LaneElement (lane.getId());
        laneElement.setWidth(lane.getWidth());

        DiagramElementInstance ei = drawingPanel.addLaneElement(laneElement, parentPoolId);
        ModelLoaderHelper.loadLaneModel(lane, ei);
        return laneElement;
    }

    /**
     * Creates the rendering and the model of a Gateway in the given lane
     * @param gb The gateway to be loaded
     * @param parentLaneId The Id of the parent lane
     */
    public void loadGateway (GatewayBean gb, String parentLaneId) {
        int x = gb.getX_left();
        int y = gb.getY_left();

        // Only exclusive and parallel gateways are handled; any other gateway type reaches neither
        // case, so nothing is drawn and no model is loaded for that bean.
        switch (gb.getGatewayType()) {
            case ExclusiveGateway:
                // Both gateway cases follow the same steps and differ only in the element and type
                // classes; both end in loadGatewayModel.
                ExclusiveGatewayElement exclusiveGateway = new ExclusiveGatewayElement (gb.getId(), gb.getName(), x, y);
                ExclusiveGatewayType egt = new ExclusiveGatewayType();
                DiagramElementInstance ei = drawingPanel.addFlowNodeElement(exclusiveGateway, egt, parentLaneId, x, y);
                ModelLoaderHelper.loadGatewayModel(gb, ei);
                break;
            case ParallelGateway:
                ParallelGatewayElement parallelGateway = new ParallelGatewayElement (gb.getId(), gb.getName(), x, y);
                ParallelGatewayType pgt = new ParallelGatewayType();
                DiagramElementInstance ei2 = drawingPanel.addFlowNodeElement(parallelGateway, pgt, parentLaneId, x, y);
                ModelLoaderHelper.loadGatewayModel(gb, ei2);
                break;
        }
    }

    /**
     * Every task bean becomes a plain TaskElement at the bean's left x and y inside the given
     * lane.
     */
    public void loadTask (TaskBean task, String parentLaneId) {
        int x = task.getX_left();
        int y = task.getY_left();

        TaskElement taskElement = new TaskElement (task.getId(), task.getName(), x, y);
        TaskElementType tet = new TaskElementType();
        DiagramElementInstance ei = drawingPanel.addFlowNodeElement(taskElement, tet, parentLaneId, x, y);
        ModelLoaderHelper.loadTaskModel(task, ei);
    }

    public void loadEndEvent (EndEventBean eeb, String parentLaneId) {
        int x = eeb.getX_left();
        int y = eeb.getY_left();

        // An end event with a null or empty results list becomes a none end event; any result at
        // all sends it to the switch below.
        if ( (eeb.getResults() == null) || (eeb.getResults().size() == 0) ){
            //End none
            EndNoneElement endEvent = new EndNoneElement (eeb.getId(), eeb.getName(), x, y);
            EndNoneType ent = new EndNoneType();
            DiagramElementInstance ei = drawingPanel.addFlowNodeElement(endEvent, ent, parentLaneId, x, y);
            ModelLoaderHelper.loadNoneEndEventModel(eeb, ei);
        }else {
            // Only the first result picks the kind, so results [message, other] give a message end
            // event and the rest are ignored.
            EventDefinitionBean edb = (EventDefinitionBean) eeb.getResults().get(0);
            switch (edb.getType()) {
                case MESSAGE_EVENT_DEFINITION:
                    //Message
                    EndMessageElement endEvent = new EndMessageElement (eeb.getId(), eeb.getName(), x, y);
                    EndMessageType emet = new EndMessageType();
                    DiagramElementInstance ei = drawingPanel.addFlowNodeElement(endEvent, emet, parentLaneId, x, y);
                    ModelLoaderHelper.loadMessageEndEventModel(eeb, ei);
                    break;
                // A first result of any type other than message adds nothing, so the end event is
                // left off the diagram entirely.
                default:
                    //Nothing
                    break;
            }

        }
    }

    public void loadStartEvent (StartEventBean seb, String parentLaneId) {
        int x = seb.getX_left();
        int y = seb.getY_left();

        // As with end events, a null or empty triggers list gives a none start event.
        if ( (seb.getTriggers() == null) || (seb.getTriggers().size() == 0)  ){
            StartTopLevelNoneElement elem = new StartTopLevelNoneElement (seb.getId(), seb.getName(), x, y);
            StartTopLevelNoneType type = new StartTopLevelNoneType();
            DiagramElementInstance ei = drawingPanel.addFlowNodeElement(elem, type, parentLaneId, x, y);
            ModelLoaderHelper.loadNoneStartEventModel(seb, ei);
        }else {
            // Only the first trigger picks the kind of start event; any later triggers are not
            // looked at.
            EventDefinitionBean edb = (EventDefinitionBean) seb.getTriggers().get(0);
            switch (edb.getType()) {
                case MESSAGE_EVENT_DEFINITION:
                    //If message
                    StartTopLevelMessageElement stme = new StartTopLevelMessageElement (seb.getId(), seb.getName(), x, y);
                    StartTopLevelMessageType type = new StartTopLevelMessageType();
                    DiagramElementInstance ei = drawingPanel.addFlowNodeElement(stme, type, parentLaneId, x, y);
                    ModelLoaderHelper.loadMessageStartEventModel(seb, ei);
                    break;
                case CONDITIONAL_EVENT_DEFINITION:
                    //If conditional
                    StartTopLevelConditionalElement stce = new StartTopLevelConditionalElement (seb.getId(), seb.getName(), x, y);
                    StartTopLevelConditionalType stct = new StartTopLevelConditionalType ();
                    DiagramElementInstance ei2 = drawingPanel.addFlowNodeElement(stce, stct, parentLaneId, x, y);
                    // Assumes a definition whose type is CONDITIONAL_EVENT_DEFINITION is a
                    // ConditionalEventDefinitionBean; the condition text is passed on separately
                    // to the model loader.
                    String condition = ((ConditionalEventDefinitionBean) edb ).getCondition();
                    ModelLoaderHelper.loadConditionalStartEventModel(seb, ei2, condition);
                    break;
                // A first trigger of any other type adds nothing, so that start event is not
                // drawn.
                default:
                    //Nothing
                    break;
            }

        }
    }

    public void loadSequenceFlow (SequenceFlowBean sfb) {
        // Uses the bean's left x and y as the flow's starting coordinates.
        SequenceFlow sequenceFlow = new SequenceFlow (sfb.getId(), sfb.getX_left(), sfb.getY_left());
        UniqueIdGenerator.skip(sfb.getId());

        // Uses the two-argument addElement, with no coordinates and no parent lane, since the
        // flow's placement comes from the nodes it connects.
        DiagramElementInstance ei = drawingPanel.addElement(new SequenceFlowType(), sequenceFlow);

        // A flow missing either end is still added to the panel and gets its model, but stays
        // unconnected.
        if (  (sfb.getSourceNode() != null) && (sfb.getTargetNode() != null)  ) {
            // Finds each endpoint by the id of the bean's source or target node and casts its view
            // to FlowNodeElement; if an endpoint is not on the panel yet, the view cannot be read.
            DiagramElementInstance flowNodeSourceInstance = drawingPanel.getElementInstanceById(sfb.getSourceNode().getId());
            FlowNodeElement sourceFlowNode = (FlowNodeElement) flowNodeSourceInstance.getViewInstance();
            DiagramElementInstance flowNodeTargetInstance = drawingPanel.getElementInstanceById(sfb.getTargetNode().getId());
            FlowNodeElement targetFlowNode = (FlowNodeElement) flowNodeTargetInstance.getViewInstance();

            // Joins the two connectable parts of the nodes; with source A and target B the flow
            // runs from A to B.
            sequenceFlow.connect(sourceFlowNode.getConnectable(), targetFlowNode.getConnectable());
        }

        // The model is loaded whether or not the flow could be connected.
        ModelLoaderHelper.loadSequenceFlowModel(sfb, ei);
    }

    public void loadMessageFlow (MessageFlowBean mfb) {
        // Mirrors loadSequenceFlow but reads the ends through getSource and getTarget; those ends
        // are also cast to FlowNodeElement.
        MessageFlow messageFlow = new MessageFlow (mfb.getId(), mfb.getX_left(), mfb.getY_left());
        UniqueIdGenerator.skip(mfb.getId());

        DiagramElementInstance ei = drawingPanel.addElement(new MessageFlowType(), messageFlow);

        // As with sequence flows, a missing source or target leaves the message flow added but not
        // connected.
        if (  (mfb.getSource() != null) && (mfb.getTarget() != null)  ) {
            DiagramElementInstance flowNodeSourceInstance = drawingPanel.getElementInstanceById(mfb.getSource().getId());
            FlowNodeElement sourceFlowNode = (FlowNodeElement) flowNodeSourceInstance.getViewInstance();
            DiagramElementInstance flowNodeTargetInstance = drawingPanel.getElementInstanceById(mfb.getTarget().getId());
            FlowNodeElement targetFlowNode = (FlowNodeElement) flowNodeTargetInstance.getViewInstance();

            messageFlow.connect(sourceFlowNode.getConnectable(), targetFlowNode.getConnectable());
        }
        
        // The model is loaded after any connecting, in the same order as for sequence flows.
        ModelLoaderHelper.loadMessageFlowModel(mfb, ei);
    }

}
