/*
 * Step for flow nodes without a specialised behavior. On each processor pass it marks the node
 * executed and queues every sequence-flow successor, without waiting for other incoming flows. It
 * writes no report rows and has no user input.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpm1.tools.simulator.core;

import com.sellefen.bpmndiagram.business.domain.to.FlowNode;

public class DefaultBehavior extends EngineBehavior {
	// constructor
	public DefaultBehavior(EngineProcessor engineInstance,
			FlowNode currentElement) {
		super(engineInstance, currentElement);
	}

	@Override
	protected void moveForward() {
		super.moveForward();
		currentElementHasBeenExecuted();
		addNextElementsConnectedBySeqFlowToQueue();
	}

	@Override
	protected void processElementForReport() {
		// do nothing
	}

	@Override
	protected SimulatorInput initializeSimulatorInput() {
		return null;
	}
}
