/*
 * Converts the shapes on a drawing panel into a BPMN2 definitions syntax model. getDefinitions
 * copies the diagram's top-level properties, then runs an anonymous CPatDiagramVisitor whose
 * constructor walks every element instance and dispatches it by element type. The visit callbacks
 * only turn shapes into beans and record ids in local maps, because instances arrive in map order
 * and a flow or lane may come before the element it refers to. endVisit then links everything by
 * id: lanes into their pool's process, flow endpoints onto flows, and flow nodes into their lanes.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.renderer;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.connector.ConditionalSequenceFlow;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.connector.MessageFlow;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.connector.SequenceFlow;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.FlowNodeElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.swimlane.LaneElement;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.CollaborationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.LaneBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.LaneSetBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.PoolBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.FlowElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.FlowNodeBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.MessageFlowBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.ImportBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.ReceiveTaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.SendTaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.ServiceTaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.TaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.EndEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.StartEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.GatewayBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.SequenceFlowBean;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.DefinitionsModel;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.renderer.helper.DiagramToDefinitionsHelper;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.activity.TaskElementType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.connector.ConditionalFlowType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.connector.MessageFlowType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.connector.SequenceFlowType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.event.end.EndMessageType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.event.end.EndNoneType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.event.intermediate.IntermediateCatchingMessageType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.event.intermediate.IntermediateEmptyType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.event.intermediate.IntermediateThrowingMessageType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.event.start.StartTopLevelConditionalType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.event.start.StartTopLevelMessageType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.event.start.StartTopLevelNoneType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.gateway.ExclusiveGatewayType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.gateway.InclusiveGatewayType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.gateway.ParallelGatewayType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.swimlane.LaneElementType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.swimlane.PoolElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.sellefen.webdesigner.presentation.gwt.client.helper.UniqueIdGenerator;
import com.sellefen.webdesigner.presentation.gwt.client.layout.DrawingPanel;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.editors.File;

import java.util.HashMap;
import java.util.Map;

public class DiagramToDefinitionsLoader {

	/**
	 * Source of both the definitions-level properties and the element instances; each
	 * getDefinitions call reads it afresh and builds a new, independent result.
	 */
	private DrawingPanel drawingPanel;
	
	public DiagramToDefinitionsLoader(DrawingPanel drawingPanel)
	{
		this.drawingPanel = drawingPanel;
	}
	
	
	/**
	 * Get the BPMN2 diagram represented by the Definitions syntax model
	 * 
	 * @return
	 */
	public DefinitionsSyntaxModel getDefinitions()
	{
		// The panel's diagram model must be a DefinitionsModel, or this cast throws; every
		// property read below assumes the named property exists and holds a String.
		DefinitionsModel model = (DefinitionsModel)drawingPanel.getDiagramModel();
		final DefinitionsSyntaxModel defs = new DefinitionsSyntaxModel();
		defs.setId((String)model.getPropertyByName(DefinitionsModel.Prop_Id).getValue());
		defs.setDocumentBaseURI((String)model.getPropertyByName(DefinitionsModel.Prop_URI).getValue());
		defs.setTargetNamespace((String)model.getPropertyByName(DefinitionsModel.Prop_namespace).getValue());
		defs.setExpressionLanguage((String)model.getPropertyByName(DefinitionsModel.Prop_expressionLanguage).getValue());
		defs.setTypeLanguage((String)model.getPropertyByName(DefinitionsModel.Prop_typeLanguage).getValue());
		defs.setDocumentation((String)model.getPropertyByName(DefinitionsModel.Prop_Doc).getValue());
		// The import property holds a File editor value; it must be non-null because its name is
		// read at once.
		File file = (File)model.getPropertyByName(DefinitionsModel.Prop_Import).getValue();
		// An import is emitted only when the file name differs from the Import_Message constant;
		// when equal, the definitions get no import at all.
		if(!file.getName().equals(DefinitionsModel.Import_Message))
		{
			ImportBean ib = new ImportBean();
			// The file's extension becomes the import type, its name the location and its URL the
			// namespace.
			ib.setImportType(file.getExtension());
			ib.setLocation(file.getName());
			ib.setNamespace(file.getURL());
			defs.addImport(ib);
		}
		// All pools and message flows go into this one collaboration, whose id is freshly
		// generated, so two calls give different collaboration ids.
		final CollaborationBean collab = new CollaborationBean(UniqueIdGenerator.createUniqueId());
		defs.addCollaboration(collab);
		// Pools keyed by pool bean id; lanes later find their pool through the parent pool's view
		// id, so this only resolves when the helper gives a pool bean the same id as its view
		// element.
		final Map<String, PoolBean> pools = new HashMap<String, PoolBean>();
		// Each lane bean maps to its parent pool's view id; the lookup relies on LaneBean's equals
		// and hashCode.
		final Map<LaneBean, String> laneParents = new HashMap<LaneBean, String>();
		final Map<String, LaneBean> lanes = new HashMap<String, LaneBean>();
		// Every recorded flow node maps to the view id of its parent lane; only element kinds
		// whose visit method puts an entry here can be placed in a lane or used as a flow
		// endpoint.
		final Map<FlowElementBean, String> flowElements = new HashMap<FlowElementBean, String>();
		// Sequence flows sources map
		final Map<SequenceFlowBean, String> sfSources = new HashMap<SequenceFlowBean, String>();
		// Sequence flows targets map
		final Map<SequenceFlowBean, String> sfTargets = new HashMap<SequenceFlowBean, String>();
		// Message flows sources map
		final Map<MessageFlowBean, String> mfSources = new HashMap<MessageFlowBean, String>();
		// Message flows targets map
		final Map<MessageFlowBean, String> mfTargets = new HashMap<MessageFlowBean, String>();
		final DiagramToDefinitionsHelper helper = new DiagramToDefinitionsHelper();
		// The anonymous subclass does all its work inside the superclass constructor, so the new
		// object is discarded and defs is filled purely by side effects on the captured final
		// locals.
		new CPatDiagramVisitor(drawingPanel)
		{
			
			@Override
			public void visitPool(DiagramElementInstance poolInstance) {
				// Each pool contributes its process to the definitions and is registered in the
				// collaboration.
				PoolBean pool = helper.getPoolBean(poolInstance);
				defs.addProcess(pool.getProcess());
				// A partner role is added only for pools that have a participant.
				if(pool.getParticipant()!=null)
					defs.addPartnerRole(pool.getParticipant().getPartnerRole());
				collab.addPool(pool);
				pools.put(pool.getId(), pool);
			}

			@Override
			public void visitLane(DiagramElementInstance laneInstance) {
				LaneBean lane = helper.getLaneBean(laneInstance);
				lanes.put(lane.getId(), lane);
				// The view must be a LaneElement; its parent pool's id is stored, not the pool
				// itself, because that pool may not have been visited yet.
				laneParents.put(lane, ((LaneElement)laneInstance.getViewInstance()).getParentPool().getId());
			}

			@Override
			public void visitTask(DiagramElementInstance taskInstance) {
				TaskBean task = helper.getTaskBean(taskInstance);
				// The bean is only recorded here; it is attached to a lane in endVisit once every
				// lane is known.
				flowElements.put(task, ((FlowNodeElement)taskInstance.getViewInstance()).getParentLane().getId());
			}

			// Intermediate empty events are not recorded, so they appear in no lane and cannot be
			// looked up as a sequence flow endpoint.
			@Override
			public void visitIntermediateEmpty(DiagramElementInstance instance) {
				
			}

			@Override
			public void visitStartTopLevelMessage(
					DiagramElementInstance startTopLevelInstance) {
				StartEventBean seb = helper.getStartTopLevelMessage(startTopLevelInstance);
				flowElements.put(seb, ((FlowNodeElement)startTopLevelInstance.getViewInstance()).getParentLane().getId());
			}

			@Override
			public void visitStartTopLevelNoneEvent(
					DiagramElementInstance startTopLevelNoneEventInstance) {
				StartEventBean seb = helper.getStartTopLevelNoneEvent(startTopLevelNoneEventInstance);
				flowElements.put(seb, ((FlowNodeElement)startTopLevelNoneEventInstance.getViewInstance()).getParentLane().getId());
			}

			@Override
			public void visitStartTopLevelConditional(
					DiagramElementInstance instance) {
				StartEventBean seb = helper.getStartTopLevelConditional(instance);
				flowElements.put(seb, ((FlowNodeElement)instance.getViewInstance()).getParentLane().getId());
			}

			// Catching message events are likewise not recorded in flowElements.
			@Override
			public void visitIntermediateCatchingMessage(
					DiagramElementInstance intermediateCatchingMessageInstance) {
			}

			@Override
			public void visitEndMessage(
					DiagramElementInstance endMessageInstance) {
				EndEventBean eeb = helper.getEndMessage(endMessageInstance);
				flowElements.put(eeb, ((FlowNodeElement)endMessageInstance.getViewInstance()).getParentLane().getId());
			}

			@Override
			public void visitEndNoneEvent(
					DiagramElementInstance endNoneEventInstance) {
				EndEventBean eeb = helper.getEndNoneEvent(endNoneEventInstance);
				flowElements.put(eeb, ((FlowNodeElement)endNoneEventInstance.getViewInstance()).getParentLane().getId());
			}

			@Override
			public void visitIntermediateThrowingMessage(
					DiagramElementInstance throwingMessageInstance) {
				// The helper returns an EndEventBean here, so a throwing intermediate message is
				// placed in its lane through addEndEvent, like an end event.
				EndEventBean eeb = helper.getIntermediateThrowingMessage(throwingMessageInstance);
				flowElements.put(eeb, ((FlowNodeElement)throwingMessageInstance.getViewInstance()).getParentLane().getId());
			}

			@Override
			public void visitExclusiveGateway(
					DiagramElementInstance exclusiveGatewayInstance) {
				GatewayBean gb = helper.getExclusiveGateway(exclusiveGatewayInstance);
				flowElements.put(gb, ((FlowNodeElement)exclusiveGatewayInstance.getViewInstance()).getParentLane().getId());
			}

			// Inclusive gateways produce no bean and so are not recorded.
			@Override
			public void visitInclusiveGateway(
					DiagramElementInstance inclusiveGatewayInstance) {
			}

			@Override
			public void visitParallelGateway(
					DiagramElementInstance parallelGatewayInstance) {
				GatewayBean gb = helper.getParallelGateway(parallelGatewayInstance);
				flowElements.put(gb, ((FlowNodeElement)parallelGatewayInstance.getViewInstance()).getParentLane().getId());
			}

			@Override
			public void visitSequenceFlow(
					DiagramElementInstance sequenceFlowInstance) {
				// Source and target ids are taken from the connectable elements at the connector's
				// ends and resolved to beans only in endVisit.
				SequenceFlowBean sfb = helper.getSequenceFlow(sequenceFlowInstance);
				SequenceFlow sequenceFlowElement = (SequenceFlow)sequenceFlowInstance.getViewInstance();
				String targetId = sequenceFlowElement.getTarget().getConnectableElement().getId();
				String sourceId = sequenceFlowElement.getSource().getConnectableElement().getId();
				sfSources.put(sfb, sourceId);
				sfTargets.put(sfb, targetId);
			}


			@Override
			public void visitConditionalFlow(
					DiagramElementInstance diagramInstance) {
				SequenceFlowBean sfb = helper.getConditionalFlow(diagramInstance);
				// Conditional flows become SequenceFlowBeans too and share the sequence-flow maps,
				// so endVisit treats both kinds the same way.
				ConditionalSequenceFlow sequenceFlowElement = (ConditionalSequenceFlow)diagramInstance.getViewInstance();
				String targetId = sequenceFlowElement.getTarget().getConnectableElement().getId();
				String sourceId = sequenceFlowElement.getSource().getConnectableElement().getId();
				sfSources.put(sfb, sourceId);
				sfTargets.put(sfb, targetId);
			}
			
			@Override
			public void visitMessageFlow(
					DiagramElementInstance instance) {
				// The message flow joins the collaboration now; endVisit later sets its source and
				// target on this same bean.
				MessageFlowBean mfb = helper.getMessageFlow(instance);
				MessageFlow mfElement = (MessageFlow)instance.getViewInstance();
				String targetId = mfElement.getTarget().getConnectableElement().getId();
				String sourceId = mfElement.getSource().getConnectableElement().getId();
				mfSources.put(mfb, sourceId);
				mfTargets.put(mfb, targetId);
				collab.addMessageFlow(mfb);
			}
			
			// Runs once, after the constructor has visited every instance, which is why every
			// cross-reference is resolved here rather than in the visit methods.
			public void endVisit() {
				// Each lane goes into the first lane set of its parent pool's process; that pool
				// must have been visited and its process must already hold at least one lane set.
				for(LaneBean lane : lanes.values())
				{
					((LaneSetBean)pools.get(laneParents.get(lane)).getProcess().getLaneSets().get(0)).addLane(lane);
				}
				// Handle targets and sources of sequence flows
				for(SequenceFlowBean sfb : sfSources.keySet())
				{
					// sfSources and sfTargets were filled together for each flow, so every key
					// here also has a target id.
					String sourceId = sfSources.get(sfb);
					String targetId = sfTargets.get(sfb);
					// The endpoints must be recorded flow elements whose bean id equals the view
					// element id; the lanes are then found through flowElements and lanes, so each
					// endpoint must sit in a visited lane.
					FlowElementBean source = findFlowElementById(sourceId);
					FlowElementBean target = findFlowElementById(targetId);
					sfb.setSourceNode(source);
					sfb.setTargetNode(target);
					LaneBean sourceLane = lanes.get(flowElements.get(source));
					LaneBean targetLane = lanes.get(flowElements.get(target));
					// The flow always goes on the source lane and the source lane's pool process;
					// it goes on the target lane as well only when that lane differs. Example:
					// task A in lane L1 to gateway G in lane L2 puts the flow on L1, L2 and L1's
					// process; A to B both in L1 puts it on L1 once.
					sourceLane.addSequenceFlow(sfb);
					// The process holds each flow once; the validator and the model walks read it there.
					pools.get(laneParents.get(sourceLane)).getProcess().addSequenceFlow(sfb);
					if(!sourceLane.equals(targetLane))
					{
						targetLane.addSequenceFlow(sfb);
					}
				}
				// Handle targets and sources of message flows 
				for(MessageFlowBean mfb : mfSources.keySet())
				{
					String sourceId = mfSources.get(mfb);
					String targetId = mfTargets.get(mfb);
					// Endpoints are cast to FlowNodeBean; an id matching no recorded element
					// yields null, since the cast of null succeeds.
					mfb.setSource((FlowNodeBean)findFlowElementById(sourceId));
					mfb.setTarget((FlowNodeBean)findFlowElementById(targetId));
				}
				// Handle flow elements
				for(FlowElementBean feb : flowElements.keySet())
				{
					addFlowElementToLane(feb, lanes.get(flowElements.get(feb)));
				}
			}

			// Linear scan over the recorded beans comparing bean ids with the view id, so
			// resolving f flows over n elements costs about f times n comparisons.
			private FlowElementBean findFlowElementById(String id) {
				for(FlowElementBean feb : flowElements.keySet())
					if(feb.getId().equals(id))
						return feb;
				// Returned when no recorded bean carries this id.
				return null;
			}

			// Picks the lane's add method by runtime type; the cast fixes which addTask overload
			// is called at compile time, so the subtype checks must come before the plain TaskBean
			// case.
			private void addFlowElementToLane(FlowElementBean feb, LaneBean lb) {
				if(feb instanceof TaskBean)
				{
					if(feb instanceof ServiceTaskBean)
						lb.addTask((ServiceTaskBean)feb);
					else if(feb instanceof SendTaskBean)
						lb.addTask((SendTaskBean)feb);
					else if(feb instanceof ReceiveTaskBean)
						lb.addTask((ReceiveTaskBean)feb);
					else
						lb.addTask((TaskBean)feb);
					return;
				}
				// Each kind returns after one add, so an element is placed once; a bean matching
				// none of these kinds is silently left out of every lane.
				if(feb instanceof GatewayBean)
				{
					lb.addGateway((GatewayBean)feb);
					return;
				}
				if(feb instanceof StartEventBean)
				{
					lb.addStartEvent((StartEventBean)feb);
					return;
				}
				if(feb instanceof EndEventBean)
				{
					lb.addEndEvent((EndEventBean)feb);
					return;
				}
			}
		};
		return defs;
	}
	
	/**
	 * A simple visitor class for a drawing panel
	 */
	public abstract class CPatDiagramVisitor
	{
		/**
		 * Constructor reads the panel directly; this stored copy is kept for subclasses but not
		 * read by the traversal itself.
		 */
		private DrawingPanel drawingPanel;
		
		public CPatDiagramVisitor(DrawingPanel drawingPanel)
		{
			this.drawingPanel = drawingPanel;
			// Visits instances in the map's iteration order, so callbacks must not rely on parents
			// or endpoints having been visited first.
			for(DiagramElementInstance diagramInstance : drawingPanel.getElementIntances().values())
			{
				// Called for every instance before type dispatch, including those whose type
				// matches no branch below.
				visitDiagramInstance(diagramInstance);
				// Each branch compares with a new type instance, relying on the type classes'
				// equals; the first match wins and an instance gets at most one typed callback.
				if(diagramInstance.getElementType().equals(new PoolElementType()))
				{
					visitPool(diagramInstance);
				}
				else if(diagramInstance.getElementType().equals(new LaneElementType()))
				{
					visitLane(diagramInstance);
				}
				else if(diagramInstance.getElementType().equals(new TaskElementType()))
				{
					visitTask(diagramInstance);
				}
				else if(diagramInstance.getElementType().equals(new SequenceFlowType()))
				{
					visitSequenceFlow(diagramInstance);
				}
				else if(diagramInstance.getElementType().equals(new MessageFlowType()))
				{
					visitMessageFlow(diagramInstance);
				}
				else if(diagramInstance.getElementType().equals(new IntermediateEmptyType()))
				{
					visitIntermediateEmpty(diagramInstance);
				}
				else if(diagramInstance.getElementType().equals(new StartTopLevelMessageType()))
				{
					visitStartTopLevelMessage(diagramInstance);
				}
				else if(diagramInstance.getElementType().equals(new StartTopLevelNoneType()))
				{
					visitStartTopLevelNoneEvent(diagramInstance);
				}
				else if(diagramInstance.getElementType().equals(new StartTopLevelConditionalType()))
				{
					visitStartTopLevelConditional(diagramInstance);
				}
				else if(diagramInstance.getElementType().equals(new IntermediateCatchingMessageType()))
				{
					visitIntermediateCatchingMessage(diagramInstance);
				}
				else if(diagramInstance.getElementType().equals(new EndMessageType()))
				{
					visitEndMessage(diagramInstance);
				}
				else if(diagramInstance.getElementType().equals(new EndNoneType()))
				{
					visitEndNoneEvent(diagramInstance);
				}
				else if(diagramInstance.getElementType().equals(new IntermediateThrowingMessageType()))
				{
					visitIntermediateThrowingMessage(diagramInstance);
				}
				else if(diagramInstance.getElementType().equals(new ExclusiveGatewayType()))
				{
					visitExclusiveGateway(diagramInstance);
				}
				else if(diagramInstance.getElementType().equals(new InclusiveGatewayType()))
				{
					visitInclusiveGateway(diagramInstance);
				}
				else if(diagramInstance.getElementType().equals(new ParallelGatewayType()))
				{
					visitParallelGateway(diagramInstance);
				}
				else if(diagramInstance.getElementType().equals(new ConditionalFlowType()))
				{
					visitConditionalFlow(diagramInstance);
				}
			}
			// Called exactly once, after the loop, because subclasses may resolve cross-references
			// there that only make sense once every instance has been seen.
			endVisit();
		}
		/**
		 * All callbacks default to doing nothing, so a subclass overrides only the element kinds
		 * it handles and the rest are skipped.
		 */
		public void visitConditionalFlow(DiagramElementInstance diagramInstance) {
			
		}
		public void endVisit()
		{
			
		}
		public void visitPool(DiagramElementInstance poolInstance)
		{
			
		}
		public void visitLane(DiagramElementInstance laneInstance)
		{
			
		}
		public void visitDiagramInstance(DiagramElementInstance diagramInstance)
		{
			
		}
		public void visitTask(DiagramElementInstance taskInstance)
		{
			
		}
		/**
		 * Visit a sequence flow
		 * 
		 * @param sequenceFlowInstance
		 */
		public void visitSequenceFlow(DiagramElementInstance sequenceFlowInstance) {
			
		}
		/**
		 * Visit a message flow
		 * 
		 * @param messageFlowInstance
		 */
		public void visitMessageFlow(DiagramElementInstance messageFlowInstance) {
			
		}
		/**
		 * Visit intermediate empty event
		 * 
		 * @param emptyStartInstance
		 */
		public void visitIntermediateEmpty(DiagramElementInstance emptyStartInstance) {
			
		}
		/**
		 * Visit Start message event
		 * 
		 * @param startTopLevelInstance
		 */
		public void visitStartTopLevelMessage(
				DiagramElementInstance startTopLevelInstance) {
			
		}
		/**
		 * Visit Start none event
		 * 
		 * @param startTopLevelNoneEventInstance
		 */
		public void visitStartTopLevelNoneEvent(
				DiagramElementInstance startTopLevelNoneEventInstance) {
			
		}
		/**
		 * Visit Start conditional event
		 * 
		 * @param startTopLevelConditionalInstance
		 */
		public void visitStartTopLevelConditional(
				DiagramElementInstance startTopLevelConditionalInstance) {
			
		}
		/**
		 * Visit intermediate message catching event
		 * 
		 * @param intermediateCatchingMessageInstance
		 */
		public void visitIntermediateCatchingMessage(
				DiagramElementInstance intermediateCatchingMessageInstance) {
			
		}
		/**
		 * Visit End message event
		 * 
		 * @param endMessageInstance
		 */
		public void visitEndMessage(DiagramElementInstance endMessageInstance) {
			
		}
		/**
		 * Visit End none event
		 * 
		 * @param endNoneEventInstance
		 */
		public void visitEndNoneEvent(DiagramElementInstance endNoneEventInstance) {
			
		}
		/**
		 * Visit Intermediate message throwing event
		 * 
		 * @param endThrowingMessageInstance
		 */
		public void visitIntermediateThrowingMessage(
				DiagramElementInstance endThrowingMessageInstance) {
			
		}
		/**
		 * Visit Exclusive gateway
		 * 
		 * @param exclusiveGatewayInstance
		 */
		public void visitExclusiveGateway(
				DiagramElementInstance exclusiveGatewayInstance) {
			
		}
		/**
		 * Visit Inclusive gateway
		 * 
		 * @param inclusiveGatewayInstance
		 */
		public void visitInclusiveGateway(
				DiagramElementInstance inclusiveGatewayInstance) {
			
		}
		/**
		 * visit Parallel gateway
		 * 
		 * @param parallelGatewayInstace
		 */
		public void visitParallelGateway(
				DiagramElementInstance parallelGatewayInstace) {
			
		}
	}
}
