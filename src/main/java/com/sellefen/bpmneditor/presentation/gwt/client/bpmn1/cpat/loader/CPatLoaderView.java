/*
 * Builds a window with a checkbox grid of the available CPat patterns and a button that loads the
 * checked ones into the editor. The constructor creates the controller, which owns the row data,
 * and then builds the grid from that data. Clicking the button hands the checked rows to the
 * controller, which queues one deferred load per row, and then the window is closed and destroyed.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmn1.cpat.loader;

import com.sellefen.bpmneditor.business.domain.bpmn1.syntaxloader.CPatSyntaxModel;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.BPMNEditor;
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

/*
 *  Comme toutes les autres fenêtres qui seront ouvertes depuis l'éditeur pour 
 *  l'utilisatation de CPattern, la classe CPatLoaderView hérite de la classe "DesignerWindow"
 **/
public class CPatLoaderView extends DesignerWindow
{
	private CPatLoaderController controller;
	private CheckboxSelectionModel cbSelectionModel;
	private Button getSelectedBtn;
	//----------------------------------------------------------------------------------------
	
	public CPatLoaderView(BPMNEditor bpmneditor, List<CPatSyntaxModel> cpats)
	{
		super(bpmneditor);
		// The controller must exist before initGUI runs, since the grid's data comes from its
		// model. It receives this view while the selection model is still null, which works
		// because it reads selections only on click.
		this.controller = new CPatLoaderController(bpmneditor, this, cpats);
		
		initGUI();
	}
	
	public void initGUI()
	{
		this.setWidth(630);
		this.setAutoHeight(true);
		this.setAutoScroll(true);
		
		FormPanel formPanel = new FormPanel(Position.RIGHT);
		formPanel.setFrame(true);
		formPanel.setAutoWidth(true);
		formPanel.setLabelWidth(150);
		
		// Definition de la source de données :
		MemoryProxy proxyAct = new MemoryProxy(controller.getCPatModel().getCpatsMemoryProxy());
        
		// Field order mirrors the row arrays built by CPatLoaderModel.getCpatsMemoryProxy, so
		// index 0 is name and index 6 is id. The id field has no column, but the controller reads
		// it from each selected record.
		RecordDef recordDefAct = new RecordDef(
	            new FieldDef[]{
	            		new StringFieldDef("name"),
				        new StringFieldDef("tag"),
				        new StringFieldDef("category"),
				        new StringFieldDef("appliArea"),
				        new StringFieldDef("problem"),
				        new StringFieldDef("phase"),
				        new StringFieldDef("id")
	            }
		);
		ArrayReader readerAct = new ArrayReader(recordDefAct);
		Store storeAct = new Store(proxyAct, readerAct);
		// Loads the in-memory rows right away so the grid is filled when first shown.
		storeAct.load();
		
		//Gestion des checkbox pour la selection
        cbSelectionModel = new CheckboxSelectionModel();
		
	 
		//entetes de colonnes de la grille
		BaseColumnConfig[] columns = {
			new CheckboxColumnConfig(cbSelectionModel),
			new ColumnConfig("Name", "name", 80, true, null, "name"),
			new ColumnConfig("Tag", "tag", 80),
			new ColumnConfig("Category","category" ,80 ),
			new ColumnConfig("ApplicationArea", "appliArea",80),
			new ColumnConfig("Problem", "problem",80),
			new ColumnConfig("VOPhase", "phase",80)
		};
		
		//creation du model de colonne (body) en utilisant les configs de colonnes (header)
		ColumnModel columnModel = new ColumnModel(columns);
	 
		//la vue :
		GridView gv=new GridView();
		gv.setScrollOffset(2);
	 
		//creation de la grille avec le store, la vue, le modele de colonnes et le type de selection
		GridPanel srcGrid = new GridPanel();
		srcGrid.setStore(storeAct);
		srcGrid.setAutoHeight(true);
		srcGrid.setWidth(600);
		srcGrid.setColumnModel(columnModel);
		// The same CheckboxSelectionModel backs the checkbox column and the grid, so ticking a box
		// selects the row the controller later reads.
		srcGrid.setSelectionModel(cbSelectionModel);
		srcGrid.setView(gv);
		//*************************************************************************************
		formPanel.add(srcGrid);
		//*************************************************************************************
		
		this.add(formPanel);
		
		//=====================================================================================================
		getSelectedBtn = new Button("Get Selected", new ButtonListenerAdapter()
		{
			@Override
			public void onClick(Button button, EventObject e){
				
				// The selected ids are read synchronously here and the diagram loads are deferred,
				// so closing and destroying the window right after does not lose the selection.
				controller.loadSelectedCPats();
				close();
				destroy();
			}
		});
		this.addButton(getSelectedBtn);
		//=====================================================================================================
	}
	
	public CheckboxSelectionModel getCbSelectionModel() {return cbSelectionModel;}
	public Button getGetSelectedBtn() { return getSelectedBtn;}
	
}
