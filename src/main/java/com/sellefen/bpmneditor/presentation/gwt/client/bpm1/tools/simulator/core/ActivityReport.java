/*
 * Collects simulation report rows and turns them into a table. Each addItem call wraps its values
 * in a detail object, stamps it with a running sequence number and stores it in a set.
 * getReportAsObject copies the set into a rows-by-seven Object array for display.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpm1.tools.simulator.core;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class ActivityReport {
	// fields
	private Set<ActivityReportDetail> report;
	/**
	 * Running sequence number. It starts at 0 and goes up by one on each public addItem call, so
	 * it numbers details in the order they were added.
	 */
	private int activityOrder = 0;

	// constructor
	public ActivityReport() {
		this.report = new HashSet<ActivityReportDetail>();
	}

	/**
	 * This class does not override equals or hashCode, so the set compares details by identity.
	 * Two details with identical values are both kept.
	 */
	private class ActivityReportDetail {
		// fields
		private String cpat;
		private String event;
		private String activity;
		private String participant;
		private String role;
		private String type;
		private int order;

		// constructor
		public ActivityReportDetail(String cpat, String event,
				String activity, String participant, String role, String type,
				int order) {
			this.cpat = cpat;
			this.event = event;
			this.activity = activity;
			this.participant = participant;
			this.role = role;
			this.type = type;
			this.order = order;
		}

		public String getCpat() {
			return this.cpat;
		}

		public String getEvent() {
			return this.event;
		}

		public String getActivity() {
			return this.activity;
		}

		public String getParticipant() {
			return this.participant;
		}

		public String getRole() {
			return this.role;
		}

		public String getType() {
			return this.type;
		}

		public int getOrder() {
			return this.order;
		}
	}

	private void addItem(ActivityReportDetail detail) {
		this.report.add(detail);
	}

	public void addItem(String cpat, String event, String activity,
			String participant, String role, String type, int order) {
		// The detail takes the counter's current value as its order, so the first call gets 0 and
		// the second gets 1. The order argument does not reach the detail.
		ActivityReportDetail detail = new ActivityReportDetail(cpat, event,
				activity, participant, role, type, this.activityOrder);
		this.activityOrder++;
		addItem(detail);
	}

	public Set<ActivityReportDetail> getReportAsHashSet() {
		// Returns the live set, so changes the caller makes show up in this report.
		return this.report;
	}

	public Object[][] getReportAsObject() {
		Iterator<ActivityReportDetail> reportIterator = this
				.getReportAsHashSet().iterator();

		// Each row holds the same seven columns in constructor order, with the sequence number in
		// column 6. Rows follow the set's iteration order, not insertion order, so sort on column
		// 6 to recover call order.
		Object[][] report = new Object[this.getReportAsHashSet().size()][7];

		// we loop through the report array to fill
		int i = 0;
		while (reportIterator.hasNext()) {
			ActivityReportDetail mrd = reportIterator.next();
			report[i][0] = mrd.getCpat();
			report[i][1] = mrd.getEvent();
			report[i][2] = mrd.getActivity();
			report[i][3] = mrd.getParticipant();
			report[i][4] = mrd.getRole();
			report[i][5] = mrd.getType();
			report[i][6] = mrd.getOrder();
			i++;
		}

		return report;
	}
}
