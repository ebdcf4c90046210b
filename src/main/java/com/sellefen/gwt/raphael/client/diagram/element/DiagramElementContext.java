/*
 * Holds an element's remembered state: border and background colours, width and height, and last x
 * and y position. Width and height can be written one at a time or together, but this class offers
 * no getters for them. Every field starts null or zero until set.
 */
package com.sellefen.gwt.raphael.client.diagram.element;

/**
 * What an element was last: its colours before any highlight, its size and its last position, so
 * they can be put back.
 */
public class DiagramElementContext {

	private String borderColor;
	private String backgroundColor;
	private int width;
	private int height;
	private int lastXPosition;
	private int lastYPosition;

	public String getBorderColor() {
		return borderColor;
	}

	public void setBorderColor(String borderColor) {
		this.borderColor = borderColor;
	}

	public String getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(String backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * Stores both values in one call, the same as calling setWidth and then setHeight.
	 */
	public void setSize(int width, int height) {
		setWidth(width);
		setHeight(height);
	}

	public int getLastXPosition() {
		return lastXPosition;
	}

	public void setLastXPosition(int lastXPosition) {
		this.lastXPosition = lastXPosition;
	}

	public int getLastYPosition() {
		return lastYPosition;
	}

	public void setLastYPosition(int lastYPosition) {
		this.lastYPosition = lastYPosition;
	}
}
