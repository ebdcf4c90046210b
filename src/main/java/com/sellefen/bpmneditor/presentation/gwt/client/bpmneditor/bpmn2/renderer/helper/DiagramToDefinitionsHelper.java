/*
 * Turns elements placed in the diagram editor into BPMN 2 domain beans. Each builder reads two
 * sources: the element's model properties supply names, documentation and type-specific values,
 * and its view instance supplies ids and geometry. getBean is the entry point and passes each
 * instance to the builder that matches its element type. Tasks, events and gateways share
 * buildFlowNode, which fills id, name, documentation and a position relative to the parent lane;
 * pools and lanes set their own geometry, and connectors record only the begin point of their
 * line. Processes, lane sets, participants, partner roles, event definitions and expressions get
 * new ids from UniqueIdGenerator on each call, so converting the same instance twice gives those
 * sub-beans different ids. The helper holds no fields, so calls do not depend on each other or on
 * their order.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.renderer.helper;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.connector.ConditionalSequenceFlow;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.connector.MessageFlow;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.connector.SequenceFlow;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.FlowNodeElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.swimlane.LaneElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.swimlane.PoolElement;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.Constants;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.LaneBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.LaneSetBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.PoolBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.FlowElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.MessageFlowBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.ParticipantBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.PartnerRoleBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.GraphicElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.ProcessBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.ReceiveTaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.SendTaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.ServiceTaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.TaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.ExpressionBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.EndEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.StartEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.definition.ConditionalEventDefinitionBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.definition.MessageEventDefinitionBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.ExclusiveGatewayBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.GatewayBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.ParallelGatewayBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.SequenceFlowBean;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.activity.TaskModel;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.activity.TaskTypeMarker;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.connector.ConditionalFlowModel;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.connector.MessageFlowModel;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.connector.SequenceFlowModel;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.event.start.StartTopLevelConditionalModel;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.swimlane.PoolModel;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.swimlane.ProcessTypeMarker;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.activity.TaskElementType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.connector.ConditionalFlowType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.connector.MessageFlowType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.connector.SequenceFlowType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.event.end.EndMessageType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.event.end.EndNoneType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.event.intermediate.IntermediateThrowingMessageType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.event.start.StartTopLevelConditionalType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.event.start.StartTopLevelMessageType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.event.start.StartTopLevelNoneType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.gateway.ExclusiveGatewayType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.gateway.ParallelGatewayType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.swimlane.LaneElementType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.swimlane.PoolElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementType;
import com.sellefen.webdesigner.presentation.gwt.client.helper.UniqueIdGenerator;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModel;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;

/**
 * This class instantiates the beans matching the elements of the diagram.
 * 
 */
public class DiagramToDefinitionsHelper {

    /**
     * Retrieves the Bean according DiagramElementInstance.
     * 
     * @param elementInstance
     *            the element instance
     * @return the Bean in function of the type of the diagram instance.
     */
    public GraphicElementBean getBean(final DiagramElementInstance elementInstance) {
        // Only the element type decides which builder runs; the model and view are read later by
        // that builder.
        final DiagramElementType det = elementInstance.getElementType();

        // The instanceof tests run in this order and the first match wins, so the position of a
        // type in the chain matters if one listed type class ever extends another. Each builder
        // casts the view instance to the class it expects, so a type whose view is of another
        // class fails with ClassCastException inside that builder.
        if (det instanceof PoolElementType) {
            return this.getPoolBean(elementInstance);
        } else if (det instanceof LaneElementType) {
            return this.getLaneBean(elementInstance);
        } else if (det instanceof TaskElementType) {
            return this.getTaskBean(elementInstance);
        } else if (det instanceof StartTopLevelMessageType) {
            return this.getStartTopLevelMessage(elementInstance);
        } else if (det instanceof StartTopLevelNoneType) {
            return this.getStartTopLevelNoneEvent(elementInstance);
        } else if (det instanceof StartTopLevelConditionalType) {
            return this.getStartTopLevelConditional(elementInstance);
        } else if (det instanceof EndMessageType) {
            return this.getEndMessage(elementInstance);
        } else if (det instanceof EndNoneType) {
            return this.getEndNoneEvent(elementInstance);
        } else if (det instanceof IntermediateThrowingMessageType) {
            return this.getIntermediateThrowingMessage(elementInstance);
        } else if (det instanceof ExclusiveGatewayType) {
            return this.getExclusiveGateway(elementInstance);
        } else if (det instanceof ParallelGatewayType) {
            return this.getParallelGateway(elementInstance);
        } else if (det instanceof SequenceFlowType) {
            return this.getSequenceFlow(elementInstance);
        } else if (det instanceof ConditionalFlowType) {
            return this.getConditionalFlow(elementInstance);
        } else if (det instanceof MessageFlowType) {
            return this.getMessageFlow(elementInstance);
        }

        // Element types not listed above produce null, so callers must handle a null result for
        // such elements.
        return null;
    }

