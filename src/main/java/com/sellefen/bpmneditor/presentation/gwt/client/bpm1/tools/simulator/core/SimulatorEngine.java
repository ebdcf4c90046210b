/*
 * Holds the state of one simulation run over a CPat: its status, its step interval, its processor
 * and the three reports that behaviors fill. The constructor creates the processor with a back
 * reference to this engine, and behaviors reach the window and the reports through it. start and
 * stop switch the processor, the status and the window's status button together. A parent engine
 * can be linked and read back.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpm1.tools.simulator.core;

import com.sellefen.bpmndiagram.business.domain.to.CPat;
import com.sellefen.bpmneditor.presentation.gwt.client.bpm1.tools.simulator.view.SimulatorToolWindow;
import com.sellefen.webdesigner.presentation.gwt.client.designer.Designer;

public class SimulatorEngine {

	/**
	 * Each constant passes the same text as both name and description.
	 */
	public enum SimulatorStatus {
		Stopped("Stopped", "Stopped"), Running("Running", "Running"), Completed(
				"Completed", "Completed");
		private String name;
		private String description;

		private SimulatorStatus(String name, String description) {
			this.name = name;
			this.description = description;
		}
	}

	/**
	 * Defaults to 1000, can be changed at any time through setInterval and is read back through
	 * getInterval.
	 */
	private int interval = 1000;
	
	private SimulatorStatus status;
	private EngineProcessor engineProcessor;
	private SimulatorEngine parentSimulatorEngine;
	private CPat cpat;
	
	private ActivityReport activityReport;
	private GatewayReport gatewayReport;
	private MessageReport messageReport;
	
	private Designer designer;
	
	private SimulatorToolWindow simulatorWindow;
	
	
	
	/**
	 * The processor is created after cpat and window are assigned, so its constructor can reach
	 * both, but before status and the reports are set. Every engine starts Stopped with empty
	 * reports.
	 */
	public SimulatorEngine( CPat cpat, SimulatorToolWindow simulatorWindow) {
		
		this.cpat = cpat;
		this.simulatorWindow = simulatorWindow;
		
		engineProcessor = new EngineProcessor(this);
		status = SimulatorStatus.Stopped;
		activityReport = new ActivityReport();
		gatewayReport = new GatewayReport();
		messageReport = new MessageReport();
	}
	

	public CPat getCpat() {
		return cpat;
	}
	
	/**
	 * Reads the designer from the window on every call.
	 */
	protected Designer getDesigner() {
		return simulatorWindow.getDesigner();
	}
	
	public void setParentSimulatorEngine (SimulatorEngine parentSimulatorEngine) {
		this.parentSimulatorEngine = parentSimulatorEngine;
	}
	
	public SimulatorEngine getParentSimulatorEngine(){
		return parentSimulatorEngine;
	}
	
	public SimulatorToolWindow getSimulatorWindow() {
		return simulatorWindow;
	}
	
	public int getInterval() {
		return interval;
	}
	
	public SimulatorStatus getStatus() {
		return status;
	}
	
	/**
	 * The button label names the next action, so a running engine shows Pause. Status is set
	 * before updateStatus so that the window sees Running.
	 */
	public void start(){
		getEngineProcessor().start();
		status = SimulatorStatus.Running;
		getSimulatorWindow().getBtn_status().setText("Pause");
		getSimulatorWindow().updateStatus();
	}
	
	/**
	 * After stopping, the button offers Continue; SubProcessBehavior calls this when it reaches
	 * its element.
	 */
	public void stop(){
		getEngineProcessor().stop();
		status = SimulatorStatus.Stopped;
		getSimulatorWindow().getBtn_status().setText("Continue");
		getSimulatorWindow().updateStatus();
	}
	
	private EngineProcessor getEngineProcessor(){
		return engineProcessor;
	}
	
	protected ActivityReport getActivityReport() {
		return activityReport;
	}
	
	protected GatewayReport getGatewayReport() {
		return gatewayReport;
	}
	
	protected MessageReport getMessageReport() {
		return messageReport;
	}
	
	
	public void setInterval(int interval){
		this.interval = interval;
	}
}
