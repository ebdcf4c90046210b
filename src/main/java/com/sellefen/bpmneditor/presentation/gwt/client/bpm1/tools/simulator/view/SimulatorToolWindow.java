/*
 * Shows the running state of a process simulation for one CPat and lets the user pause, resume,
 * restart or cancel it. The constructor builds the widgets, then creates a SimulatorEngine that is
 * handed this window and starts it, and also creates a result window that callers reach through a
 * getter. The engine's state reaches the status label through updateStatus, and the Pause button's
 * own label records whether the engine was last stopped or started. While the window is shown the
 * active drawing panel is masked, and closing the window lifts the mask.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpm1.tools.simulator.view;

import com.sellefen.bpmndiagram.business.domain.to.CPat;
import com.sellefen.bpmneditor.presentation.gwt.client.bpm1.tools.simulator.core.SimulatorEngine;
import com.sellefen.gwt.jquery.client.core.JqueryUI;
import com.sellefen.webdesigner.presentation.gwt.client.designer.Designer;
import com.sellefen.webdesigner.presentation.gwt.client.window.DesignerWindow;
import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.DeferredCommand;
import com.google.gwt.user.client.ui.HTML;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.gwtext.client.core.EventObject;
import com.gwtext.client.widgets.Button;
import com.gwtext.client.widgets.Component;
import com.gwtext.client.widgets.Panel;
import com.gwtext.client.widgets.ProgressBar;
import com.gwtext.client.widgets.event.ButtonListenerAdapter;
import com.gwtext.client.widgets.event.WindowListenerAdapter;
import com.gwtext.client.widgets.form.FieldSet;

public class SimulatorToolWindow extends DesignerWindow {

	private CPat currentCPat;
	private SimulatorWizardWindow simulatorWizardWindow;
	private Panel logPanel;
	private HTML html_execStatus;
	private Panel statusPanel;
	private Panel cpatEventsPanel;

	private Button btn_status;

	private SimulatorEngine simulatorEngine;

	private SimulatorResultWindow simulatorResultWindow;

	public SimulatorToolWindow(Designer designer, SimulatorWizardWindow wizardWindow, CPat cpat) {
		super(designer);
		this.currentCPat = cpat;
		this.simulatorWizardWindow = wizardWindow;
		setWidth(400);
		setAutoHeight(true);
		setTitle("Simulation Tool");
		// Widgets are built before the engine exists, so the status label is already in place if
		// the engine, which receives this window, calls back into it from start.
		initGUI();

		simulatorEngine = new SimulatorEngine(this.currentCPat, this);
		simulatorEngine.start();
		simulatorResultWindow = new SimulatorResultWindow(designer);

		addListener(new WindowListenerAdapter(){
			@Override
			public void onShow(Component component) {
				// Clearing any existing mask first leaves only the simulation mask on the drawing
				// panel.
				getDesigner().getController().unmask();
				getDesigner().getController().maskActiveDrawingPanel("Simulating process...");
				JqueryUI ui = new JqueryUI();
				ui.$(".ext-el-mask-msg").css("top", "0"); //--> override the default style of Gwt-Ext Mask library
				ui.$(".ext-el-mask-msg").css("left", "0"); //--> override the default style of Gwt-Ext Mask library
			}

			@Override
			public void onClose(Panel panel) {
				getDesigner().getController().unmaskActiveDrawingPanel();
			}
		});
	}

	public SimulatorWizardWindow getSimulatorWizardWindow() {
		return simulatorWizardWindow;
	}

	private void initGUI() {
		HorizontalPanel hp = new HorizontalPanel();

		//--Status fieldset-----
		statusPanel = new Panel();
		statusPanel.setHeader(false);
		statusPanel.setWidth(290);
		statusPanel.setAutoHeight(true);
		FieldSet statusFieldSet = new FieldSet("Simulation status");

		HTML html_cpatStatus = new HTML("<p style='font-size:12px;'><b>Simulating : </b>" + currentCPat.getName() + "</p>");
		html_execStatus = new HTML("<p style='font-size:12px;'><b>Simulation status: </b><span style='color:green;'>Running...</span></p>");

		statusFieldSet.add(html_cpatStatus);
		statusFieldSet.add(html_execStatus);

		logPanel = new Panel();
		logPanel.setHeader(false);
		// Hidden at first; it holds a fixed exclusive-gateway notice and is reachable through
		// getLogPanel for whoever needs to reveal it.
		logPanel.setVisible(false);

		HTML html_explain = new HTML("<p style='font-size:12px;color:red;'> The simulator engine reached an exclusive gateway and is waiting for a decision</p>"); 
		HTML html_gatewayName = new HTML("<p style='font-size:12px;'><b>Gateway name : </b>Close meeting decision</p>");

		logPanel.add(html_explain);
		logPanel.add(html_gatewayName);
		statusFieldSet.add(logPanel);

		statusPanel.add(statusFieldSet);

		//--OverAll progress bar--
		ProgressBar pbar1 = new ProgressBar();
		pbar1.setWidth(287);
		pbar1.setText("Overall simulation progress");

		//--Other fieldset--------

		FieldSet fieldSet = new FieldSet("Options");
		btn_status = new Button("Pause");
		Button btn_cancel = new Button("Cancel");
		Button btn_restart = new Button("Restart");

		btn_restart.addListener(new ButtonListenerAdapter(){
			@Override
			public void onClick(Button button, EventObject e) {	
				// The replacement window is deferred until this click has been handled, so the
				// current engine is stopped and this window closed and removed before the new
				// window's constructor starts a fresh engine for the same CPat and wizard window.
				DeferredCommand.addCommand(new Command() {
					public void execute() {
						SimulatorToolWindow simulWindow = new SimulatorToolWindow(getDesigner(), getSimulatorWizardWindow(), currentCPat);
						simulWindow.show();
					}
				});

				//Stop the current Simulator Engine
				getSimulatorEngine().stop();
				close();
				removeFromParent();
				super.onClick(button, e);
			}
		});

		btn_status.addListener(new ButtonListenerAdapter(){
			@Override
			public void onClick(Button button, EventObject e) {

				//Toggle between pausing and resuming the simulator engine
				if(button.getText().equals("Pause")){
					button.setText("Continue");
					simulatorEngine.stop();
				} else{
					button.setText("Pause");
					simulatorEngine.start();
				}
				super.onClick(button, e);
			}
		});

		btn_cancel.addListener(new ButtonListenerAdapter(){
			@Override
			public void onClick(Button button, EventObject e) {
				// Cancel stops the engine before closing, whereas a plain close only runs onClose,
				// which lifts the mask.
				getSimulatorEngine().stop();
				close();
				removeFromParent();
			}
		});

		fieldSet.add(btn_status);
		fieldSet.add(btn_restart);
		fieldSet.add(btn_cancel);
		fieldSet.setWidth(80);

		hp.add(statusPanel);
		hp.add(fieldSet);
		add(hp);
	}

	public Panel getStatusPanel() {
		return statusPanel;
	}

	public Panel getLogPanel() {
		return logPanel;
	}

	public Button getBtn_status() {
		return btn_status;
	}

	/**
	 * Running maps to green and Stopped to red; for any other status color stays null. The status
	 * name shown comes from the enum value's text.
	 */
	private void setStatus(SimulatorEngine.SimulatorStatus simulatorStatus) {
		String color = null;
		if(simulatorStatus == SimulatorEngine.SimulatorStatus.Running) {
			color = "green";
		}
		else if(simulatorStatus == SimulatorEngine.SimulatorStatus.Stopped) {
			color = "red";
		}
		html_execStatus.setHTML("<p style='font-size:12px;'><b>Simulation status: </b><span style='color:"+color+"'>" + simulatorStatus + "</span></p>");
	}

	/**
	 * Reads the engine's current status and redraws the label; it is public so the label can be
	 * refreshed from outside after a state change.
	 */
	public void updateStatus() {
		setStatus(getSimulatorEngine().getStatus());
	}

	private SimulatorEngine getSimulatorEngine() {
		return simulatorEngine;
	}

	/**
	 * The result window is created once per tool window in the constructor, so a restart, which
	 * builds a new tool window, also gets a new result window.
	 */
	public SimulatorResultWindow getSimulatorResultWindow() {
		return simulatorResultWindow;
	}
}
