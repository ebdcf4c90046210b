/*
 * Shows the user a choice panel in the simulator's status panel when the simulation reaches a
 * gateway that needs a decision. prompt checks the current element's type and adds either a combo
 * box listing the targets of the outgoing sequence flows or a set of radio buttons. Picking a
 * combo entry sends the chosen target id to the user input handler held by the base class and then
 * removes the panel, so that handler must be set before the user makes a selection.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpm1.tools.simulator.core;

import com.sellefen.bpmndiagram.business.domain.to.Constants;
import com.sellefen.bpmndiagram.business.domain.to.Flow;
import com.sellefen.bpmneditor.presentation.gwt.client.bpm1.tools.simulator.view.SimulatorToolWindow;
import com.sellefen.gwt.jquery.client.core.JqueryUI;
import com.google.gwt.user.client.Event;
import com.gwtext.client.data.Record;
import com.gwtext.client.data.SimpleStore;
import com.gwtext.client.widgets.Component;
import com.gwtext.client.widgets.Panel;
import com.gwtext.client.widgets.form.ComboBox;
import com.gwtext.client.widgets.form.FieldSet;
import com.gwtext.client.widgets.form.Radio;
import com.gwtext.client.widgets.form.event.ComboBoxListenerAdapter;
import com.j4g.client.api.F;

import java.util.Iterator;

public class GatewayInput extends SimulatorInput {

	public GatewayInput(EngineBehavior engineBehavior) {
		super(engineBehavior);
	}

	@Override
	public void onUserInput(Object input) {

		
	}

	@Override
	protected void prompt() {

		final SimulatorToolWindow simulatorToolWindow = getEngineBehavior().getSimulatorWindow();

		
		// Only these two gateway types get a panel; for any other type of current element, prompt
		// adds nothing.
		if (getEngineBehavior().getCurrentElement().getType() == Constants.BPMNObjectType.DataBaseExclusiveGateway) {
			
			simulatorToolWindow.getStatusPanel().add(getExclusiveGatewayUserChoicePanel());

            // Both layouts run after the add so the new panel is sized and drawn inside the window
            // straight away.
            simulatorToolWindow.getStatusPanel().doLayout();
            simulatorToolWindow.doLayout();
		}
		
		if (getEngineBehavior().getCurrentElement().getType() == Constants.BPMNObjectType.EventBasedExclusiveGateway) {
			
			simulatorToolWindow.getStatusPanel().add(getEventExclusiveGatewayUserChoicePanel());

            simulatorToolWindow.getStatusPanel().doLayout();
            simulatorToolWindow.doLayout();
		}

		
	}

	/**
	 * Builds a fieldset with three fixed radio options whose labels do not depend on the current
	 * element's flows.
	 */
	private Component getEventExclusiveGatewayUserChoicePanel() { 
	
		
		Panel gatewayPanel = new Panel();

        FieldSet gatewayFiedlSet = new FieldSet("Event Gateway");
        gatewayFiedlSet.setAutoHeight(true);

        Radio r1 = new Radio("Yes");
        Radio r2 = new Radio("No");
        Radio r3 = new Radio("3 Days");

        gatewayFiedlSet.add(r1);
        gatewayFiedlSet.add(r2);
        gatewayFiedlSet.add(r3);

        gatewayPanel.add(gatewayFiedlSet);

        return gatewayPanel;
	}

	private Panel getExclusiveGatewayUserChoicePanel() { 

		Panel gatewayPanel = new Panel();

        FieldSet gatewayFiedlSet = new FieldSet("Exclusive Gateway");
        gatewayFiedlSet.setAutoHeight(true);

        // Loading fills the store's records from the in-memory array built by
        // getExclusiveGatewaySimpleStore.
        final SimpleStore cbStore =getExclusiveGatewaySimpleStore();
        	
		cbStore.load();
        ComboBox cb = new ComboBox("Switch to");
        cb.setWidth(100);
        // The list shows each target's title, while each record still carries the target id in its
        // flow field.
        cb.setDisplayField("label");
        cb.setStore(cbStore);
        cb.addStyleName("juiComboSelect");
        cb.addListener( new ComboBoxListenerAdapter() {
                public void onRender(Component component) {
                    JqueryUI ui = new JqueryUI();
                    // keep the drop-down list above the simulator window
                    ui.$(".x-form-arrow-trigger").bind("click",new F() {
                        public void f(Event event) {
                            ui.$(".x-combo-list").css("z-index","60000000");
                        }
                    });

                }
        });
        
        // On selection the target id goes to the input handler, not the visible title; for rows
        // [T1, Approve] and [T2, Reject], picking Reject passes "T2". The panel is then removed
        // from the status panel, so the prompt disappears once answered.
        cb.addListener(new ComboBoxListenerAdapter() {
            @Override
            public void onSelect(ComboBox comboBox, Record record, int index) {


            	String cbValue =record.getAsString("flow");
            	getUserInputHandler().onInput(cbValue);
            	getEngineBehavior().getSimulatorWindow().getStatusPanel().remove(gatewayPanel);
                super.onSelect(comboBox, record, index);
            }
        });


        gatewayFiedlSet.add(cb);

        gatewayPanel.add(gatewayFiedlSet);

        return gatewayPanel;
	}

	private SimpleStore getExclusiveGatewaySimpleStore() {
		
		// The array gets one row per outgoing sequence flow and is sized before the loop, so index
		// i stays in bounds. With no outgoing flows the store is empty and there is nothing to
		// choose.
		Object[][] data = new  Object[getEngineBehavior().getCurrentElement().getOutgoingSeqFlow().size()][2];
        
        Iterator<Flow> flowIterator =  getEngineBehavior().getCurrentElement().getOutgoingSeqFlow().iterator();
        int i=0;
        while (flowIterator.hasNext()) {
			Flow flow = flowIterator.next();
        	data[i][0] =flow.getTargetService().getId();
        	data[i][1] =flow.getTargetService().getTitle();
        	i++;
		}
       
        
        // The field names follow the column order of each row: column 0 is read as flow and column
        // 1 as label.
        SimpleStore cbStore = new SimpleStore(new String[] { "flow", "label"},data);
        
		return cbStore;
	}

}
