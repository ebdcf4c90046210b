package com.sellefen.gwt.raphael.client.core;

import com.google.gwt.core.client.JavaScriptObject;

/**
 * Rectangle object for the raphael canvas, with an optional corner radius.
 */
public class Rectangle extends SVGElement {

	private int radius;

	/**
	 * The element is not loaded yet, so these setters only store the fields.
	 */
	public Rectangle(String id, int x, int y, int width, int height, int radius) {
		super(id, x, y);
		this.setWidth(width);
		this.setHeight(height);
		// Corner radius handed to Raphael's rect; 0 gives square corners.
		this.radius = radius;
	}

	public int getRadius() {
		return radius;
	}

	@Override
	protected native void setJSX(JavaScriptObject jsref, int x) /*-{
		jsref.attr("x", x);
	}-*/;

	@Override
	protected native void setJSY(JavaScriptObject jsref, int y) /*-{
		jsref.attr("y", y);
	}-*/;

	@Override
	protected JavaScriptObject addConcreteJavascriptElementToCanvas() {

		// Raphael positions rectangles by their top-left corner, unlike circles.
		return addRectToCanvas(this.getCanvas().getJsRef(), getX(), getY(), getWidth(),
				getHeight(), getRadius());
	}

	protected native JavaScriptObject addRectToCanvas(JavaScriptObject jsCanvas, int x, int y,
			int width, int height, int radius) /*-{
		var rect = jsCanvas.rect(x, y, width, height, radius);
		return rect;
	}-*/;

	@Override
	protected native void setJSHeight(JavaScriptObject jsref, int height) /*-{
		jsref.attr("height", height);
	}-*/;

	@Override
	protected native void setJSWidth(JavaScriptObject jsref, int width) /*-{
		jsref.attr("width", width);
	}-*/;
}
