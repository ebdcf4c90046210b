// Stands in for GWT-Ext (com.gwtext.client.widgets.grid.GridPanel), on plain GWT widgets.
package com.gwtext.client.widgets.grid;

import com.google.gwt.dom.client.Style.Unit;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.user.client.ui.CheckBox;
import com.google.gwt.user.client.ui.FlexTable;
import com.google.gwt.user.client.ui.HTMLTable;
import com.gwtext.client.core.EventObject;
import com.gwtext.client.data.GroupingStore;
import com.gwtext.client.data.Record;
import com.gwtext.client.data.Store;
import com.gwtext.client.data.event.StoreListenerAdapter;
import com.gwtext.client.widgets.Panel;
import com.gwtext.client.widgets.grid.event.GridRowListenerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A table of the records of a store: a header row of the shown columns, then a row per record
 * (under group headers with a GroupingView). It is drawn again when records are loaded, inserted
 * or sorted; a changed record's row shows its new values. A
 * click on the header of a sortable column sorts the store by it.
 */
public class GridPanel extends Panel {

	final FlexTable table = new FlexTable();
	private Store store;
	private ColumnModel columnModel;
	private CheckboxSelectionModel selectionModel;
	private GridView view = new GridView();
	private boolean stripeRows;
	private String autoExpandColumn;
	private final List<GridRowListenerAdapter> rowListeners = new ArrayList<GridRowListenerAdapter>();
	/** Per table row, the index of its record; -1 for the header and group rows. */
	final List<Integer> rowRecords = new ArrayList<Integer>();
	/** The columns shown, in table order. */
	final List<BaseColumnConfig> shown = new ArrayList<BaseColumnConfig>();

	public GridPanel() {
		addStyleName("x-grid-panel");
		setAutoScroll(true);
		table.setStyleName("x-grid");
		add(table);
		table.addClickHandler(new ClickHandler() {
			public void onClick(ClickEvent event) {
				HTMLTable.Cell cell = table.getCellForEvent(event);
				if (cell != null) {
					cellClicked(cell.getRowIndex(), cell.getCellIndex());
				}
			}
		});
	}

	public void setStore(Store store) {
		this.store = store;
		store.addStoreListener(new StoreListenerAdapter() {
			@Override
			public void onUpdate(Store store, Record record, Record.Operation operation) {
				refreshRow(record);
			}

			@Override
			public void onDataChanged(Store store) {
				render();
			}
		});
		render();
	}

	public Store getStore() {
		return store;
	}

	public void setColumnModel(ColumnModel columnModel) {
		this.columnModel = columnModel;
		render();
	}

	/**
	 * The rows of the records it selects are highlighted.
	 */
	public void setSelectionModel(CheckboxSelectionModel selectionModel) {
		// A row click never selects a row in this stub; rows get the selected style only from the
		// model's selections when the grid is drawn, unlike GWT-Ext, whose checkbox selection
		// model also selects a row when it is clicked.
		this.selectionModel = selectionModel;
	}

	public void setView(GridView view) {
		this.view = view;
		render();
	}

	public void setStripeRows(boolean stripeRows) {
		this.stripeRows = stripeRows;
		render();
	}

	/**
	 * The column of this id takes the width the others leave.
	 */
	public void setAutoExpandColumn(String autoExpandColumn) {
		this.autoExpandColumn = autoExpandColumn;
		render();
	}

	public void addGridRowListener(GridRowListenerAdapter listener) {
		rowListeners.add(listener);
	}

	ColumnModel getColumnModel() {
		return columnModel;
	}

	/**
	 * A cell of a record's row was clicked: column is its index in the column model.
	 */
	void onCellClick(int record, int column) {
	}

