package com.sellefen.gwt.raphael.client.core;

import com.google.gwt.core.client.JavaScriptObject;

public class Circle extends SVGElement {

	private int radius;

	/**
	 * A circle's box is its diameter on both sides, so r = 5 gives width and height of 10.
	 */
	public Circle(String id, int x, int y, int r) {
		super(id, x, y);
		this.radius = r;
		this.width = r * 2;
		this.height = r * 2;
	}

	public int getRadius() {
		return radius;
	}

	@Override
	protected JavaScriptObject addConcreteJavascriptElementToCanvas() {

		// Raphael places a circle by its centre; x and y are the top left corner of its box.
		return addCircleToCanvas(this.getCanvas().getJsRef(), this.getX() + this.getRadius(),
				this.getY() + this.getRadius(), this.getRadius());
	}

	protected native JavaScriptObject addCircleToCanvas(JavaScriptObject jsCanvas, int cx, int cy,
			int r) /*-{
		var circle = jsCanvas.circle(cx, cy, r);
		return circle;
	}-*/;

	@Override
	public void setWidth(int width) {
		// Integer division drops the remainder: a width of 11 gives radius 5.
		this.radius = width / 2;
		super.setWidth(width);
	}

	@Override
	public void setHeight(int height) {
		this.radius = height / 2;
		super.setHeight(height);
	}

	@Override
	protected native void setJSHeight(JavaScriptObject jsref, int height) /*-{
		jsref.attr({r: height / 2, cy: this.@com.sellefen.gwt.raphael.client.core.SVGElement::y + height / 2});
	}-*/;

	/**
	 * Also writes the Java width field, which super.setWidth then writes again with the same
	 * value.
	 */
	@Override
	protected native void setJSWidth(JavaScriptObject jsref, int width) /*-{
		jsref.attr({r: width / 2, cx: this.@com.sellefen.gwt.raphael.client.core.SVGElement::x + width / 2});
		this.@com.sellefen.gwt.raphael.client.core.SVGElement::width = width;

	}-*/;

	@Override
	protected native void setJSX(JavaScriptObject jsref, int x) /*-{
		jsref.attr("cx", x + this.@com.sellefen.gwt.raphael.client.core.Circle::radius);
	}-*/;

	@Override
	protected native void setJSY(JavaScriptObject jsref, int y) /*-{
		jsref.attr("cy", y + this.@com.sellefen.gwt.raphael.client.core.Circle::radius);
	}-*/;
}