    /**
     * Creates a PoolBean according a pool instanced in the diagram editor.
     * 
     * @param poolInstance
     *            the pool in the diagram editor
     * @return the PoolBean
     */
    public PoolBean getPoolBean(final DiagramElementInstance poolInstance) {
        final PoolBean pool = new PoolBean();

        // Creates the Process within
        final ProcessBean process = new ProcessBean(UniqueIdGenerator.createUniqueId());
        // The process is attached first because the next step reaches it through pool.getProcess()
        // to add the lane set.
        pool.setProcess(process);

        // Creates the lane set of the process
        pool.getProcess().addLaneSet(new LaneSetBean(UniqueIdGenerator.createUniqueId()));

        // Properties
        // Pool
        final String poolName = (String) poolInstance.getElementModel().getPropertyByName(PoolModel.POOL_Name).getValue();
        // The view cast requires a pool element type to carry a PoolElement view; the model
        // lookups use the PoolModel property constants, so those property names must exist on the
        // model or getValue is called on whatever the lookup returns.
        final PoolElement poolElement = (PoolElement) poolInstance.getViewInstance();

        // The pool id is taken from the view element rather than generated, so it matches the id
        // the editor shows. The pool position stays absolute, unlike lanes and flow nodes, which
        // are stored relative to their parent.
        pool.setId(poolElement.getId());
        pool.setName(poolName);
        pool.setPosition(poolElement.getX(), poolElement.getY(), poolElement.getWidth(), poolElement.getHeight());

        // Properties
        // model
        final DiagramModel model = poolInstance.getElementModel();

        final String documentation = (String) model.getPropertyByName(PoolModel.POOL_Doc).getValue();
        pool.setDocumentation(documentation);

        // The participant value is cast to String and compared with the empty string by calling
        // equals on it, so a null value throws NullPointerException rather than skipping the
        // participant.
        final String participant = (String) model.getPropertyByName(PoolModel.POOL_Participant).getValue();
        // A participant is created only for a non-empty value. For example, "Customer" yields a
        // ParticipantBean holding a PartnerRoleBean named "Customer", each with its own generated
        // id, while "" leaves the pool without a participant.
        if (!participant.equals("")) {
            final ParticipantBean pBean = new ParticipantBean(UniqueIdGenerator.createUniqueId());

            final PartnerRoleBean prBean = new PartnerRoleBean(UniqueIdGenerator.createUniqueId());
            prBean.setName(participant);

            pBean.setPartnerRole(prBean);
            pool.setParticipant(pBean);
        }

        process.setName((String) model.getPropertyByName(PoolModel.POOL_ProcessName).getValue());

        // An empty process name falls back to the generated process id. For example, a blank
        // POOL_ProcessName ends with the process named after its own id, so the process name is
        // non-empty whenever the property held an empty string.
        if (process.getName().equals("")) {
            process.setName(process.getId());
        }

        final ProcessTypeMarker ptm = (ProcessTypeMarker) model.getPropertyByName(PoolModel.POOL_ProcessType).getValue();

        // The editor marker is translated to the domain enum by retrieveProcessType, which maps
        // PUBLIC to NONE and requires a non-null marker.
        process.setType(retrieveProcessType(ptm));

        return pool;
    }

    /**
     * Creates a LaneBean according a lane instanced in the diagram editor.
     * 
     * @param laneInstance
     *            the lane in the diagram editor
     * @return the LaneBean
     */
    public LaneBean getLaneBean(final DiagramElementInstance laneInstance) {
        // Unlike PoolBean, no process or lane set is created here; the lane bean carries only its
        // own id, name, geometry and documentation.
        final LaneBean lane = new LaneBean();

        // Model properties
        final String laneName = (String) laneInstance.getElementModel().getPropertyByName("Name").getValue();

        // View properties
        final LaneElement laneElement = (LaneElement) laneInstance.getViewInstance();
        // For the position, the parent pool's corner is subtracted from the lane's absolute
        // corner. For example, a pool at (100, 50) and a lane at (100, 170) of size 600x120 give a
        // lane position of (0, 120, 600, 120). The lane view must therefore have a parent pool
        // when this runs.
        lane.setId(laneElement.getId());
        lane.setName(laneName);
        // Position relative to the parent pool
        lane.setPosition(laneElement.getX() - laneElement.getParentPool().getX(),
                laneElement.getY() - laneElement.getParentPool().getY(), laneElement.getWidth(), laneElement.getHeight());

        lane.setDocumentation((String) laneInstance.getElementModel().getPropertyByName("Documentation").getValue());

        return lane;
    }

