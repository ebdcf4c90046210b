// Stands in for GWT-Ext (com.gwtext.client.data.GroupingStore), on plain GWT.
package com.gwtext.client.data;

/**
 * A store whose records a grouping view shows in groups of equal values of one field.
 */
public class GroupingStore extends Store {

	private String groupField;

	public GroupingStore() {
	}

	public void setGroupField(String groupField) {
		this.groupField = groupField;
	}

	public String getGroupField() {
		return groupField;
	}

	public void setSortInfo(SortState sortState) {
		this.sortState = sortState;
	}
}
