/*
 * Executes a task once every message it waits for has arrived, and records the task in the
 * activity report.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpm1.tools.simulator.core;

import com.sellefen.bpmndiagram.business.domain.to.FlowNode;

public class TaskBehavior extends EngineBehavior {

	public TaskBehavior(EngineProcessor engineInstance, FlowNode currentElement) {
		super(engineInstance, currentElement);
	}

	@Override
	protected void moveForward() {
		super.moveForward();

		// Only when all messages are in does the task send its own messages, mark itself executed
		// and queue its successors. Otherwise nothing moves on from it, and it is highlighted
		// yellow with the waitingForExecution style.
		if (currentElementReceivedAllMessages()) {
			sendAllMessagesFromCurrentElement();
			currentElementHasBeenExecuted();
			addNextElementsConnectedBySeqFlowToQueue();
		} else {
			getCurrentElementObjectGUI().addStyleName("waitingForExecution");
			getCurrentElementObjectGUI().setBorderColor("yellow");
			getCurrentElementObjectGUI().setBackgroundColor("yellow");
		}

	}

	@Override
	protected void processElementForReport() {
		// Passes the cpat name, a fixed text, the task title, the pool name, the lane name, the
		// type and 0. The element must have a lane with a pool, or the lookup throws.
		getEngineProcessor().getSimulatorEngine()
				.getActivityReport()
				.addItem(
						getEngineProcessor().getSimulatorEngine().getCpat()
								.getName(), " Trigering event",
						getCurrentElement().getTitle(),
						getCurrentElement().getLane().getPool().getName(),
						getCurrentElement().getLane().getName(),
						getCurrentElement().getType().toString(), 0);
	}

	@Override
	protected SimulatorInput initializeSimulatorInput() {
		return null;
	}

}
