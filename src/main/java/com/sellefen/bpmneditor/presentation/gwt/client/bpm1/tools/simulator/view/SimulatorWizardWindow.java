/*
 * Builds and drives a three-step wizard window: the user chooses a triggering event, then a
 * collaboration pattern, then launches a simulation of that pattern. The widgets are rebuilt each
 * time the window is shown. The three step panels sit in a card layout, and the id of the active
 * card decides what the shared Back/Next listener does. The Next button stays disabled until a
 * tree click in the current step enables it. The chosen pattern is kept in a field that the last
 * step hands to the designer controller and to a new SimulatorToolWindow.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpm1.tools.simulator.view;

import com.sellefen.bpmneditor.business.domain.bpmn1.syntaxloader.CPatSyntaxModel;
import com.sellefen.bpmneditor.presentation.gwt.client.bpm1.tools.common.utils.CPatListPanel;
import com.sellefen.bpmneditor.presentation.gwt.client.bpm1.tools.common.utils.EventListPanel;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.syntax.BPMNSyntax;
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
import com.gwtext.client.widgets.Toolbar;
import com.gwtext.client.widgets.ToolbarButton;
import com.gwtext.client.widgets.event.ButtonListenerAdapter;
import com.gwtext.client.widgets.event.WindowListenerAdapter;
import com.gwtext.client.widgets.layout.CardLayout;
import com.gwtext.client.widgets.tree.TreeNode;
import com.gwtext.client.widgets.tree.event.TreePanelListenerAdapter;

public class SimulatorWizardWindow extends DesignerWindow {
	
	/**
	 * Set by a click in the pattern tree of step 2 and read through getSelectedCPat when Simulate
	 * is pressed; it stays null until such a click.
	 */
	private CPatSyntaxModel selectedCPat;
	/**
	 * Created in the deferred command of the last step, after the selected pattern has been loaded
	 * into the designer.
	 */
	private SimulatorToolWindow simulWindow;

	public SimulatorWizardWindow(Designer designer) {
		super(designer);

        this.setWidth(400);
        this.setTitle("Collaboration Pattern Simulation");
        
        // Auto destroy this window
        this.addListener(new WindowListenerAdapter(){
        	
            @Override
            public void onShow(Component component) {
            	// Rebuilds the whole wizard on each show; doLayout then lays out the components
            	// added after the window was rendered.
            	initGUI();
                doLayout();
            }
            
            @Override
            public void onClose(Panel panel) {
            	// Closing destroys the window, whereas the Simulate step only hides it.
            	destroy();
            }
        });
	}


	public void initGUI(){
		//Definition of the main component -  WizardLayout
		
        Panel wizardPanel = new Panel();
        wizardPanel.setHeight(250);
        wizardPanel.setWidth("100%");
        wizardPanel.setLayout(new CardLayout());
        // Card index 0 is the first panel added below, so the wizard opens on step 1.
        wizardPanel.setActiveItem(0);
        wizardPanel.setPaddings(15);
		
        final ToolbarButton nextButton = new ToolbarButton("Next");
        //Forces the user to select something before going to the next step
        nextButton.setDisabled(true);
        
        // Registered before the shared listener, so on each Next click the button is disabled
        // first and the shared listener may then re-enable it, as it does when moving from step 2
        // to step 3; on the other steps the user must click a tree node again to go on.
        nextButton.addListener(new ButtonListenerAdapter(){
        	@Override
        	public void onClick(Button button, EventObject e) {
        		//Forces the user select something before going to the next step
        		nextButton.setDisabled(true);
        	}
        });
        // Behaviour definition of the Back / Next buttons
        // Used to refresh the content of the wizard window
        // Listener common to all the buttons : onClick
        ButtonListenerAdapter listener = new ButtonListenerAdapter(){
        		@Override
        		public void onClick(Button button, EventObject e) {
        			// The action depends on two ids: "move-prev" marks the Back button, any other
        			// id counts as Next, and the active card's id gives the step. Example: Next on
        			// card-2 shows index 2 and turns the button into an enabled "Simulate"; Back
        			// from card-3 returns to index 1 and restores the "Next" label.
        			String btnID = button.getId();
        			CardLayout cardLayout = (CardLayout)wizardPanel.getLayout();
        			String panelID = cardLayout.getActiveItem().getId();
        			if(btnID.equals("move-prev")){
        				if(panelID.equals("card-3")){
        					cardLayout.setActiveItem(1);
        					nextButton.setText("Next");
        				}
        				else{
            				// Back from card-1 or from card-2 lands on step 1 in both cases.
            				cardLayout.setActiveItem(0);
        				}   				
        			}
        			else {
        				if(panelID.equals("card-1")){
        					cardLayout.setActiveItem(1);
        				}
        				else{
        					if(panelID.equals("card-2")){
        						cardLayout.setActiveItem(2);	
        						nextButton.setText("Simulate");
        						nextButton.setDisabled(false);
        					}
        					else{
        						// Next on card-3 launches the simulation; hiding keeps this window
        						// alive (only close destroys it), so the tool window can be given
        						// a reference to it.
        						SimulatorWizardWindow.this.hide();
        						getDesigner().getController().loadDiagram(new BPMNSyntax(), getSelectedCPat());
        	        	    	// The mask stays until the deferred command runs, which happens
        	        	    	// after the current click has been handled and the diagram load
        	        	    	// call has returned.
        	        	    	getDesigner().getController().mask("CPat is loading, please wait ...");
        	        	    					        	    	
	        	    	        DeferredCommand.addCommand(new Command() {
	        	    	            public void execute() {
	        	    	            	
	        	    	            getDesigner().getController().unmask();
	        	            		
	        	    	           
			        		         // The tool window receives this wizard and the same selected
			        		         // pattern that was just loaded into the designer.
			        		         simulWindow = new SimulatorToolWindow( getDesigner(), SimulatorWizardWindow.this, getSelectedCPat() );
			        		         simulWindow.show();
	        	    	            }
	        	    	        });
        					}
        				}
        			}
        		}
		};
        
        // Constructs the toolbar
        Toolbar toolbar = new Toolbar();
        
        ToolbarButton backButton = new ToolbarButton("Back", listener);
        backButton.setId("move-prev");
        // Added after the shared listener, so every Back click leaves Next disabled; returning to
        // step 2 then needs a new pattern click even though selectedCPat still holds the earlier
        // one.
        backButton.addListener(new ButtonListenerAdapter(){
        	@Override
        	public void onClick(Button button, EventObject e) {
        		nextButton.setDisabled(true);
        	}
        });
        toolbar.addButton(backButton);
        
        toolbar.addFill();
        
        nextButton.addListener(listener);
        toolbar.addButton(nextButton);
        
        //Add the toolbar to the body of the wizard window
        wizardPanel.setBottomToolbar(toolbar);
        
        
        //Definition of the different layout of the WizardWindow
        
        //Construct the second panel of the wizard
        //Step 2
        com.gwtext.client.widgets.Panel second = new com.gwtext.client.widgets.Panel();        
        
        HTML step_2 = new HTML("<div style='margin-bottom:20px;'><h1 style='float:left;'>Step 2 of 3:</h1> <p >&nbsp;&nbsp;&nbsp;Select a collaboration pattern</p></div>");
        
        second.add(step_2);
        
        HorizontalPanel hp2 = new HorizontalPanel();
        
       
        
        // Each node is expected to carry its CPatSyntaxModel under the "CPat" attribute; clicking
        // one records it and unlocks Next on step 2.
        CPatListPanel cpp = new CPatListPanel(getDesigner(), new TreePanelListenerAdapter(){
        	@Override
        	public void onClick(TreeNode node, EventObject e) {  
        		CPatSyntaxModel cpat = (CPatSyntaxModel) node.getAttributeAsObject("CPat");
        		selectedCPat = cpat;
        		nextButton.setDisabled(false);

                super.onClick(node, e); 
                
        	}
        	
        } );
        cpp.setWidth(200);
        HTML cpatHTMLTxt = new HTML("<p style='font-size:12px; margin-left:20px;display:block;'>The event you just selected triggered the following collaboration patterns.<br><br> Please, select the collaboration pattern you would like to execute .<p>");
        cpatHTMLTxt.setHorizontalAlignment(HTML.ALIGN_LEFT);
        hp2.add(cpp);
        hp2.add(cpatHTMLTxt);
        second.add(hp2);
             
        second.setBorder(false);
        // The shared listener compares against these card ids, so renaming them breaks navigation.
        second.setId("card-2");
        
        
        //===
        //Construct the first panel of the wizard
        //Step 1
        com.gwtext.client.widgets.Panel first = new com.gwtext.client.widgets.Panel();
        HTML step_1 = new HTML("<div style='margin-bottom:20px;'><h1 style='float:left;'>Step 1 of 3:</h1> <p >&nbsp;&nbsp;&nbsp;Select a triggering event</p></div>");
        first.add(step_1);
        HorizontalPanel hp1 = new HorizontalPanel();
        final EventListPanel elp = new EventListPanel(getDesigner());
        elp.setListener( new TreePanelListenerAdapter(){
        	@Override
        	public void onClick(TreeNode node, EventObject e) {  
        		node.getAttribute("EventId");
        		// Disabling then enabling leaves Next enabled, so any event click lets the user
        		// move on to step 2; the event itself is not stored.
        		nextButton.disable();
        		nextButton.enable();
                super.onClick(node, e); 
                
        	}
        });
        HTML eventListHTMLTxt = new HTML("<p style='font-size:12px; margin-left:20px;display:block;border:1px solid white;'>Select an event in order to trigger a collaboration pattern<p>");
        eventListHTMLTxt.setHorizontalAlignment(HTML.ALIGN_LEFT);
        hp1.add(elp);
        hp1.add(eventListHTMLTxt);
        first.add(hp1);
        
        first.setBorder(false);
        first.setId("card-1");
        //END: Construct the first panel of the wizard
        
        //===
        //Construct the third panel of the wizard
        //Step 3
        com.gwtext.client.widgets.Panel third = new com.gwtext.client.widgets.Panel();
        HTML step_3 = new HTML("<div style='margin-bottom:20px;'><h1 style='float:left;'>Step 3 of 3:</h1> <p >&nbsp;&nbsp;&nbsp;Collaboration pattern simulation</p></div>");
        third.add(step_3);
        HorizontalPanel hp3 = new HorizontalPanel();
        HTML simulHTMLTxt = new HTML("<p style='font-size:12px; margin-left:20px;width:320px;display:block;'>The simulator engine is going to proceed to the execution of the selected collaboration pattern.<br><br> Once the simulation is complete, a report will be generated.<br><br> Click on 'Simulate' to proceed.<p>");
        simulHTMLTxt.setHorizontalAlignment(HTML.ALIGN_LEFT);
        hp3.add(simulHTMLTxt);
        third.add(hp3);
        third.setBorder(false);
        third.setId("card-3");
        //END: Construct the third panel of the wizard
        
        wizardPanel.add(first);
        // The order of adding fixes the card indexes 0, 1 and 2 that the shared listener passes to
        // setActiveItem.
        wizardPanel.add(second);
        wizardPanel.add(third);
        //END: Definition of the different layout of the WizardWindow
        wizardPanel.setBorder(false);
        wizardPanel.setHeader(false);
        this.add(wizardPanel);
        
        
	}
	
	public CPatSyntaxModel getSelectedCPat(){
		return selectedCPat;
	}

}
