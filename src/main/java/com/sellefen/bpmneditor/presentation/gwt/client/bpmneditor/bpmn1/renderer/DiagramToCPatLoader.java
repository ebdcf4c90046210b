/*
 * Builds a CPatSyntaxModel from the diagram on a DrawingPanel by copying diagram-level properties
 * and then making two visitor passes over the panel's element instances. The first pass turns
 * pools, lanes, tasks, top-level message starts, exclusive gateways and none end events into
 * transfer objects and registers them in the model as participants, roles and solutions, keyed by
 * their view element ids. The second pass uses CPatHelper to find those objects again by id,
 * linking lanes to pools and flow nodes to lanes, and turning sequence flows into Flow objects
 * attached to their source and target nodes. The passes must run in this order, because every
 * lookup in the second pass expects the first pass to have registered the object.
 * CPatDiagramVisitor does its traversal inside its constructor and sends each instance to an
 * overridable no-op hook chosen by element type.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.renderer;

import com.sellefen.bpmndiagram.business.domain.to.Constants;
import com.sellefen.bpmndiagram.business.domain.to.Flow;
import com.sellefen.bpmndiagram.business.domain.to.FlowNode;
import com.sellefen.bpmndiagram.business.domain.to.Lane;
import com.sellefen.bpmndiagram.business.domain.to.Pool;
import com.sellefen.bpmndiagram.business.domain.util.CPatHelper;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.activity.TaskElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.connector.SequenceFlow;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.end.EndNoneElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.start.StartTopLevelMessageElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.gateway.ExclusiveGatewayElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.swimlane.LaneElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.swimlane.PoolElement;
import com.sellefen.bpmneditor.business.domain.bpmn1.syntaxloader.CPatSyntaxModel;
import com.sellefen.bpmneditor.presentation.gwt.client.bpm1.metamodel.properties.editor.PropertySet;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.model.CPatModel;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.model.activity.TaskModel;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.activity.TaskElementType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.connector.MessageFlowType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.connector.SequenceFlowType;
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
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.sellefen.webdesigner.presentation.gwt.client.layout.DrawingPanel;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.editors.File;
import com.google.gwt.user.client.DOM;

public class DiagramToCPatLoader {

	/**
	 * Panel whose diagram model and element instances are read again on every getCPat call.
	 */
	private DrawingPanel drawingPanel;

	public DiagramToCPatLoader(DrawingPanel drawingPanel) {
		this.drawingPanel = drawingPanel;
	}

	/**
	 * Builds a new model on each call and caches nothing, so two calls give two independent models
	 * with different ids. Both anonymous visitors finish their traversal during construction, so
	 * the model is complete when the method returns.
	 */
	public CPatSyntaxModel getCPat() {

		final CPatSyntaxModel cpat = new CPatSyntaxModel();

		// The helper wraps this same cpat, so second-pass lookups see the objects the first pass
		// added.
		final CPatHelper ch = new CPatHelper(cpat);
		
		// DOM.createUniqueId returns an id that is unique within the current document, so repeated
		// exports get distinct ids.
		cpat.setId(DOM.createUniqueId());
        
        // Properties are looked up by their exact display name and cast to their expected type. A
        // stored value of another type fails the cast with a ClassCastException.
        final String cpatName = (String) drawingPanel
                .getDiagramModel().getPropertyByName("Name").getValue();
        
        final CPatModel.CPatCategory cpatCategory = (CPatModel.CPatCategory) drawingPanel
                .getDiagramModel().getPropertyByName(
                        "Category").getValue();
        
        final String cpatProblem = (String) drawingPanel.getDiagramModel()
                .getPropertyByName("Problem").getValue();
        
        final String cpatApplicationArea = (String) drawingPanel
                .getDiagramModel().getPropertyByName(
                        "Application area").getValue();
        
        final String cpatParticipant = (String) drawingPanel
                .getDiagramModel().getPropertyByName(
                        "Participants").getValue();
        
        
        cpat.setName(cpatName);
        
        cpat.setProblem(cpatProblem);
        
        cpat.setAppliArea(cpatApplicationArea);
        

		// set pre-condition and post-condition
		String cpatPrecondition = (String) drawingPanel
				.getDiagramModel()
				.getPropertyByName("Pre-condition").getValue();
		
		// The pre- and post-condition are copied into the model in the same way as name, problem
		// and application area.
		String cpatPostcondition = (String) drawingPanel
				.getDiagramModel()
				.getPropertyByName("Post-condition").getValue();
		
		cpat.setPreCondition(cpatPrecondition);
		
		cpat.setPostCondition(cpatPostcondition);

		// the following properties are read but not stored in the CPAT model

		// cpat triggering
		String cpatTrigering = (String) drawingPanel
				.getDiagramModel()
				.getPropertyByName("Triggering").getValue();
		
		// cpat duration
		String cpatDuration = (String) drawingPanel
				.getDiagramModel()
				.getPropertyByName("Duration").getValue();
		
		// cpat exception
		String cpatException = (String) drawingPanel
				.getDiagramModel()
				.getPropertyByName("Exception").getValue();
		
		String cpatOutPut = (String) drawingPanel
			.getDiagramModel()
			.getPropertyByName("Output").getValue();
		
		String cpatInput = (String) drawingPanel
			.getDiagramModel()
			.getPropertyByName("Input").getValue();
		
		// cpat role
		String cpatRole = (String) drawingPanel
				.getDiagramModel()
				.getPropertyByName("Role").getValue();
		
		// cpat solution
		String cpatSolution = (String) drawingPanel
				.getDiagramModel()
				.getPropertyByName("Solution").getValue();
		
		// cpat relatedCollabPatterns
		String cpatRelatedCpat = (String) drawingPanel.getDiagramModel()
				.getPropertyByName("Related collaboration patterns").getValue();

		// Extract all bpmn elements from BPMN Diagram
		new CPatDiagramVisitor(drawingPanel) {
			// First pass: it only creates objects and registers them. Cross-links wait for the
			// second pass because the iteration order of the instances is not controlled here.
			@Override
			public void visitPool(DiagramElementInstance pool) {
				// The pool's id comes from its view element, not its model, so the lane pass can
				// find it later through lane.getParentPool().getId(). Coordinates are stored as
				// strings, so an x of 120 becomes "120".
				String poolName = (String) pool.getElementModel()
						.getPropertyByName("Name").getValue();
				PoolElement poolElement = (PoolElement) pool
						.getViewInstance();
				Pool poolTO = new Pool();
				poolTO.setId(poolElement.getId());
				poolTO.setName(poolName);
				poolTO.setPositionX(String.valueOf(poolElement
						.getX()));
				poolTO.setPositionY(String.valueOf(poolElement
						.getY()));
				// add Pool as participants into CPAT Model
				cpat.addParticipant(poolTO);
			}

			// The lane is registered as a role only. Its pool is attached in the second pass,
			// because the pool may be visited after the lane.
			@Override
			public void visitLane(DiagramElementInstance lane) {
				String laneName = (String) lane.getElementModel()
						.getPropertyByName("Name").getValue();

				LaneElement laneElement = (LaneElement) lane
						.getViewInstance();
				Lane laneTO = new Lane();
				laneTO.setId(laneElement.getId());
				laneTO.setName(laneName);

				laneTO.setPositionX(String.valueOf(laneElement.getX()));
				laneTO.setPositionY(String.valueOf(laneElement.getY()));

				// add lane as role into CPAT model
				cpat.addRole(laneTO);
			}

			@Override
			public void visitTask(DiagramElementInstance taskInstance) {
				String taskName = (String) taskInstance
						.getElementModel().getPropertyByName("Name")
						.getValue();

				// The WSDL property holds a File. A task whose WSDL value is null fails with a
				// NullPointerException at the URL concatenation below.
				File wsdl = (File) taskInstance.getElementModel()
						.getPropertyByName(TaskModel.PROP_WSDL).getValue();

				TaskElement taskElement = (TaskElement) taskInstance
						.getViewInstance();

				// add Tasks as solutions into CPAT Model

				FlowNode taskFlowNode = new FlowNode();

				taskFlowNode.setId(taskElement.getId());
				taskFlowNode.setType(Constants.BPMNObjectType.Task);
				taskFlowNode.setTitle(taskName);
				taskFlowNode.setPositionX(String.valueOf(taskElement
						.getX()));
				taskFlowNode.setPositionY(String.valueOf(taskElement
						.getY()));
				// The URL and the file name are joined with a slash, so URL "services" and name
				// "a.wsdl" give "services/a.wsdl".
				taskFlowNode.setWSDLUrl(wsdl.getURL() + "/" + wsdl.getName());

				cpat.addSolution(taskFlowNode);

			}

			// Maps the element to a MessageEvent flow node. Unlike tasks and gateways, it carries
			// the name/type pairs of its "Properties" set as attributes.
			@Override
			public void visitStartTopLevelMessage(
					DiagramElementInstance startTopLevelMessageInstance) {
				String startTopLevelMessageName = (String) startTopLevelMessageInstance
						.getElementModel().getPropertyByName("Name")
						.getValue();

								
				PropertySet pSet = (PropertySet) startTopLevelMessageInstance
						.getElementModel()
						.getPropertyByName("Properties")
						.getValue();
				// A Java assert checks only when assertions are enabled. Without them, a null set
				// surfaces as a NullPointerException in setAttributes below.
				assert pSet != null;
				
				StartTopLevelMessageElement startTopLevelMessageElement = (StartTopLevelMessageElement) startTopLevelMessageInstance
						.getViewInstance();

				FlowNode startTopLevelMessageElementFlowNode = new FlowNode();

				startTopLevelMessageElementFlowNode
						.setId(startTopLevelMessageElement.getId());
				startTopLevelMessageElementFlowNode
						.setType(Constants.BPMNObjectType.MessageEvent);

				startTopLevelMessageElementFlowNode
						.setTitle(startTopLevelMessageName);
				startTopLevelMessageElementFlowNode
						.setAttributes(pSet.getPropertySetAsNameTypePairArray());

				startTopLevelMessageElementFlowNode.setPositionX(String
						.valueOf(startTopLevelMessageElement.getX()));
				startTopLevelMessageElementFlowNode.setPositionY(String
						.valueOf(startTopLevelMessageElement.getY()));

				// add startTopLevelMessage as solutions into CPAT Model
				cpat.addSolution(startTopLevelMessageElementFlowNode);

			}

			@Override
			public void visitExclusiveGateway(
					DiagramElementInstance exclusiveGatewayInstance) {
				String exclusiveGatewayName = (String) exclusiveGatewayInstance
						.getElementModel().getPropertyByName("Name")
						.getValue();

				ExclusiveGatewayElement exclusiveGatewayElement = (ExclusiveGatewayElement) exclusiveGatewayInstance
						.getViewInstance();

				FlowNode gatewayFlowNode = new FlowNode();

				gatewayFlowNode.setId(exclusiveGatewayElement.getId());
				// Exclusive gateways are recorded with the DataBaseExclusiveGateway object type
				// and get no attributes.
				gatewayFlowNode
						.setType(Constants.BPMNObjectType.DataBaseExclusiveGateway);
				gatewayFlowNode.setTitle(exclusiveGatewayName);

				gatewayFlowNode.setPositionX(String
						.valueOf(exclusiveGatewayElement.getX()));
				gatewayFlowNode.setPositionY(String
						.valueOf(exclusiveGatewayElement.getY()));

				// add exclusive gateway as solutions into CPAT Model
				cpat.addSolution(gatewayFlowNode);
			}

			// Follows the same pattern as the top-level message start, but uses the EmptyEndEvent
			// type, and also copies its "Properties" set as attributes.
			@Override
			public void visitEndNoneEvent(
					DiagramElementInstance endNoneInstance) {
				
				String endNoneName = (String) endNoneInstance
						.getElementModel().getPropertyByName("Name")
						.getValue();

				EndNoneElement endNoneElement = (EndNoneElement) endNoneInstance
						.getViewInstance();
				
				PropertySet pSet = (PropertySet) endNoneInstance
					.getElementModel()
					.getPropertyByName("Properties")
					.getValue();
				assert pSet != null;

				FlowNode endNoneFlowNode = new FlowNode();

				endNoneFlowNode.setId(endNoneElement.getId());
				endNoneFlowNode.setType(Constants.BPMNObjectType.EmptyEndEvent);
				endNoneFlowNode.setTitle(endNoneName);

				endNoneFlowNode.setAttributes(pSet.getPropertySetAsNameTypePairArray());
				
				endNoneFlowNode.setPositionX(String
						.valueOf(endNoneElement.getX()));
				endNoneFlowNode.setPositionY(String
						.valueOf(endNoneElement.getY()));

				// add endNone as solutions into CPAT Model
				cpat.addSolution(endNoneFlowNode);
			}

		};

		// 1.extract lanes from CPAT
		// 2.extract tasks, events, xor from CPAT and affect to lane
		new CPatDiagramVisitor(drawingPanel) {

			// Second pass: every lookup below finds, by view id, an object that the first pass
			// registered, so that pass must already be complete. The lane is linked both ways,
			// pool on the lane and lane in the pool's list.
			@Override
			public void visitLane(DiagramElementInstance laneInstance) {

				LaneElement lane = (LaneElement) laneInstance
						.getViewInstance();

				Pool parentPool = ch
						.getPoolById(lane.getParentPool().getId());
				
				Lane currentLane = ch.getLaneFromCPatRolesById(lane.getId());

				currentLane.setPool(parentPool);
				
				// add lanes of the pool
				parentPool.addLane(currentLane);

			}

			// Gives the task node its lane and adds the node to that lane's services, so the node
			// can be reached from either side.
			@Override
			public void visitTask(DiagramElementInstance taskInstance) {
				
				TaskElement task = (TaskElement) taskInstance
						.getViewInstance();
				
				Lane parentLane = ch.getLaneFromCPatRolesById(task
						.getParentLane().getId());
				
				FlowNode currentTask = ch.getFlowNodeFromCPatSolutionsById(task.getId());
				
				currentTask.setLane(parentLane);

				// add flownode into lane
				parentLane.addService(currentTask);

			}

			@Override
			public void visitStartTopLevelMessage(
					DiagramElementInstance stlmInstance) {

				// The parent lane comes from the view element's getParentLane, in the same way as
				// for tasks, gateways and end events.
				StartTopLevelMessageElement stlm = (StartTopLevelMessageElement) stlmInstance
						.getViewInstance();
				
				Lane parentLane = ch
						.getLaneFromCPatRolesById(stlm.getParentLane()
								.getId());
				FlowNode currentStlm = ch.getFlowNodeFromCPatSolutionsById(stlm.getId());

				currentStlm.setLane(parentLane);
				
				// add flownode into lane
				parentLane.addService(currentStlm);

			}

			@Override
			public void visitExclusiveGateway(
					DiagramElementInstance exclusiveGatewayInstance) {

				ExclusiveGatewayElement exclusiveGatewayElement = (ExclusiveGatewayElement) exclusiveGatewayInstance
						.getViewInstance();

				Lane parentLane = ch
						.getLaneFromCPatRolesById(exclusiveGatewayElement
								.getParentLane().getId());

				FlowNode currentEG = ch.getFlowNodeFromCPatSolutionsById(exclusiveGatewayElement.getId());

				currentEG.setLane(parentLane);
				
				// add flownode into lane
				parentLane.addService(currentEG);
			}

			@Override
			public void visitEndNoneEvent(DiagramElementInstance endNoneInstance) {
				
				// Same linking as for tasks: the node gets its lane and the lane lists the node as
				// a service.
				EndNoneElement ene = (EndNoneElement) endNoneInstance.getViewInstance();

				Lane parentLane = ch
						.getLaneFromCPatRolesById(ene
								.getParentLane().getId());
				
				FlowNode currentEne =  ch.getFlowNodeFromCPatSolutionsById(ene.getId());
				
				currentEne.setLane(parentLane);
				
				parentLane.addService(currentEne);
			}

			// Resolves both ends through the connectable element ids of the connector's source and
			// target. These ids match the view ids under which the first pass registered the flow
			// nodes.
			@Override
			public void visitSequenceFlow(
					DiagramElementInstance sequenceflowInstance) {

				SequenceFlow sequenceFlowElement = (SequenceFlow) sequenceflowInstance
						.getViewInstance();

				String sequenceFlowName = (String) sequenceflowInstance
						.getElementModel().getPropertyByName("Name")
						.getValue();

				String targetId = sequenceFlowElement.getTarget()
						.getConnectableElement().getId();
				
				String sourceId = sequenceFlowElement.getSource()
						.getConnectableElement().getId();

				FlowNode targetFlowNode = ch
						.getFlowNodeFromCPatSolutionsById(targetId);

				FlowNode sourceFlowNode = ch
						.getFlowNodeFromCPatSolutionsById(sourceId);
				
				// Each Flow is attached only to its endpoint nodes and is never added to cpat
				// directly. The model reaches flows only through the flow nodes.
				Flow sequenceFlow = new Flow();
				
				sequenceFlow.setFlowType(Constants.BPMNObjectType.SequenceFlow);
				sequenceFlow.setId(sequenceFlowElement.getId());
				sequenceFlow.setName(sequenceFlowName);
				sequenceFlow.setTargetService(targetFlowNode);
				sequenceFlow.setSourceService(sourceFlowNode);
				
				// 3.extract edges from CPAT and affect edges to each source and target flowNode
				targetFlowNode.addInSeqFlow(sequenceFlow);
				sourceFlowNode.addOutSeqFlow(sequenceFlow);
				
			}

			@Override
			public void visitMessageFlow(
					DiagramElementInstance messageFlowInstance) {
				// NOT IMPLEMENTED YET
			}

		};

		// Returns the model assembled by both passes.
		return cpat;

	}

	/**
	 * Base visitor for the diagram. Because the traversal runs inside the constructor, a
	 * subclass's overrides run before that subclass's own constructor body or field initializers,
	 * so overrides must not depend on the subclass's fields. As a non-static inner class, it needs
	 * an enclosing DiagramToCPatLoader instance.
	 */
	public abstract class CPatDiagramVisitor {

		/**
		 * This field is separate from the outer class's drawingPanel. The constructor sets it
		 * before iterating.
		 */
		private DrawingPanel drawingPanel;

		public CPatDiagramVisitor(DrawingPanel drawingPanel) {
			this.drawingPanel = drawingPanel;

			// Visiting order follows the collection returned by getElementIntances, which this
			// code does not control. That is why getCPat splits creation and linking into two
			// passes.
			for (final DiagramElementInstance diagramInstance : this.drawingPanel
					.getElementIntances().values()) {

				// Called for every instance before type dispatch, including instances that match
				// no branch below.
				visitDiagramInstance(diagramInstance);

				// Each check builds a new type object and depends on that type class's equals. An
				// element can go through up to sixteen comparisons, and one that matches none gets
				// only visitDiagramInstance.
				if (diagramInstance.getElementType().equals(
						new PoolElementType())) {
					visitPool(diagramInstance);
				} else if (diagramInstance.getElementType().equals(
						new LaneElementType())) {
					visitLane(diagramInstance);
				} else if (diagramInstance.getElementType().equals(
						new TaskElementType())) {
					visitTask(diagramInstance);
				} else if (diagramInstance.getElementType().equals(
						new SequenceFlowType())) {
					visitSequenceFlow(diagramInstance);
				} else if (diagramInstance.getElementType().equals(
						new MessageFlowType())) {
					visitMessageFlow(diagramInstance);
				} else if (diagramInstance.getElementType().equals(
						new EmptyStartType())) {
					visitEmptyStart(diagramInstance);
				} else if (diagramInstance.getElementType().equals(
						new StartTopLevelMessageType())) {
					visitStartTopLevelMessage(diagramInstance);
				} else if (diagramInstance.getElementType().equals(
						new StartTopLevelNoneType())) {
					visitStartTopLevelNoneEvent(diagramInstance);
				} else if (diagramInstance.getElementType().equals(
						new StartTopLevelConditionalType())) {
					visitStartTopLevelConditional(diagramInstance);
				} else if (diagramInstance.getElementType().equals(
						new IntermediateCatchingMessageType())) {
					visitIntermediateCatchingMessage(diagramInstance);
				} else if (diagramInstance.getElementType().equals(
						new EndMessageType())) {
					visitEndMessage(diagramInstance);
				} else if (diagramInstance.getElementType().equals(
						new EndNoneType())) {
					visitEndNoneEvent(diagramInstance);
				} else if (diagramInstance.getElementType().equals(
						new EndThrowingMessageType())) {
					visitEndThrowingMessage(diagramInstance);
				} else if (diagramInstance.getElementType().equals(
						new ExclusiveGatewayType())) {
					visitExclusiveGateway(diagramInstance);
				} else if (diagramInstance.getElementType().equals(
						new InclusiveGatewayType())) {
					visitInclusiveGateway(diagramInstance);
				} else if (diagramInstance.getElementType().equals(
						new ParallelGatewayType())) {
					visitParallelGateway(diagramInstance);
				}
			}

		}

		/**
		 * Every hook is empty, so a subclass overrides only the element types it handles and the
		 * rest are ignored.
		 */
		public void visitPool(DiagramElementInstance poolInstance) {

		}

		public void visitLane(DiagramElementInstance laneInstance) {

		}

		/**
		 * Catch-all hook, called for each instance regardless of its type.
		 */
		public void visitDiagramInstance(DiagramElementInstance diagramInstance) {

		}

		public void visitTask(DiagramElementInstance taskInstance) {

		}

		public void visitSequenceFlow(
				DiagramElementInstance sequenceFlowInstance) {

		}

		public void visitMessageFlow(DiagramElementInstance messageFlowInstance) {

		}

		public void visitEmptyStart(DiagramElementInstance emptyStartInstance) {

		}

		public void visitStartTopLevelMessage(
				DiagramElementInstance startTopLevelInstance) {

		}

		public void visitStartTopLevelNoneEvent(
				DiagramElementInstance startTopLevelNoneEventInstance) {

		}

		public void visitStartTopLevelConditional(
				DiagramElementInstance startTopLevelConditionalInstance) {

		}

		public void visitIntermediateCatchingMessage(
				DiagramElementInstance intermediateCatchingMessageInstance) {

		}

		public void visitEndMessage(DiagramElementInstance endMessageInstance) {

		}

		public void visitEndNoneEvent(
				DiagramElementInstance endNoneEventInstance) {

		}

		public void visitEndThrowingMessage(
				DiagramElementInstance endThrowingMessageInstance) {

		}

		public void visitExclusiveGateway(
				DiagramElementInstance exclusiveGatewayInstance) {

		}

		public void visitInclusiveGateway(
				DiagramElementInstance inclusiveGatewayInstance) {

		}

		/**
		 * Neither pass in getCPat overrides this hook or the inclusive gateway hook, so those
		 * elements add nothing to the model.
		 */
		public void visitParallelGateway(
				DiagramElementInstance parallelGatewayInstace) {

		}
	}

}
