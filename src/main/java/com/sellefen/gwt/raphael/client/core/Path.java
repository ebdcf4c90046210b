package com.sellefen.gwt.raphael.client.core;

import com.google.gwt.core.client.JavaScriptObject;

/**
 * An SVG path drawn from its path string and moved to (x, y). Its width and height are those of its
 * box once drawn and cannot be set.
 */
public class Path extends SVGElement {

	private String path;

	public Path(String id, String path, int x, int y) {
		super(id, x, y);
		this.path = path;
	}

	@Override
	protected JavaScriptObject addConcreteJavascriptElementToCanvas() {
		JavaScriptObject jsPath = addPathToCanvas(getCanvas().getJsRef(), path, getX(), getY());
		readSize(jsPath);
		return jsPath;
	}

	protected native JavaScriptObject addPathToCanvas(JavaScriptObject jsCanvas, String path, int x, int y) /*-{
		return jsCanvas.path(path).translate(x, y);
	}-*/;

	private native void readSize(JavaScriptObject jsref) /*-{
		var box = jsref.getBBox();
		this.@com.sellefen.gwt.raphael.client.core.SVGElement::width = Math.round(box.width);
		this.@com.sellefen.gwt.raphael.client.core.SVGElement::height = Math.round(box.height);
	}-*/;

	// x and y still hold the old position here, so the path moves by the difference.
	@Override
	protected native void setJSX(JavaScriptObject jsref, int x) /*-{
		jsref.translate(x - this.@com.sellefen.gwt.raphael.client.core.SVGElement::x, 0);
	}-*/;

	@Override
	protected native void setJSY(JavaScriptObject jsref, int y) /*-{
		jsref.translate(0, y - this.@com.sellefen.gwt.raphael.client.core.SVGElement::y);
	}-*/;

	@Override
	protected void setJSWidth(JavaScriptObject jsref, int width) {
	}

	@Override
	protected void setJSHeight(JavaScriptObject jsref, int height) {
	}
}