	void render() {
		if (store == null || columnModel == null) {
			return;
		}
		table.removeAllRows();
		rowRecords.clear();
		shown.clear();
		boolean fit = view.forceFit;
		for (BaseColumnConfig column : columnModel.columns) {
			if (!column.hidden) {
				int i = shown.size();
				shown.add(column);
				table.setText(0, i, column.header);
				table.getCellFormatter().setStyleName(0, i, "x-grid-hd");
				boolean expand = column instanceof ColumnConfig && autoExpandColumn != null && autoExpandColumn.equals(((ColumnConfig) column).id);
				fit |= expand;
				table.getColumnFormatter().setWidth(i, expand ? "" : column.width + "px");
			}
		}
		rowRecords.add(-1);
		table.setWidth(fit ? "100%" : "");
		table.getElement().getStyle().setMarginRight(view.scrollOffset, Unit.PX);
		Record[] records = store.getRecords();
		String groupField = view instanceof GroupingView && store instanceof GroupingStore ? ((GroupingStore) store).getGroupField() : null;
		if (groupField == null) {
			for (int i = 0; i < records.length; i++) {
				addRow(records, i);
			}
			return;
		}
		Map<String, List<Integer>> groups = new LinkedHashMap<String, List<Integer>>();
		for (int i = 0; i < records.length; i++) {
			String value = records[i].getAsString(groupField);
			if (!groups.containsKey(value)) {
				groups.put(value, new ArrayList<Integer>());
			}
			groups.get(value).add(i);
		}
		for (Map.Entry<String, List<Integer>> group : groups.entrySet()) {
			int row = table.getRowCount();
			rowRecords.add(-1);
			table.setText(row, 0, ((GroupingView) view).groupText(group.getKey(), group.getValue().size()));
			table.getFlexCellFormatter().setColSpan(row, 0, shown.size());
			table.getRowFormatter().setStyleName(row, "x-grid-group-hd");
			for (int index : group.getValue()) {
				addRow(records, index);
			}
		}
	}

	private void addRow(Record[] records, int index) {
		int row = table.getRowCount();
		rowRecords.add(index);
		table.getRowFormatter().setStyleName(row, "x-grid-row");
		if (stripeRows && row % 2 == 0) {
			table.getRowFormatter().addStyleName(row, "x-grid-row-alt");
		}
		if (selectionModel != null && Arrays.asList(selectionModel.getSelections()).contains(records[index])) {
			table.getRowFormatter().addStyleName(row, "x-grid-row-selected");
		}
		for (int i = 0; i < shown.size(); i++) {
			BaseColumnConfig column = shown.get(i);
			if (column instanceof CheckboxColumnConfig) {
				CheckBox box = ((CheckboxColumnConfig) column).selectionModel.checkBox(records[index]);
				box.addValueChangeHandler(new ValueChangeHandler<Boolean>() {
					public void onValueChange(ValueChangeEvent<Boolean> event) {
						render();
					}
				});
				table.setWidget(row, i, box);
			}
		}
		setCells(row, records[index]);
	}

	/**
	 * Shows the record's values again in its row.
	 */
	void refreshRow(Record record) {
		int row = rowRecords.indexOf(Arrays.asList(store.getRecords()).indexOf(record));
		if (row > 0) {
			setCells(row, record);
		}
	}

	private void setCells(int row, Record record) {
		for (int i = 0; i < shown.size(); i++) {
			if (shown.get(i) instanceof ColumnConfig) {
				String text = record.getAsString(((ColumnConfig) shown.get(i)).dataIndex);
				table.setText(row, i, text == null ? "" : text);
			}
		}
	}

	private void cellClicked(int row, int cell) {
		BaseColumnConfig column = shown.get(cell);
		int record = rowRecords.get(row);
		if (row == 0 && column instanceof ColumnConfig) {
			Boolean sortable = ((ColumnConfig) column).sortable;
			if (sortable == null ? columnModel.defaultSortable : sortable) {
				store.sort(((ColumnConfig) column).dataIndex);
			}
		} else if (record >= 0) {
			for (GridRowListenerAdapter listener : new ArrayList<GridRowListenerAdapter>(rowListeners)) {
				// Listeners get a newly made EventObject rather than one for this click, unlike
				// GWT-Ext, where the object passed wraps the browser event.
				listener.onRowClick(this, record, new EventObject());
			}
			onCellClick(record, Arrays.asList(columnModel.columns).indexOf(column));
		}
	}
}
