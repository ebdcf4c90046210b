/*
 * Moves the simulation through a subprocess element: it queues the next elements, marks the
 * element executed, then stops the engine and hides the simulator window. It asks the user for
 * nothing and adds nothing to the reports.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpm1.tools.simulator.core;

import com.sellefen.bpmndiagram.business.domain.to.FlowNode;
import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.DeferredCommand;

public class SubProcessBehavior extends EngineBehavior {

	public SubProcessBehavior(EngineProcessor engineInstance,
			FlowNode currentElement) {
		super(engineInstance, currentElement);
	}

	@Override
	protected void moveForward() {
		super.moveForward();
	
		// Successors are queued and the element is marked done before the stop, so this step is
		// complete even though the engine halts right after.
		addNextElementsConnectedBySeqFlowToQueue();
		currentElementHasBeenExecuted();
		
		getEngineProcessor().getSimulatorEngine().stop();
		getEngineProcessor().getSimulatorEngine().getSimulatorWindow().hide();
		DeferredCommand.addCommand(new Command() {

			@Override
			public void execute() {

			}
		});
		
	}

	@Override
	protected SimulatorInput initializeSimulatorInput() {
		return null;
	}

	@Override
	protected void processElementForReport() {

	}

}
