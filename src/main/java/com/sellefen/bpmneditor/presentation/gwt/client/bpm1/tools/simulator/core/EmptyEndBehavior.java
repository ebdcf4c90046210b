/*
 * Step for an empty end event. It marks the node executed and stops the simulator engine. It then
 * loads the gateway, activity and message report tables into the results window and shows that
 * window. It writes no report row of its own and needs no user input.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpm1.tools.simulator.core;

import com.sellefen.bpmndiagram.business.domain.to.FlowNode;
import com.sellefen.bpmneditor.presentation.gwt.client.bpm1.tools.simulator.view.SimulatorResultWindow;

public class EmptyEndBehavior extends EngineBehavior {
	// constructor
	public EmptyEndBehavior(EngineProcessor engineInstance,
			FlowNode currentElement) {
		super(engineInstance, currentElement);
	}

	@Override
	protected void moveForward() {
		super.moveForward();
		currentElementHasBeenExecuted();
		
		// stop the process
		getEngineProcessor().getSimulatorEngine().stop();
		
		// retrieve the results window
		SimulatorResultWindow simulatorResultWindow = getEngineProcessor().getSimulatorEngine().getSimulatorWindow()
				.getSimulatorResultWindow();
		
		// update simulation results
		simulatorResultWindow.setGatewayData(getEngineProcessor().getSimulatorEngine().getGatewayReport().getReportAsObject());
		// Each getReportAsObject call builds a new array from the report's current contents, so
		// the window gets a snapshot taken at the moment the end event runs.
		simulatorResultWindow.setActivitiesData(getEngineProcessor().getSimulatorEngine().getActivityReport().getReportAsObject());
		simulatorResultWindow.setMessageData(getEngineProcessor().getSimulatorEngine().getMessageReport().getReportAsObject());
		
		//show the simulator result window
		simulatorResultWindow.show();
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