    /**
     * Creates the task bean.
     * 
     * @param taskInstance
     *            the task instance
     * @return the task bean
     */
    public TaskBean getTaskBean(final DiagramElementInstance taskInstance) {
        // The task marker chooses the concrete bean class: RECEIVE, SEND and SERVICE get their own
        // subclasses, and every other marker value falls back to a plain TaskBean.
        final TaskTypeMarker ttm = (TaskTypeMarker) taskInstance.getElementModel().getPropertyByName(
                TaskModel.PROP_MARKER).getValue();
        TaskBean task = null;

        // equals is called on the marker itself, so a null marker property throws
        // NullPointerException before any bean is built.
        if (ttm.equals(TaskTypeMarker.RECEIVE)) {
            task = new ReceiveTaskBean();
        } else if (ttm.equals(TaskTypeMarker.SEND)) {
            task = new SendTaskBean();
        } else if (ttm.equals(TaskTypeMarker.SERVICE)) {
            // The service name is a fixed string set here; no model property is read for it.
            task = new ServiceTaskBean();
            ((ServiceTaskBean) task).setServiceName("service name");

        } else {
            task = new TaskBean();

        }

        // Common fields are filled only after the concrete class is chosen, so every task subclass
        // gets the same id, name, documentation and lane-relative position from buildFlowNode.
        buildFlowNode((FlowElementBean) (Object) task, taskInstance);

        return task;
    }

    /**
     * Builds the StartTopLevelMessage bean.
     * 
     * @param startTopLevelInstance
     *            the instance
     * @return the StartTopLevelMessage bean
     */
    public StartEventBean getStartTopLevelMessage(final DiagramElementInstance startTopLevelInstance) {
        final StartEventBean seb = new StartEventBean();

        final MessageEventDefinitionBean edb = new MessageEventDefinitionBean(UniqueIdGenerator.createUniqueId());
        // The message QName comes from the "ElementQName" model property, a literal name that the
        // message start event model must register.
        edb.setMessageQName((String) startTopLevelInstance.getElementModel().getPropertyByName("ElementQName").getValue());

        // The message definition is added as a trigger, the start-event side, whereas the end
        // message builders add it as a result.
        seb.addTrigger(edb);

        buildFlowNode(seb, startTopLevelInstance);

        return seb;
    }

    /**
     * Builds the StartTopLevelNoneEvent bean.
     * 
     * @param startTopLevelNoneEventInstance
     *            the instance
     * @return the StartTopLevelNoneEvent bean
     */
    public StartEventBean getStartTopLevelNoneEvent(final DiagramElementInstance startTopLevelNoneEventInstance) {
        final StartEventBean seb = new StartEventBean();
        // A none start event has no trigger, so only the common flow-node fields are set; this is
        // what sets it apart from the message and conditional start events, which share the
        // StartEventBean class.
        buildFlowNode(seb, startTopLevelNoneEventInstance);

        return seb;
    }

    /**
     * Builds the StartTopLevelConditional bean.
     * 
     * @param instance
     *            the instance
     * @return the bean
     */
    public StartEventBean getStartTopLevelConditional(final DiagramElementInstance instance) {
        final StartEventBean seb = new StartEventBean();

        ConditionalEventDefinitionBean edb = new ConditionalEventDefinitionBean(UniqueIdGenerator.createUniqueId());
        // The condition property is read through a typed DiagramProperty<String>, so its value is
        // passed to the definition without a cast; an empty condition still produces a definition.
        final DiagramProperty<String> p = (instance.getElementModel().getPropertyByName(
                StartTopLevelConditionalModel.CONDITION));
        edb.setCondition(p.getValue());

        seb.addTrigger(edb);

        buildFlowNode(seb, instance);

        return seb;
    }

    /**
     * Builds the EndMessage bean.
     * 
     * @param endMessageInstance
     *            the instance
     * @return the bean
     */
    public EndEventBean getEndMessage(final DiagramElementInstance endMessageInstance) {
        final EndEventBean eeb = new EndEventBean();

        MessageEventDefinitionBean edb = new MessageEventDefinitionBean(UniqueIdGenerator.createUniqueId());
        edb.setMessageQName((String) endMessageInstance.getElementModel().getPropertyByName("ElementQName").getValue());
        // End events take the message definition as a result rather than a trigger, with the QName
        // read from the same "ElementQName" property as the start message.
        eeb.addResult(edb);

        buildFlowNode(eeb, endMessageInstance);
        return eeb;
    }

