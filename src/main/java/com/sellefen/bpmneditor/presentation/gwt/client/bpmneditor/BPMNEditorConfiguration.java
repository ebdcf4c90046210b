/*
 * Holds the editor's settings in two groups: which layout panels to show and which functions to
 * enable, with every flag true by default. The editor reads the south panel flag when the designer
 * loads and the CPAT flag while building its components. Both groups are inner non-static classes,
 * so a replacement must be created from an existing configuration, for example config.new
 * ViewConfiguration(), before it is passed to its setter.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor;

public class BPMNEditorConfiguration {

	private ViewConfiguration viewConfiguration = new ViewConfiguration();
	private FunctionnalityConfiguration functionnalityConfiguration = new FunctionnalityConfiguration();

	public void setViewConfiguration(ViewConfiguration viewConfiguration) {
		this.viewConfiguration = viewConfiguration;
	}

	public void setFunctionnalityConfiguration(FunctionnalityConfiguration fc) {
		this.functionnalityConfiguration = fc;
	}

	public ViewConfiguration getViewConfiguration() {
		return viewConfiguration;
	}

	public FunctionnalityConfiguration getFunctionnalityConfiguration(){
		return functionnalityConfiguration;
	}

	/**
	 * View configuration
	 * 
	 */
	public class ViewConfiguration {
		
		private boolean displaySouthPanel = true;
		private boolean displayNorthPanel = true;
		private boolean displayWestPanel = true;

		public boolean isDisplayNorthPanel() {
			return displayNorthPanel;
		}

		public boolean isDisplaySouthPanel() {
			return displaySouthPanel;
		}

		public boolean isDisplayWestPanel() {
			return displayWestPanel;
		}

		public void setDisplayNorthPanel(boolean displayNorthPanel) {
			this.displayNorthPanel = displayNorthPanel;
		}

		public void setDisplaySouthPanel(boolean displaySouthPanel) {
			this.displaySouthPanel = displaySouthPanel;
		}

		public void setDisplayWestPanel(boolean displayWestPanel) {
			this.displayWestPanel = displayWestPanel;
		}
	}

	/**
	 * Functionality configuration
	 */
	public class FunctionnalityConfiguration {

		/**
		 * When false, the editor does not register the BPMN 1 drawing panel component.
		 */
		private boolean CPAT = true;

		public void setCPAT(boolean cpat) {
			this.CPAT = cpat;
		}

		public boolean isCPAT() {
			return CPAT;
		}

	}
}
