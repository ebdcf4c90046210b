/*
 * Collects one row per gateway decision made during a simulation run and turns the collected rows
 * into a two-dimensional array for display. Each call to the public addItem wraps its seven values
 * in an inner detail object and stores it in a hash set. getReportAsObject then copies every
 * stored detail into a row of seven columns.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpm1.tools.simulator.core;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class GatewayReport {
	
	/**
	 * Details keep Object's identity equality and hash code, so two calls with identical values
	 * still give two separate entries in the set.
	 */
	private class GatewayReportDetail {
		
		private String gateway; 
		private String cpat;
		private String participant;
		private String role;
		private String type;		
		private String outseqflow;
		private int order;
		
		
		public GatewayReportDetail(String cpat, String gateway,
				String participant, String role, String type, String outseqflow, int order) {
			
			this.cpat = cpat;
			this.gateway = gateway;
			this.participant = participant;
			this.role = role;
			this.type = type;
			this.outseqflow = outseqflow;
			this.order = order;
		}
		
		public String getCpat() {
			return cpat;
		}
		public String getGateway() {
			return gateway;
		}
		public int getOrder() {
			return order;
		}
		public String getOutseqflow() {
			return outseqflow;
		}
		public String getRole() {
			return role;
		}
		public String getType() {
			return type;
		}
		public String getParticipant() {
			return participant;
		} 
		
	}
	
	
	private Set<GatewayReportDetail> report = new HashSet<GatewayReportDetail>();
		
	private void addItem (GatewayReportDetail detail) {
		report.add(detail);
	}
	
	/**
	 * The arguments are passed to the constructor in the constructor's own parameter order.
	 */
	public void addItem (String gateway, String cpat, String participant, String role, String type, String outseqflow, int order) {
		GatewayReportDetail detail = new GatewayReportDetail( cpat,gateway,participant,role,type,outseqflow,order);
		addItem(detail);
	}
	
	/**
	 * Returns the field itself, so a caller that adds to or removes from this set changes the
	 * report.
	 */
	public Set<GatewayReportDetail> getReportAsHashSet() {
		return report;
	}
	
	/**
	 * Rows come out in the hash set's iteration order, not in insertion order; the order value in
	 * column 6 is the only ordering data kept. The columns are gateway, cpat, participant, role,
	 * type, outseqflow and order. An empty report gives an array with zero rows.
	 */
	public Object[][] getReportAsObject () { 

		Iterator<GatewayReportDetail> reportIterator =getReportAsHashSet().iterator(); 
		Object report[][] = new  Object[getReportAsHashSet().size()][7];
	
		GatewayReportDetail grd;
		int i=0; 
		
		while (reportIterator.hasNext() ) {
			grd=reportIterator.next();
			report[i][0]= grd.getGateway();
			report[i][1]= grd.getCpat();
			report[i][2]= grd.getParticipant();
			report[i][3]= grd.getRole();
			report[i][4]= grd.getType();
			report[i][5]= grd.getOutseqflow();
			// The int is autoboxed to Integer to fit the Object array.
			report[i][6]= grd.getOrder();
			i++;
			
		}
		
		
		return report;
		
	}
	
	

}