    /**
     * Builds the EndNoneEvent bean.
     * 
     * @param endNoneEventInstance
     *            the instance
     * @return the bean
     */
    public EndEventBean getEndNoneEvent(final DiagramElementInstance endNoneEventInstance) {
        final EndEventBean Eeb = new EndEventBean();
        // No result is added, so only the missing message definition separates this bean from one
        // built by getEndMessage.
        buildFlowNode(Eeb, endNoneEventInstance);

        return Eeb;
    }

    /**
     * Builds the IntermediateThrowingMessage bean.
     * 
     * @param throwingMessageInstance
     *            the instance
     * @return the bean
     */
    public EndEventBean getIntermediateThrowingMessage(final DiagramElementInstance throwingMessageInstance) {
        // The bean is built just as in getEndMessage: an EndEventBean holding a message definition
        // as a result, with the QName from "ElementQName" and the common fields from
        // buildFlowNode.
        final EndEventBean eeb = new EndEventBean();

        MessageEventDefinitionBean edb = new MessageEventDefinitionBean(UniqueIdGenerator.createUniqueId());
        edb.setMessageQName((String) throwingMessageInstance.getElementModel().getPropertyByName("ElementQName").getValue());
        eeb.addResult(edb);

        buildFlowNode(eeb, throwingMessageInstance);

        return eeb;
    }

    /**
     * Builds the ExclusiveGateway bean.
     * 
     * @param exclusiveGatewayInstance
     *            the instance
     * @return the bean
     */
    public GatewayBean getExclusiveGateway(final DiagramElementInstance exclusiveGatewayInstance) {
        final ExclusiveGatewayBean egb = new ExclusiveGatewayBean();
        // Gateways carry no extra properties; the bean class alone records whether the gateway is
        // exclusive or parallel.
        buildFlowNode(egb, exclusiveGatewayInstance);

        return egb;
    }

    /**
     * Builds the ParallelGateway bean.
     * 
     * @param parallelGatewayInstance
     *            the instance
     * @return the bean
     */
    public GatewayBean getParallelGateway(final DiagramElementInstance parallelGatewayInstance) {
        final ParallelGatewayBean pgb = new ParallelGatewayBean();
        // Built the same way as the exclusive gateway, so the two differ only in their bean class.
        buildFlowNode(pgb, parallelGatewayInstance);

        return pgb;
    }

    /**
     * Builds the SequenceFlow bean.
     * 
     * @param sequenceFlowInstance
     *            the instance
     * @return the bean
     */
    public SequenceFlowBean getSequenceFlow(final DiagramElementInstance sequenceFlowInstance) {
        final SequenceFlowBean sfb = new SequenceFlowBean();

        // The view must be a SequenceFlow. Only its begin point is stored, as the left
        // coordinates, and no parent offset is subtracted, so these stay in absolute diagram
        // coordinates, unlike flow-node positions.
        final SequenceFlow sequenceFlowElement = (SequenceFlow) sequenceFlowInstance.getViewInstance();

        // Left postion
        sfb.setX_left(sequenceFlowElement.getBeginPoint().getX());
        sfb.setY_left(sequenceFlowElement.getBeginPoint().getY());

        // Properties
        final String sequenceFlowName = (String) sequenceFlowInstance.getElementModel().getPropertyByName(
                SequenceFlowModel.Prop_Name).getValue();
        final String doc = (String) sequenceFlowInstance.getElementModel().getPropertyByName(SequenceFlowModel.Prop_Doc)
                .getValue();

        // The flow id comes from the view element, like those of pools, lanes and flow nodes, so
        // it matches the id shown in the editor.
        sfb.setId(sequenceFlowElement.getId());
        sfb.setName(sequenceFlowName);
        sfb.setDocumentation(doc);

        return sfb;
    }

