/*
 * Shows the definitions in a window holding a grid with one checkbox per row, plus a button that
 * loads the ticked rows. Building the window creates its controller first, because the grid's data
 * comes from the controller's model. initGUI then wires the store, the columns and the selection
 * model together. The checkbox selection model is the shared state: the grid fills it as the user
 * ticks rows, and the controller reads it when the button is pressed.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmn2.definitions.loader;

import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.BPMNEditor;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.renderer.DefinitionsSyntaxModel;
import com.sellefen.webdesigner.presentation.gwt.client.window.DesignerWindow;
import com.gwtext.client.core.EventObject;
import com.gwtext.client.core.Position;
import com.gwtext.client.data.ArrayReader;
import com.gwtext.client.data.FieldDef;
import com.gwtext.client.data.MemoryProxy;
import com.gwtext.client.data.RecordDef;
import com.gwtext.client.data.Store;
import com.gwtext.client.data.StringFieldDef;
import com.gwtext.client.widgets.Button;
import com.gwtext.client.widgets.event.ButtonListenerAdapter;
import com.gwtext.client.widgets.form.FormPanel;
import com.gwtext.client.widgets.grid.BaseColumnConfig;
import com.gwtext.client.widgets.grid.CheckboxColumnConfig;
import com.gwtext.client.widgets.grid.CheckboxSelectionModel;
import com.gwtext.client.widgets.grid.ColumnConfig;
import com.gwtext.client.widgets.grid.ColumnModel;
import com.gwtext.client.widgets.grid.GridPanel;
import com.gwtext.client.widgets.grid.GridView;

import java.util.List;

public class DefinitionsLoaderView extends DesignerWindow {
	
	private CheckboxSelectionModel cbSelectionModel;
	private DefinitionsLoaderController controller;
	private Button getSelectedBtn;
	
	public DefinitionsLoaderView(BPMNEditor editor,List<DefinitionsSyntaxModel> defs) {
		super(editor);
		// The controller keeps this view to reach cbSelectionModel later. That field is assigned
		// only in initGUI, so initGUI must run before loadSelectedDefs.
		this.controller = new DefinitionsLoaderController(editor,this,defs);
		initGUI();
	}
	
	public void initGUI() {
		setWidth(630);
		setAutoHeight(true);
		setAutoScroll(true);
		
		FormPanel formPanel = new FormPanel(Position.RIGHT);
		formPanel.setFrame(true);  
        formPanel.setAutoWidth(true);          
        formPanel.setLabelWidth(150);
		
        // Rows come from the model as a two-dimensional string array, one inner array per
        // definition.
        MemoryProxy proxyAct = new MemoryProxy(controller.getDefsModel().getDefsMemoryProxy());  
  
        RecordDef recordDefAct = new RecordDef(  
        		new FieldDef[] {  
                new StringFieldDef("targetNamespace"),
                new StringFieldDef("documentBaseURI"),
                new StringFieldDef("id")                
        });
        
        // The ArrayReader maps each row's positions to these field names in order, so position 0
        // becomes targetNamespace and position 2 becomes id, matching the model's row layout.
        ArrayReader readerAct = new ArrayReader(recordDefAct);
        
  
        final Store storeAct = new Store(proxyAct, readerAct);  
        storeAct.load();  
  
        cbSelectionModel = new CheckboxSelectionModel();
        
        // The checkbox column is built on the same selection model the grid receives below, which
        // is the one the controller reads the ticked rows from.
        BaseColumnConfig[] columns = new BaseColumnConfig[]{
        		   new CheckboxColumnConfig(cbSelectionModel),
        		   new ColumnConfig("TargetNamespace","targetNamespace", 120),
        		   new ColumnConfig("DocumentBaseURI","documentBaseURI", 120),
        		   new ColumnConfig("Id","id", 120)
        };
        
        ColumnModel columnModel = new ColumnModel(columns);  
        GridView gv = new GridView();  
        gv.setScrollOffset(2);
  
        GridPanel srcGrid = new GridPanel();  
        srcGrid.setStore(storeAct);  
        srcGrid.setAutoHeight(true);  
        srcGrid.setWidth(600);  
        srcGrid.setColumnModel(columnModel);
        srcGrid.setSelectionModel(cbSelectionModel);
        srcGrid.setView(gv);  
		
        formPanel.add(srcGrid);
        this.add(formPanel);
        
        getSelectedBtn = new Button("Get Selected",new ButtonListenerAdapter() {

			@Override
			public void onClick(Button button, EventObject e) {
				
				controller.loadSelectedDefs();
				close();
				destroy();
			}
        	
        });
        
        this.addButton(getSelectedBtn);
		
	}

	public CheckboxSelectionModel getCbSelectionModel() {
		return cbSelectionModel;
	}
	
	public Button getGetSelectedBtn() {
		return getSelectedBtn;
	}
}
