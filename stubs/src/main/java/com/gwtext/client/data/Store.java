// Stands in for GWT-Ext (com.gwtext.client.data.Store), on plain GWT.
package com.gwtext.client.data;

import com.gwtext.client.core.SortDir;
import com.gwtext.client.data.event.StoreListenerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The records read from a proxy, kept sorted when a sort is set; listeners hear of changes.
 */
public class Store {

	private MemoryProxy proxy;
	private ArrayReader reader;
	SortState sortState;
	private final List<Record> records = new ArrayList<Record>();
	private final List<StoreListenerAdapter> listeners = new ArrayList<StoreListenerAdapter>();

	protected Store() {
	}

	public Store(MemoryProxy proxy, ArrayReader reader) {
		this.proxy = proxy;
		this.reader = reader;
	}

	public void setDataProxy(MemoryProxy proxy) {
		this.proxy = proxy;
	}

	public void setReader(ArrayReader reader) {
		this.reader = reader;
	}

	/**
	 * Reads the in-memory rows at once and notifies listeners only through onDataChanged. The
	 * GWT-Ext store also fires its load event after loading.
	 */
	public void load() {
		records.clear();
		for (Record record : reader.read(proxy.data)) {
			record.store = this;
			records.add(record);
		}
		sort();
		fireDataChanged();
	}

	public Record[] getRecords() {
		return records.toArray(new Record[records.size()]);
	}

	/**
	 * This stub reports an insert as onDataChanged, whereas the GWT-Ext store fires an add event.
	 */
	public void insert(int index, Record record) {
		record.store = this;
		records.add(index, record);
		fireDataChanged();
	}

	/**
	 * Sorts the records up by this field.
	 */
	public void sort(String field) {
		sortState = new SortState(field, SortDir.ASC);
		sort();
		fireDataChanged();
	}

	public void addStoreListener(StoreListenerAdapter listener) {
		listeners.add(listener);
	}

	private void sort() {
		if (sortState == null) {
			return;
		}
		final String field = sortState.field;
		final int direction = sortState.direction == SortDir.ASC ? 1 : -1;
		Collections.sort(records, new Comparator<Record>() {
			@SuppressWarnings({ "unchecked", "rawtypes" })
			public int compare(Record a, Record b) {
				Comparable x = (Comparable) a.data.get(field);
				Comparable y = (Comparable) b.data.get(field);
				int c = x == null ? (y == null ? 0 : -1) : (y == null ? 1 : x.compareTo(y));
				return c * direction;
			}
		});
	}

	void fireUpdate(Record record) {
		for (StoreListenerAdapter listener : new ArrayList<StoreListenerAdapter>(listeners)) {
			listener.onUpdate(this, record, Record.Operation.EDIT);
		}
	}

	private void fireDataChanged() {
		for (StoreListenerAdapter listener : new ArrayList<StoreListenerAdapter>(listeners)) {
			listener.onDataChanged(this);
		}
	}
}
