/*
 * Builds the editor's menu bar once, in the constructor, and wraps it as the component named
 * mainMenu. Each BPMN 2.0 item hands straight to the definitions controller taken from the editor
 * at build time. The CPat menu is built only when the functionality configuration reports CPAT.
 * When present, its items call the CPat controller or open the simulator wizard. The View menu is
 * added separately by displayViewMenu, which fills it only when the editor fires its load event,
 * reading components from the editor's registry.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.component;

import com.sellefen.bpmneditor.presentation.gwt.client.bpm1.tools.simulator.view.SimulatorWizardWindow;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmn1.cpat.CPatMainController;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmn2.definitions.DefinitionsMainController;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.BPMNEditor;
import com.sellefen.webdesigner.presentation.gwt.client.component.DiagramComponent;
import com.sellefen.webdesigner.presentation.gwt.client.event.DesignerListenerAdapter;
import com.sellefen.webdesigner.presentation.gwt.client.validator.DesignValidationException;
import com.sellefen.webdesigner.presentation.gwt.client.view.DiagramView;
import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.ui.MenuBar;
import com.gwtext.client.widgets.MessageBox;

import java.util.ArrayList;

/**
 * The editor's main menu: the BPMN 2.0 jobs, the CPat jobs when the configuration has CPAT on,
 * and the views of the designer.
 */
public class BPMNEditorMainMenu extends DiagramComponent {

	private BPMNEditor bpmneditor;
	/**
	 * Shared by the constructor and displayViewMenu, so a View menu added later is appended after
	 * the BPMN 2.0 and CPat entries.
	 */
	private MenuBar menuBar = new MenuBar();

	public BPMNEditorMainMenu(final BPMNEditor bpmneditor) {
		super("mainMenu");
		this.bpmneditor = bpmneditor;

		// Fetched once here and captured by every command below, so a controller the editor
		// returns later is not picked up.
		final DefinitionsMainController defsController = bpmneditor.getDefsController();
		MenuBar bpmn2Menu = new MenuBar(true);
		bpmn2Menu.addItem("New BPMN 2.0 diagram", new Command() {
			public void execute() {
				defsController.createNewDefinitionsDiagram();
			}
		});
		bpmn2Menu.addItem("Open example definitions", new Command() {
			public void execute() {
				defsController.loadAvailableDefs();
			}
		});
		bpmn2Menu.addItem("Validate", new Command() {
			public void execute() {
				// Only DesignValidationException is caught, so the success alert appears only when
				// validation returns normally; any other exception leaves the command.
				try {
					defsController.validateCurrentDefinitions();
					MessageBox.alert("Validation", "The diagram is valid.");
				} catch (DesignValidationException e) {
					MessageBox.alert("Validation", e.getMessage());
				}
			}
		});
		bpmn2Menu.addItem("Export BPMN 2.0", new Command() {
			public void execute() {
				defsController.exportDefsToXml();
			}
		});
		bpmn2Menu.addItem("Import BPMN 2.0", new Command() {
			public void execute() {
				defsController.importDefsFromXml();
			}
		});
		bpmn2Menu.addItem("Export XPDL", new Command() {
			public void execute() {
				defsController.exportDefsToXPDL();
			}
		});
		bpmn2Menu.addItem("Import XPDL", new Command() {
			public void execute() {
				defsController.importDefsFromXPDL();
			}
		});
		menuBar.addItem("BPMN 2.0", bpmn2Menu);

		// Checked only while building, so turning CPAT on afterwards adds no CPat menu.
		if (bpmneditor.getConfiguration().getFunctionnalityConfiguration().isCPAT()) {
			final CPatMainController cpatController = bpmneditor.getCpatController();
			MenuBar cpatMenu = new MenuBar(true);
			cpatMenu.addItem("New CPat", new Command() {
				public void execute() {
					cpatController.createNewCPatDiagram();
				}
			});
			cpatMenu.addItem("Load CPat", new Command() {
				public void execute() {
					cpatController.loadAvailableCPats();
				}
			});
			cpatMenu.addItem("Validate CPat", new Command() {
				public void execute() {
					// Unlike the BPMN 2.0 validation, any exception is caught here and its message
					// is shown under an error title.
					try {
						cpatController.validateCurrentCPat();
						MessageBox.alert("Validation", "The CPat is valid.");
					} catch (Exception e) {
						MessageBox.alert("Error in CPat", e.getMessage());
					}
				}
			});
			cpatMenu.addItem("Export CPat to BPEL", new Command() {
				public void execute() {
					cpatController.exportCPatToBpel();
				}
			});
			cpatMenu.addItem("Simulate CPat", new Command() {
				public void execute() {
					// A new wizard window is built on every click.
					new SimulatorWizardWindow(bpmneditor).show();
				}
			});
			menuBar.addItem("CPat", cpatMenu);
		}
		// The wrapped bar is the same object held in menuBar, so items added to it later by
		// displayViewMenu appear in this component.
		setComponent(menuBar);
	}

	/**
	 * Adds the View menu. It lists the views of the registered components once the editor is
	 * loaded, so views of components registered after the menu are offered too.
	 */
	public void displayViewMenu() {
		final MenuBar viewMenu = new MenuBar(true);
		// The View entry appears at once but stays empty until the load event fills it.
		menuBar.addItem("View", viewMenu);
		bpmneditor.addDesignerListener(new DesignerListenerAdapter() {
			public void onLoad() {
				// Collects views already offered, so a view returned by several components gets
				// one item; contains relies on DiagramView equality.
				ArrayList<DiagramView> views = new ArrayList<DiagramView>();
				for (DiagramComponent component : bpmneditor.getRegistry().getComponents()) {
					for (final DiagramView view : component.getViews()) {
						if (!views.contains(view)) {
							views.add(view);
							viewMenu.addItem(view.getName(), new Command() {
								public void execute() {
									// Each command captures its own final view, so a click
									// switches the layout to that exact view.
									bpmneditor.getRegistry().getLayout().setCurrentView(view);
								}
							});
						}
					}
				}
			}
		});
	}
}
