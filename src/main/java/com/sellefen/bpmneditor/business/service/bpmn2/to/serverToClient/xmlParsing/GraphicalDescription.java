/*
 * Plain holder for four int coordinates, an x and a y for a right point and a left point, with one
 * getter and setter per field and no checks between them.
 */
package com.sellefen.bpmneditor.business.service.bpmn2.to.serverToClient.xmlParsing;

public class GraphicalDescription {
	
	
	/**
	 * All four fields start at 0 until their setters are called.
	 */
	private int x_right;
	private int x_left;
	private int y_rigth;
	private int y_left;
	
	
	
	

	public int getX_right() {
		return x_right;
	}
	public void setX_right(int x_right) {
		this.x_right = x_right;
	}
	public int getX_left() {
		return x_left;
	}
	public void setX_left(int x_left) {
		this.x_left = x_left;
	}
	public int getY_rigth() {
		return y_rigth;
	}
	public void setY_rigth(int y_rigth) {
		this.y_rigth = y_rigth;
	}
	public int getY_left() {
		return y_left;
	}
	public void setY_left(int y_left) {
		this.y_left = y_left;
	}
	
	
	
}
