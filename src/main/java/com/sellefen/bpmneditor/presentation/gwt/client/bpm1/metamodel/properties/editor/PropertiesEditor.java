/*
 * Shows a property set's names in a text field and, when the field gains focus, opens a window
 * with an editable name/type grid built from the bound DiagramProperty's current value. Each edit
 * in the grid rebuilds the pending pSet. Ok writes pSet back to the property, while Cancel or
 * closing the window discards it. The field listens for the property's value changes to refresh
 * its text, and removes that listener when unloaded.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpm1.metamodel.properties.editor;

import com.sellefen.bpmndiagram.business.domain.to.Constants;
import com.sellefen.gwt.jquery.client.core.JqueryUI;
import com.sellefen.webdesigner.presentation.gwt.client.designer.DesignerProxyHelper;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;
import com.sellefen.webdesigner.presentation.gwt.client.window.DesignerWindow;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.gwtext.client.core.EventObject;
import com.gwtext.client.data.ArrayReader;
import com.gwtext.client.data.FieldDef;
import com.gwtext.client.data.MemoryProxy;
import com.gwtext.client.data.Record;
import com.gwtext.client.data.RecordDef;
import com.gwtext.client.data.SimpleStore;
import com.gwtext.client.data.Store;
import com.gwtext.client.data.StringFieldDef;
import com.gwtext.client.data.event.StoreListenerAdapter;
import com.gwtext.client.widgets.Button;
import com.gwtext.client.widgets.Component;
import com.gwtext.client.widgets.Panel;
import com.gwtext.client.widgets.Toolbar;
import com.gwtext.client.widgets.ToolbarButton;
import com.gwtext.client.widgets.event.ButtonListenerAdapter;
import com.gwtext.client.widgets.event.WindowListenerAdapter;
import com.gwtext.client.widgets.form.ComboBox;
import com.gwtext.client.widgets.form.Field;
import com.gwtext.client.widgets.form.TextField;
import com.gwtext.client.widgets.form.event.ComboBoxListenerAdapter;
import com.gwtext.client.widgets.form.event.TextFieldListenerAdapter;
import com.gwtext.client.widgets.grid.BaseColumnConfig;
import com.gwtext.client.widgets.grid.ColumnConfig;
import com.gwtext.client.widgets.grid.ColumnModel;
import com.gwtext.client.widgets.grid.EditorGridPanel;
import com.gwtext.client.widgets.grid.GridEditor;
import com.gwtext.client.widgets.grid.GridPanel;
import com.gwtext.client.widgets.grid.event.GridRowListenerAdapter;
import com.gwtext.client.widgets.layout.HorizontalLayout;

/**
 * This is the TextField holding a PropertySet value; focusing it opens
 * a dialog box to edit the properties.
 */
public class PropertiesEditor extends TextField implements ValueChangeHandler<PropertySet>{
	/**
	 * The model value, read when the field is built and each time the dialog opens, and written
	 * only when Ok is clicked.
	 */
	private DiagramProperty<PropertySet> property;
	private HandlerRegistration propertyRegistration;
	private EditorGridPanel grid_attribute;
	private Panel attributePanel;
	/**
	 * Pending value shown and edited in the dialog. It starts as the property's value and is
	 * replaced by a new set whenever a grid record is updated.
	 */
	private PropertySet pSet;
	public PropertiesEditor(DiagramProperty<PropertySet> diagramProperty) {
		this.property = diagramProperty;
		// Kept so that onUnload can detach this field from the property.
		this.propertyRegistration = diagramProperty.addValueChangeHandler(this);
		this.pSet = diagramProperty.getValue();
		// The text is the set's name list, for example "[a, b]".
		setValue(diagramProperty.getValue().toString());
		
		// Focus event : open a dialog box to edit properties
		this.addListener(new TextFieldListenerAdapter() {

			public void onRender(Component component) {
				
			}
			
			@Override
			public void onFocus(Field field) {
				
				// A new window and grid are built on every focus, so no state from an earlier
				// dialog is reused.
				final DesignerWindow win = new DesignerWindow(DesignerProxyHelper.designer);
				win.setTitle("Properties editor");
				win.setAutoHeight(true);
				win.setAutoWidth(true);
				// Resetting here keeps edits from a cancelled dialog out of a later Ok.
				pSet = property.getValue();
				loadPropertiesPanel();
				win.add(attributePanel);
				
				Panel hp = new Panel ();
				hp.setLayout(new HorizontalLayout(10));
				hp.setBorder(false);
				
				Button okBtn = new Button("Ok");
				Button cancelBtn = new Button("Cancel");
				
				hp.add(okBtn);
				hp.add(cancelBtn);
			
				okBtn.addListener(new ButtonListenerAdapter(){
					@Override
					public void onClick(Button button, EventObject e) {
						// If no cell was edited, this writes back the value read when the dialog
						// opened.
						property.setValue(pSet);
						win.destroy();
						win.removeAll();
    				// Ok, Cancel and closing the window each unmask the designer controller before
    				// the dialog ends.
    				DesignerProxyHelper.designer.getController().unmask();
					}
				});
				
				cancelBtn.addListener(new ButtonListenerAdapter(){
					@Override
					public void onClick(Button button, EventObject e) {
						win.destroy();
						win.removeAll();
    				DesignerProxyHelper.designer.getController().unmask();
					}
				});
				
				win.add(hp);
				
				win.show();
					
					// Closing from the window frame takes the same path as Cancel, so pending
					// edits are lost.
					win.addListener(new WindowListenerAdapter(){
							@Override
							public void onClose(Panel panel) {
								win.destroy();
								win.removeAll();
        				DesignerProxyHelper.designer.getController().unmask();
							}
					});
					
			}
			
		});

	}
	
