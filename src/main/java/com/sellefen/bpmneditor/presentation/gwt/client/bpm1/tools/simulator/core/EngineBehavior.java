/*
 * Base step for one flow node during one simulator pass. EngineProcessor creates a subclass
 * instance for each queued node, then calls moveForward. Overrides combine the helpers here to
 * test readiness, such as all predecessors executed or all messages received, and to schedule
 * successors. Nodes are never added to or removed from the processor's queue directly. Successors
 * go to its buffer queue, and finished nodes go to its remove queue, through
 * currentElementHasBeenExecuted. Reporting is delegated to the abstract processElementForReport
 * hook.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpm1.tools.simulator.core;

import com.sellefen.bpmndiagram.business.domain.to.Flow;
import com.sellefen.bpmndiagram.business.domain.to.FlowNode;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.FlowNodeElement;
import com.sellefen.bpmneditor.presentation.gwt.client.bpm1.tools.simulator.view.SimulatorToolWindow;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;

import java.util.HashSet;
import java.util.Set;

public abstract class EngineBehavior {

	// **************************************
	// ************ Fields ******************
	// **************************************
	private EngineProcessor engineInstance;
	private FlowNode currentElement;
	private FlowNodeElement currentElementView;
	private SimulatorInput simulatorInput;

	// **************************************
	// ************ Constructor *************
	// **************************************
	public EngineBehavior(EngineProcessor engineInstance,
			FlowNode currentElement) {
		// instanciation of fields
		this.engineInstance = engineInstance;
		this.currentElement = currentElement;
		// initializeSimulatorInput runs from this base constructor. An override therefore executes
		// before the subclass's own field initializers, and must not depend on them.
		this.simulatorInput = initializeSimulatorInput();
	}
	// **************************************
	// ************ Abstract methods ********
	// **************************************
	protected abstract SimulatorInput initializeSimulatorInput();

	// **************************************
	// ************ Class methods ***********
	// **************************************
	protected EngineProcessor getEngineProcessor() {
		return this.engineInstance;
	}

	protected SimulatorInput getSimulatorInput() {
		return this.simulatorInput;
	}

	protected FlowNode getCurrentElement() {
		return this.currentElement;
	}

	protected SimulatorToolWindow getSimulatorWindow() {
		return this.engineInstance.getSimulatorEngine().getSimulatorWindow();
	}

	private FlowNodeElement getCurrentElementView() {
		return this.currentElementView;
	}

	private void setCurrentElementView(FlowNodeElement currentElementView) {
		this.currentElementView = currentElementView;
	}

	// **************************************
	// ************ Behaviors ***************
	// **************************************

	protected Set<FlowNode> getNextElementsConnectedBySeqFlow() {
		// A set is used, so two flows to the same target give one entry. A null outgoing list
		// gives an empty set.
		Set<FlowNode> elements = new HashSet<FlowNode>();

		if (this.getCurrentElement().getOutgoingSeqFlow() != null) {
			for (Flow flow : this.getCurrentElement().getOutgoingSeqFlow()) {
				FlowNode targetElement = flow.getTargetService();
				elements.add(targetElement);
			}
		}

		return elements;
	}

	protected Set<FlowNode> getPreviousElementsConnectedBySeqFlow() {
		Set<FlowNode> elements = new HashSet<FlowNode>();
		for (Flow flow : this.getCurrentElement().getInSeqFlow()) {
			FlowNode sourceElement = flow.getSourceService();
			elements.add(sourceElement);
		}
		return elements;
	}

	protected Set<FlowNode> getPreviousElementsConnectedByMsgFlow() {
		Set<FlowNode> elements = new HashSet<FlowNode>();

		if (this.getCurrentElement().getInMsgFlow() != null) {
			for (Flow flow : this.getCurrentElement().getInMsgFlow()) {
				FlowNode sourceElement = flow.getSourceService();
				elements.add(sourceElement);
			}
		}

		return elements;
	}

	protected Set<FlowNode> getNextElementsConnectedByMsgFlow() {
		Set<FlowNode> elements = new HashSet<FlowNode>();

		for (Flow flow : this.getCurrentElement().getOutgoingMsgFlow()) {
			FlowNode targetElement = flow.getTargetService();
			elements.add(targetElement);
		}

		return elements;
	}

	/**
	 * Returns true when no message flow comes in. Otherwise it returns true only when every
	 * message source is in the processor's executed list. For example, with sources X and Y where
	 * only X has executed, it returns false.
	 */
	protected boolean currentElementReceivedAllMessages() {
		// if the current element does not have a previous flow node which is
		// connected by a message flow
		if (getPreviousElementsConnectedByMsgFlow().size() == 0) {
			return true;
		}

		// if all previous elements have been executed
		if (this.getPreviousElementsConnectedByMsgFlow() != null) {
			for (FlowNode element : this.getPreviousElementsConnectedByMsgFlow()) {
				if (!getEngineProcessor().hasBeenExecuted(element)) {
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * With no incoming sequence flows the loop is empty and the result is true.
	 */
	protected boolean allPreviousElementsHaveBeenExecuted() {
		for (FlowNode element : this.getPreviousElementsConnectedBySeqFlow()) {
			if (!getEngineProcessor().hasBeenExecuted(element)) {
				return false;
			}
		}

		return true;
	}

	protected void currentElementHasBeenExecuted() {
		// add the current element to the remove queue
		getEngineProcessor().addToRemoveQueue(getCurrentElement());

		// add the current element to the executed elements
		if (!getEngineProcessor().getExecutedElements().contains(
				this.getCurrentElement())) {
			getEngineProcessor().getExecutedElements().add(
					this.getCurrentElement());
		}

		// process data for the report
		processElementForReport();

		// add executed style to the current element view
		this.getCurrentElementObjectGUI().removeStyleName(
				"waitingForExecution");

		this.getCurrentElementObjectGUI().addStyleName("hasBeenExecuted");
		this.getCurrentElementObjectGUI().setBorderColor("blue");
		
		// set color of currentElementObjectGUI to blue
		this.getCurrentElementObjectGUI().setBackgroundColor("blue");
	}

	/**
	 * This can buffer the same node twice. If two predecessors both reach node Z in one pass, Z
	 * appears twice in the queue on the next pass.
	 */
	protected void addNextElementsConnectedBySeqFlowToQueue() {
		if (this.getNextElementsConnectedBySeqFlow() != null) {
			for (FlowNode element : this.getNextElementsConnectedBySeqFlow()) {
				getEngineProcessor().addToBufferQueue(element);
			}
		}
	}

	/**
	 * Nodes already waiting in the current queue or the buffer queue are skipped, so a successor
	 * is scheduled only once.
	 */
	protected void addNextElementsConnectedBySeqFlowToQueueOnlyOnce() {
		if (this.getNextElementsConnectedBySeqFlow() != null) {
			for (FlowNode element : this.getNextElementsConnectedBySeqFlow()) {
				if (!getEngineProcessor().isInQueue(element)) {
					getEngineProcessor().addToBufferQueue(element);
				}
			}
		}
	}

	/**
	 * Each message target is queued at most once. Only the message flows of that target which
	 * come from the current element are reported.
	 */
	protected void sendAllMessagesFromCurrentElement() {
		if (this.getNextElementsConnectedByMsgFlow() != null) {
			for (FlowNode element : this.getNextElementsConnectedByMsgFlow()) {
				if (!getEngineProcessor().isInQueue(element)) {
					getEngineProcessor().addToBufferQueue(element);
				}
				// This writes one report row for each matching flow. Two message flows from the
				// current node to the same target therefore give two rows.
				for (Flow flow : element.getInMsgFlow()) {
					if (this.getCurrentElement().equals(flow.getSourceService())) {
						processMessageForReport(flow);
					}
				}
			}
		}
	}

	// add a single element to the queue
	protected void addElementToQueue(FlowNode element) {
		getEngineProcessor().addToBufferQueue(element);
	}

	protected FlowNodeElement getCurrentElementObjectGUI() {
		// The view is looked up by the node's id on the designer's currently shown drawing panel.
		// The cast assumes that view is a FlowNodeElement.
		DiagramElementInstance ei = getEngineProcessor().getSimulatorEngine()
				.getDesigner().getRegistry().getLayout().getDrawingPanelTab()
				.getCurrentDrawingPanel().getElementInstanceById(
						getCurrentElement().getId());
		FlowNodeElement e = (FlowNodeElement) ei.getViewInstance();
		return e;
	}

	/**
	 * This base version does nothing. Overrides call it first and then do their own work. A node
	 * whose behavior never calls currentElementHasBeenExecuted stays in the queue and is run again
	 * on the next pass.
	 */
	protected void moveForward() {
	}

	private void processMessageForReport(Flow flow) {
		// Message row columns are the cpat name, a fixed event label, the flow name, then source
		// and target as lane name and title joined by a colon. A lane "Sales" with title "Send
		// order" gives "Sales:Send order".
		getEngineProcessor().getSimulatorEngine().getMessageReport().addItem(
				getEngineProcessor().getSimulatorEngine().getCpat().getName(),
				"Triggering event", flow.getName(),
				flow.getSourceService().getLane().getName() + ":"
						+ flow.getSourceService().getTitle(),
				flow.getTargetService().getLane().getName() + ":"
						+ flow.getTargetService().getTitle());
	}

	protected abstract void processElementForReport();
}
