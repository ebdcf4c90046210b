/*
 * Shows simulation results in a window with three tabs, Activities, Messages and Gateways, each
 * holding a grouped grid built from one of three Object[][] tables that callers supply through the
 * setters. The whole tab panel is discarded and rebuilt in initGUI on every show, so whatever data
 * was set before a show is what that show displays. Each grid follows the same pipeline: a
 * MemoryProxy over the table, an ArrayReader that maps each row's cells by position onto a
 * RecordDef, a GroupingStore that sorts and groups on load, and a GroupingView that draws one
 * header per group. Only the gateways grid is editable.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpm1.tools.simulator.view;

import com.sellefen.webdesigner.presentation.gwt.client.designer.Designer;
import com.sellefen.webdesigner.presentation.gwt.client.window.DesignerWindow;
import com.gwtext.client.core.SortDir;
import com.gwtext.client.data.ArrayReader;
import com.gwtext.client.data.FieldDef;
import com.gwtext.client.data.GroupingStore;
import com.gwtext.client.data.IntegerFieldDef;
import com.gwtext.client.data.MemoryProxy;
import com.gwtext.client.data.RecordDef;
import com.gwtext.client.data.SimpleStore;
import com.gwtext.client.data.SortState;
import com.gwtext.client.data.StringFieldDef;
import com.gwtext.client.widgets.Component;
import com.gwtext.client.widgets.Panel;
import com.gwtext.client.widgets.TabPanel;
import com.gwtext.client.widgets.event.WindowListenerAdapter;
import com.gwtext.client.widgets.form.ComboBox;
import com.gwtext.client.widgets.grid.ColumnConfig;
import com.gwtext.client.widgets.grid.ColumnModel;
import com.gwtext.client.widgets.grid.EditorGridPanel;
import com.gwtext.client.widgets.grid.GridEditor;
import com.gwtext.client.widgets.grid.GridPanel;
import com.gwtext.client.widgets.grid.GroupingView;

public class SimulatorResultWindow extends DesignerWindow {

	/**
	 * The three tables start as empty arrays, so a show before any setter call yields grids with
	 * no rows. Each inner array is one row, and its cells must follow the field order of the
	 * matching RecordDef.
	 */
	private Object[][] gatewayData = new Object[][] {};
	private Object[][] messageData = new Object[][] {};
	private Object[][] activitiesData = new Object[][] {};

	/**
	 * The tab panel currently attached to the window, kept so the next rebuild can detach it.
	 */
	private TabPanel tabPanel;

	public SimulatorResultWindow(Designer designer) {
		super(designer);
		setWidth(610);
		setTitle("Simulation Result");
		
		// Because the rebuild hangs off onShow, data set through the setters while the window is
		// open only appears after the window is hidden and shown again.
		addListener(new WindowListenerAdapter(){
			@Override
			public void onShow(Component component) {
				//Rebuild the GUI each time the window is shown
				initGUI();
			}
		});
	}

	protected void initGUI () {
		// Without detaching the previous panel, every show would add another full set of tabs
		// under the old one.
		if(tabPanel != null) {
			tabPanel.removeFromParent();
		}
		tabPanel = new TabPanel();
		tabPanel.setResizeTabs(true);
		tabPanel.setMinTabWidth(115);
		tabPanel.setTabWidth(135);
		tabPanel.setEnableTabScroll(true); 
		tabPanel.setWidth(600);
		tabPanel.setHeight(500);

		Panel tab_Activities = new Panel("Activities");
		tab_Activities.setAutoScroll(true);
		tab_Activities.add(getActivitiesGrid());
		tabPanel.add(tab_Activities);

		Panel tab_Messages = new Panel("Messages");
		tab_Messages.setAutoScroll(true);
		tab_Messages.add(getMessagesGrid());
		tabPanel.add(tab_Messages);

		Panel tab_gateways = new Panel("Gateways");
		tab_gateways.setAutoScroll(true);
		tab_gateways.add(getGatewaysGrid());
		tabPanel.add(tab_gateways);

		// Activities, the first tab added, opens selected.
		tabPanel.setActiveTab(0);
		add(tabPanel);
		
		// Lays out again because the tab panel is added to a window that may already be rendered.
		doLayout();
	}

	/**
	 * Builds the message grid: rows are read as [cpat, event, message, from, to], sorted by cpat
	 * ascending and grouped on cpat, so each collaboration pattern gets one header listing its
	 * messages.
	 */
	private GridPanel getMessagesGrid() {
		MemoryProxy proxy = new MemoryProxy(getMessagesData());
		RecordDef recordDef = new RecordDef(
				new FieldDef[] {        
						new StringFieldDef("cpat"),
						new StringFieldDef("event"),
						new StringFieldDef("message"),
						new StringFieldDef("from"),
						new StringFieldDef("to"),
						}
				);
		ArrayReader reader = new ArrayReader(recordDef);
		GroupingStore store = new GroupingStore();
		store.setReader(reader);
		store.setDataProxy(proxy);
		store.setSortInfo(new SortState("cpat", SortDir.ASC));
		store.setGroupField("cpat");
		store.load();

		ColumnConfig eventColConf = new ColumnConfig("Triggering Event", "event", 55);
		eventColConf.setHidden(true);
		// The sixth argument is the column id that setAutoExpandColumn("message") below refers to,
		// so this column takes up any spare width.
		ColumnConfig messageColConf = new ColumnConfig("Message", "message", 65, true, null, "message");
		ColumnConfig fromColConf = new ColumnConfig("From", "from", 65);
		ColumnConfig toColConf = new ColumnConfig("To", "to", 65);

		ColumnConfig[] columns = new ColumnConfig[] { 
				new ColumnConfig("Collaboration Pattern", "cpat", 55, true, null, "cpat"),
				eventColConf,
				messageColConf,
				fromColConf,
				toColConf,
		};
		ColumnModel columnModel = new ColumnModel(columns);

		GridPanel grid = new GridPanel();
		grid.setStore(store);
		grid.setColumnModel(columnModel);
		grid.setFrame(true);
		grid.setStripeRows(true);
		grid.setAutoExpandColumn("message");  

		grid.setTitle("Grid Events");

		GroupingView gridView = new GroupingView();
		gridView.setForceFit(true);  
		// The group header shows the group value followed by a row count, pluralised past one: a
		// group of three rows reads "(3 Items)", a group of one reads "(1 Item)".
		gridView.setGroupTextTpl("{text} ({[values.rs.length]} {[values.rs.length > 1 ?  \"Items\" : \"Item\"]})");
		grid.setView(gridView);
		grid.setFrame(true);
		grid.setHeight(500);
		grid.setWidth(600);
		grid.setCollapsible(false);
		grid.setAnimCollapse(false);
		grid.setHeader(false);

		return grid;
	}

	/**
	 * Builds the activity grid: rows are read as [cpat, event, activity, participant, role, type,
	 * order], and order is an integer field so the ascending sort follows it numerically rather
	 * than as text.
	 */
	private GridPanel getActivitiesGrid() {
		MemoryProxy proxy = new MemoryProxy(getActivitiesData());
		RecordDef recordDef = new RecordDef(
				new FieldDef[] {        
						new StringFieldDef("cpat"),
						new StringFieldDef("event"),
						new StringFieldDef("activity"),
						new StringFieldDef("participant"),
						new StringFieldDef("role"),
						new StringFieldDef("type"),
						new IntegerFieldDef("order"),
						}
				);
		ArrayReader reader = new ArrayReader(recordDef);
		GroupingStore store = new GroupingStore();
		store.setReader(reader);
		store.setDataProxy(proxy);
		store.setSortInfo(new SortState("order", SortDir.ASC));
		// Grouped by triggering event while sorted by order, so activities appear under their
		// event header in order sequence; the event column is hidden below, leaving the group
		// header as the only place the event is shown.
		store.setGroupField("event");
		store.load();

		ColumnConfig orderColConf = new ColumnConfig("Order", "order", 65, true);
		orderColConf.setHidden(true);
		ColumnConfig eventColConf = new ColumnConfig("Triggering Event", "event", 55);
		eventColConf.setHidden(true);
		ColumnConfig typeColConf = new ColumnConfig("Type", "type", 65);
		typeColConf.setHidden(true);

		ColumnConfig[] columns = new ColumnConfig[] { 
				eventColConf,
				new ColumnConfig("Activity", "activity", 45),
				new ColumnConfig("Collaboration Pattern", "cpat", 55, true, null, "cpat"),
				new ColumnConfig("Participant", "participant", 45),
				new ColumnConfig("Role", "role", 45),
				typeColConf,
				orderColConf,
		};
		ColumnModel columnModel = new ColumnModel(columns);

		GridPanel grid = new GridPanel();
		grid.setStore(store);
		grid.setColumnModel(columnModel);
		grid.setFrame(true);
		grid.setStripeRows(true);
		// Refers to the column whose id is cpat, set by the six-argument ColumnConfig below.
		grid.setAutoExpandColumn("cpat");  

		grid.setTitle("Grid Events");
		grid.setHeight(350);

		GroupingView gridView = new GroupingView();
		gridView.setForceFit(true);  
		gridView.setGroupTextTpl("{text} ({[values.rs.length]} {[values.rs.length > 1 ?  \"Items\" : \"Item\"]})");
		grid.setView(gridView);
		grid.setFrame(true);
		grid.setHeight(500);
		grid.setWidth(600);
		grid.setCollapsible(false);
		grid.setAnimCollapse(false);
		grid.setHeader(false);

		return grid;
	}

	/**
	 * Builds the gateway grid, reading rows as [gateway, cpat, participant, role, type,
	 * outseqflow, order] and grouping them by cpat; the collaboration pattern column itself is
	 * hidden, so it is seen only in the group headers. Unlike the other two grids this is an
	 * EditorGridPanel, which the Component return type still covers.
	 */
	private Component getGatewaysGrid () {
		MemoryProxy proxy = new MemoryProxy(getGatewaysData());
		RecordDef recordDef = new RecordDef(
				new FieldDef[] {        
						new StringFieldDef("gateway"),
						new StringFieldDef("cpat"),
						new StringFieldDef("participant"),
						new StringFieldDef("role"),
						new StringFieldDef("type"),
						new StringFieldDef("outseqflow"),
						new IntegerFieldDef("order"),
						}
				);
		ArrayReader reader = new ArrayReader(recordDef);
		GroupingStore store = new GroupingStore();
		store.setReader(reader);
		store.setDataProxy(proxy);
		store.setSortInfo(new SortState("cpat", SortDir.ASC));
		store.setGroupField("cpat");
		store.load();

		ColumnConfig orderColConf = new ColumnConfig("Order", "order", 65, true);
		orderColConf.setHidden(true);
		// Labelled Triggering Event but bound to the gateway field.
		ColumnConfig gatewayColConf = new ColumnConfig("Triggering Event", "gateway", 55);
		ColumnConfig outSeqFlowColConf = new ColumnConfig("Decision", "outseqflow", 65);
		
		//Create a combobox for the decision cell editor
		SimpleStore cbStore = new SimpleStore("lightTypes", new String[]{"flow 1", "flow 2", "flow 3"});
		cbStore.load();
		
		ComboBox cb = new ComboBox();
		cb.setDisplayField("lightTypes");
		cb.setStore(cbStore);
		// Non-editable, so a Decision cell can only take one of the listed values, not free text.
		cb.setEditable(false);		
		outSeqFlowColConf.setEditor(new GridEditor(cb));
		
		ColumnConfig cpatColConf = new ColumnConfig("Collaboration Pattern", "cpat", 55, true, null, "cpat");
		cpatColConf.setHidden(true);

		ColumnConfig[] columns = new ColumnConfig[] { 
				gatewayColConf,
				cpatColConf,
				new ColumnConfig("Participant", "participant", 45),
				new ColumnConfig("Role", "role", 45),
				new ColumnConfig("Type", "type", 65),
				outSeqFlowColConf,
				orderColConf,
		};
		ColumnModel columnModel = new ColumnModel(columns);

		EditorGridPanel grid = new EditorGridPanel();
		grid.setStore(store);
		grid.setColumnModel(columnModel);
		grid.setFrame(true);
		grid.setStripeRows(true);

		grid.setHeight(350);

		GroupingView gridView = new GroupingView();
		gridView.setForceFit(true);  
		gridView.setGroupTextTpl("{text} ({[values.rs.length]} {[values.rs.length > 1 ?  \"Items\" : \"Item\"]})");
		grid.setView(gridView);
		grid.setFrame(true);
		grid.setHeight(500);
		grid.setWidth(600);
		grid.setCollapsible(false);
		grid.setAnimCollapse(false);
		grid.setHeader(false);
		// One click on a Decision cell opens the combo editor.
		grid.setClicksToEdit(1);		
		return grid;
	}

	/**
	 * The setters only store the array; nothing is redrawn until the next show rebuilds the grids.
	 */
	public void setGatewayData(Object[][] gatewayData) {
		this.gatewayData = gatewayData;
	}

	public void setMessageData(Object[][] messageData) {
		this.messageData = messageData;
	}

	public void setActivitiesData(Object[][] activitiesData) {
		this.activitiesData = activitiesData;
	}

	private Object[][] getGatewaysData() {
		return gatewayData;
	}

	private Object[][] getMessagesData() {
		return messageData;
	}

	private Object[][] getActivitiesData() {
		return activitiesData;
	}

}
