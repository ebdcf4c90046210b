package com.sellefen.bpmneditor.presentation.gwt.client.bpm1.tools.simulator.core;

import com.sellefen.bpmndiagram.business.domain.to.Constants;
import com.sellefen.bpmndiagram.business.domain.to.FlowNode;
import com.sellefen.bpmndiagram.business.domain.util.CPatHelper;

public class GatewayBehavior extends EngineBehavior {
	/**
	 * The name strings are kept exactly as written, including "MergeAndSplid".
	 */
	public enum GatewayBehaviorType {
		// fields
		Merging("Merging", "Merging"), Splitting("Splitting", "Splitting"), MergeAndSplit(
				"MergeAndSplid", "Merge and Split");

		private String name;
		private String description;

		GatewayBehaviorType(String name, String description) {
			this.name = name;
			this.description = description;
		}
	}

	/**
	 * Null unless the split input handler sets it, because each tick builds a new behavior.
	 */
	private String gatewayChoice;

	// constructor
	public GatewayBehavior(EngineProcessor engineInstance,
			FlowNode currentElement) {
		super(engineInstance, currentElement);
	}

	public void setGatewayChoice(String GatewayChoice) {
		this.gatewayChoice = GatewayChoice;
	}

	public String getGatewayChoice() {
		return this.gatewayChoice;
	}

	// overwriting of the method moveForward()
	@Override
	protected void moveForward() {
		super.moveForward();

		// gateway
		if (this.getCurrentElement().getType() == Constants.BPMNObjectType.DataBaseExclusiveGateway) {

			// When determineGatewayBehavior gives null (for example one flow in and one out), the
			// final else runs and the gateway passes straight through.
			if (determineGatewayBehavior() == GatewayBehaviorType.Merging) {
				this.currentElementHasBeenExecuted();
				this.addNextElementsConnectedBySeqFlowToQueue();

			} else if (determineGatewayBehavior() == GatewayBehaviorType.Splitting
					|| determineGatewayBehavior() == GatewayBehaviorType.MergeAndSplit) {
				waitForChoice();
			} else {
				this.currentElementHasBeenExecuted();
				this.addNextElementsConnectedBySeqFlowToQueue();

			}

		}

		// gateway
		if (this.getCurrentElement().getType() == Constants.BPMNObjectType.ParallelGateway) {

			// Until every sequence-flow predecessor has run, the gateway is not marked executed,
			// so it stays queued and is checked again next tick.
			if (this.allPreviousElementsHaveBeenExecuted()) {
				this.currentElementHasBeenExecuted();
				this.addNextElementsConnectedBySeqFlowToQueueOnlyOnce();
			}

		}

		// gateway
		if (this.getCurrentElement().getType() == Constants.BPMNObjectType.EventBasedExclusiveGateway) {
			waitForChoice();
		}
	}

	/**
	 * Stops the engine until the user picks the successor to take. The handler marks the gateway
	 * executed, queues only the chosen element and restarts the engine.
	 */
	private void waitForChoice() {
		// stop the queue and wait for the input from the user
		this.getSimulatorInput().prompt();
		this.getEngineProcessor().getSimulatorEngine().stop();
		// The handler runs while the timer is stopped. It applies the pending queues
		// itself through refreshQueue and then restarts the engine.
		this.getSimulatorInput().setUserInputHandler(
				new SimulatorInput.UserInputHandler() {

					@Override
					public void onInput(Object input) {
						String elementId = (String) input;

						// obtain a CPatHelper class for manipulation of
						// the cpat
						CPatHelper cpatHelper = new CPatHelper(
								getEngineProcessor().getSimulatorEngine()
										.getCpat());

						// retrieve the flownode which is chosen to fork
						FlowNode elementToFork = cpatHelper
								.getFlowNodeById(elementId);
						// The choice must be set before currentElementHasBeenExecuted,
						// because that call writes the report row that reads it. Only the
						// chosen element is queued, not all successors.
						setGatewayChoice(elementToFork.getTitle());
						// execute the current element
						currentElementHasBeenExecuted();

						// add the element to the queue
						addElementToQueue(elementToFork);

						// refresh the queue
						getEngineProcessor().refreshQueue();

						// reactivate the engine
						getEngineProcessor().getSimulatorEngine()
								.start();
					}
				});
	}

	// automatically determines the gateway behavior
	private GatewayBehaviorType determineGatewayBehavior() {

		// we check if the gateway is a merge gateway
		if (this.getCurrentElement().getInSeqFlow().size() > 1
				&& this.getCurrentElement().getOutgoingSeqFlow().size() == 1) {
			return GatewayBehaviorType.Merging;
		}

		// we check if the gateway is a split gateway
		if (this.getCurrentElement().getInSeqFlow().size() == 1
				&& this.getCurrentElement().getOutgoingSeqFlow().size() > 1) {
			return GatewayBehaviorType.Splitting;
		}

		// we check if the gateway is a merge and split gateway
		if (this.getCurrentElement().getInSeqFlow().size() > 1
				&& this.getCurrentElement().getOutgoingSeqFlow().size() > 1) {
			return GatewayBehaviorType.MergeAndSplit;
		}

		// Covers zero flows on either side and exactly one in with one out.
		return null;
	}

	@Override
	protected SimulatorInput initializeSimulatorInput() {
		return new GatewayInput(this);
	}

	// overwriting of the method processElementForReport()
	@Override
	 protected void processElementForReport() {
		// add the current element to the simulation report
		getEngineProcessor().getSimulatorEngine().getGatewayReport().addItem(
				getCurrentElement().getTitle(),
				getEngineProcessor().getSimulatorEngine().getCpat()
						.getName(),
				getCurrentElement().getLane().getPool().getName(),
				getCurrentElement().getLane().getName(),
				getCurrentElement().getType().toString(),
				getGatewayChoice(), 0);
	}
}