    /**
     * Builds the SequenceFlow bean of a conditional flow.
     * 
     * @param diagramInstance
     *            the instance
     * @return the bean
     */
    public SequenceFlowBean getConditionalFlow(final DiagramElementInstance diagramInstance) {
        final SequenceFlowBean sfb = new SequenceFlowBean();

        // A conditional flow becomes a plain SequenceFlowBean; only the ExpressionBean attached
        // below marks it as conditional.
        final ConditionalSequenceFlow sequenceFlowElement = (ConditionalSequenceFlow) diagramInstance.getViewInstance();

        // Left position
        sfb.setX_left(sequenceFlowElement.getBeginPoint().getX());
        sfb.setY_left(sequenceFlowElement.getBeginPoint().getY());

        // Properties
        final String sequenceFlowName = (String) diagramInstance.getElementModel().getPropertyByName(
                ConditionalFlowModel.Prop_Name).getValue();
        final String doc = (String) diagramInstance.getElementModel().getPropertyByName(ConditionalFlowModel.Prop_Doc)
                .getValue();
        final String condition = (String) diagramInstance.getElementModel().getPropertyByName(
                ConditionalFlowModel.Prop_Condition).getValue();

        // Setting the properties
        sfb.setId(sequenceFlowElement.getId());
        sfb.setName(sequenceFlowName);
        sfb.setDocumentation(doc);

        // The expression gets its own generated id while the flow keeps its view id. An empty
        // condition still yields an expression, with empty content.
        ExpressionBean exp = new ExpressionBean(UniqueIdGenerator.createUniqueId());
        exp.setContent(condition);

        sfb.setExpression(exp);

        return sfb;
    }

    /**
     * Builds the messageFlow bean.
     * 
     * @param instance
     *            the instance
     * @return the bean
     */
    public MessageFlowBean getMessageFlow(final DiagramElementInstance instance) {
        final MessageFlowBean mfb = new MessageFlowBean();

        // The view must be a MessageFlow. Like the sequence flows, it gives only its begin point
        // and id, and its name and documentation come from the MessageFlowModel properties.
        final MessageFlow mfElement = (MessageFlow) instance.getViewInstance();

        // Left postion
        mfb.setX_left(mfElement.getBeginPoint().getX());
        mfb.setY_left(mfElement.getBeginPoint().getY());

        // Properties
        final String name = (String) instance.getElementModel().getPropertyByName(MessageFlowModel.Prop_Name).getValue();
        final String doc = (String) instance.getElementModel().getPropertyByName(MessageFlowModel.Prop_Doc).getValue();

        // Setting the properties
        mfb.setId(mfElement.getId());
        mfb.setName(name);
        mfb.setDocumentation(doc);

        return mfb;
    }

    /**
     * Builds the FlowNode bean (StartEvent, EndEvent, Task, Gateway).
     * 
     * @param feb
     *            the bean to fill
     * @param instance
     *            the instance
     */
    private void buildFlowNode(final FlowElementBean feb, final DiagramElementInstance instance) {
        // Every flow-node model must expose properties named exactly "Name" and "Documentation";
        // getValue is called directly on each lookup result and cast to String.
        final String name = (String) instance.getElementModel().getPropertyByName("Name").getValue();
        final String documentation = (String) instance.getElementModel().getPropertyByName("Documentation").getValue();
        // The view must be a FlowNodeElement whose getParentLane returns a lane, because that
        // lane's coordinates are subtracted below.
        final FlowNodeElement element = (FlowNodeElement) instance.getViewInstance();

        // The node id comes from the view. For example, a lane at (100, 170) and a node at (160,
        // 200) of size 100x80 give the bean position (60, 30, 100, 80), since the bean stores the
        // node's offset inside its lane.
        feb.setId(element.getId());
        feb.setName(name);
        // Position relative to the parent lane
        feb.setPosition(element.getX() - element.getParentLane().getX(), element.getY() - element.getParentLane().getY(),
                element.getWidth(), element.getHeight());

        feb.setDocumentation(documentation);
    }

    /**
     * Retrieves the ProcessType according the ProcessTypeMarker.
     * 
     * @param type
     *            the marker of the process type
     * @return the matching process type, PUBLIC being mapped to NONE
     */
    private Constants.ProcessTypes retrieveProcessType(final ProcessTypeMarker type) {
        // result starts as null and is returned as null for any marker value that no case below
        // handles.
        Constants.ProcessTypes result = null;

        // Switching on a null enum throws NullPointerException, so getPoolBean requires the
        // process-type property to hold a marker.
        switch (type) {
        case EXECUTABLE:
            result = Constants.ProcessTypes.EXECUTABLE;
            break;
        case NON_EXECUTABLE:
            result = Constants.ProcessTypes.NON_EXECUTABLE;
            break;
        case NONE:
            result = Constants.ProcessTypes.NONE;
            break;
        // PUBLIC has no counterpart of its own in Constants.ProcessTypes and is mapped to NONE, so
        // a PUBLIC pool and a NONE pool export the same process type.
        case PUBLIC:
            result = Constants.ProcessTypes.NONE;
            break;

        // The default branch leaves result as null, which getPoolBean passes unchanged to
        // process.setType.
        default:
            break;
        }

        return result;
    }

}
