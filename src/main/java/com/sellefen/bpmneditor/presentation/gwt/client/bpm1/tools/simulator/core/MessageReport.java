/*
 * Records the messages exchanged during a simulation run and exports them as rows of five columns.
 * The public addItem wraps its values in an inner detail object held in a hash set, and
 * getReportAsObject copies each detail into one row.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpm1.tools.simulator.core;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class MessageReport {
	
	/**
	 * With no equals or hashCode override, the same message added twice stays as two entries.
	 */
	private class MessageReportDetail {
		
		private String cpat; 
		private String from;
		private String to;
		private String event;		
		private String message;
		
		
		public MessageReportDetail(String cpat, String event,
				String message, String from, String to) {
			
			this.cpat = cpat;
			this.event = event;
			this.message = message;
			this.from = from;
			this.to = to;
		}

		public String getCpat() {
			return cpat;
		}

		public String getEvent() {
			return event;
		}
		public String getMessage() {
			return message;
		}
		public String getFrom() {
			return from;
		}
		public String getTo() {
			return to;
		} 
		
	}
	
	
	private Set<MessageReportDetail> report = new HashSet<MessageReportDetail>();
		
	private void addItem (MessageReportDetail detail) {
		report.add(detail);
	}
	
	/**
	 * The parameters are in the same order as the detail constructor's, so they pass straight
	 * through.
	 */
	public void addItem (String cpat, String event, String message, String from, String to) {
		MessageReportDetail detail = new MessageReportDetail(cpat,event,message,from,to);
		addItem(detail);
	}
	
	public Set<MessageReportDetail> getReportAsHashSet() {
		return report;
	}
	
	/**
	 * Rows follow hash set iteration order. The columns are cpat, event, message, from and to, and
	 * an empty report yields zero rows.
	 */
	public Object[][] getReportAsObject () { 

		Iterator<MessageReportDetail> reportIterator =getReportAsHashSet().iterator(); 
		Object report[][] = new  Object[getReportAsHashSet().size()][5];
	
		MessageReportDetail mrd;
		int i=0; 
		
		while (reportIterator.hasNext() ) {
			mrd=reportIterator.next();
			report[i][0]= mrd.getCpat();
			report[i][1]= mrd.getEvent();
			report[i][2]= mrd.getMessage();
			report[i][3]= mrd.getFrom();
			report[i][4]= mrd.getTo();
			i++;
			
		}
		
		
		return report;
		
	}
	
	

}