	private void loadPropertiesPanel(){
		// One grid row is made per name/type pair of the current value.
		attributePanel = getAttributeTable(property.getValue().getPropertySetAsNameTypePairArray());
	}
	
	private EditorGridPanel getAttributeTable(String[][] data){
		

		ComboBox typeComboBox = new ComboBox("Select a Type","type");
		// The choices are the descriptions of six data types.
		Store typeStore = new SimpleStore(new String[] { "type" }, new String[][] {
				{ Constants.DataType.String.getDescription() }, 
				{ Constants.DataType.Boolean.getDescription() }, 
				{ Constants.DataType.DateTime.getDescription() },
				{ Constants.DataType.Float.getDescription() },
				{ Constants.DataType.Int.getDescription() },
				{ Constants.DataType.Long.getDescription() } });

		typeStore.load();
		typeComboBox.setStore(typeStore);
		typeComboBox.setDisplayField("type");
		typeComboBox.setMode(ComboBox.LOCAL);
		typeComboBox.setTriggerAction(ComboBox.ALL);
		// Forced selection together with read-only input limits the type cell to one of the listed
		// entries.
		typeComboBox.setForceSelection(true);
		typeComboBox.setValueField("type");
		typeComboBox.setReadOnly(true);


		// keep the drop-down list above the editor window
		typeComboBox.addListener(new ComboBoxListenerAdapter(){
			public void onShow(Component component) {
				JqueryUI jui = new JqueryUI();
				jui.$(".x-combo-list").css("z-index","60000000");
			}
			public void onFocus(Field field) {
				JqueryUI jui = new JqueryUI();
				jui.$(".x-combo-list").css("z-index","60000000");
			}
		});

		// Field order matches the pair arrays: index 0 is the name and index 1 is the type.
		final RecordDef recordDefAct = new RecordDef(new FieldDef[] { new StringFieldDef("name"),
				new StringFieldDef("type")});

		// Rows are read straight from the array, so an empty set gives an empty grid.
		MemoryProxy proxyAct = new MemoryProxy(data);

		ArrayReader readerAct = new ArrayReader(recordDefAct);

		final Store storeAct = new Store(proxyAct, readerAct);
		storeAct.load();

		// create column model


		ColumnConfig typeConfig = new ColumnConfig("Type", "type", 80);
		ColumnConfig nameConfig = new ColumnConfig("Name", "name", 80, true,
				null, "name");
		// Name comes first, so column 0 in startEditing is the name cell.
		final BaseColumnConfig[] columns = { nameConfig,	typeConfig};

		nameConfig.setEditor(new GridEditor(new TextField()));
		typeConfig.setEditor(new GridEditor(typeComboBox));
		typeConfig.setWidth(60);

		final ColumnModel columnModel = new ColumnModel(columns);
		columnModel.setDefaultSortable(true);

		// create the editor grid
		final EditorGridPanel grid = new EditorGridPanel();

		Toolbar toolbar = new Toolbar();
		ToolbarButton tbbtn = new ToolbarButton("Add an attribute", new ButtonListenerAdapter(){
			@Override
			public void onClick(Button button, EventObject e) {
				// A new row starts with the name "New attribute" and an empty type.
				Record attr = recordDefAct.createRecord(new Object[]{"New attribute",""});
				// Any open edit is ended before rows shift down, so it is applied to the row it
				// started on.
				grid.stopEditing();
				storeAct.insert(0, attr);

				// Opens the new top row's name cell for typing.
				grid.startEditing(0,0);
			}
		});

		toolbar.addButton(tbbtn);
		grid.setTopToolbar(toolbar);

		grid.setColumnModel(columnModel);
		grid.setStore(storeAct);
		grid.setWidth(300);
		grid.setHeight(300);
		grid.setFrame(true);
		// A single click starts editing a cell.
		grid.setClicksToEdit(1);
		grid.getStore().addStoreListener(new StoreListenerAdapter(){
			// On every record update the whole set is rebuilt from all rows. Because names are map
			// keys, two rows named "a" collapse into one property, and the later row wins.
			public void onUpdate(Store store, Record record, Record.Operation operation) {
				String [][] data = retrieveDataFromGridAsObject(grid.getStore().getRecords());
				pSet = new PropertySet();
				for(String[]d : data){
					Property p = new Property(d[0], Constants.DataType.getDataTypeByString(d[1]));
					pSet.addProperty(p);
				}
				
			}
		});
		grid.addGridRowListener(new GridRowListenerAdapter() {
			@Override
			public void onRowClick(GridPanel grid, int rowIndex,
					EventObject e) {
				super.onRowClick(grid, rowIndex, e);

			}
		});




		setEventAttributeGrid(grid);
		return grid;
		
	}
	
	private void setEventAttributeGrid(EditorGridPanel grid){
		this.grid_attribute = grid;
	}
	
	
	@Override
	protected void onUnload() {
		// Without this removal, the property would keep calling a field that is no longer
		// displayed.
		super.onUnload();
		// Let's remove this handler from the model
		propertyRegistration.removeHandler();
	}

	@Override
	public void onValueChange(ValueChangeEvent<PropertySet> event) {
		// Events from any other source are ignored.
		if(event.getSource().equals(property)){
			setValue(event.getValue().toString());
		}
	}
	
	
	private String[][] retrieveDataFromGridAsObject(Record[] records){
		// An empty store gives a zero-length array, which makes the rebuilt set empty.
		String[][] data = new String[records.length][2];
		int i = 0;
		for(Record record : records){
			data[i][0] = record.getAsString("name");
			data[i][1] = record.getAsString("type");
			i++;
		}
		return data;
	}
}
