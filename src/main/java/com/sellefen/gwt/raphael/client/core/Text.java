package com.sellefen.gwt.raphael.client.core;

import com.google.gwt.core.client.JavaScriptObject;

/**
 * A line of text whose box has its top left corner at (x, y). Its width and height are those of
 * the drawn text and cannot be set.
 */
public class Text extends SVGElement {

	private String text;

	public Text(String id, int x, int y, String text) {
		super(id, x, y);
		this.text = text;
	}

	@Override
	protected native JavaScriptObject addConcreteJavascriptElementToCanvas() /*-{
		var jsText = this.@com.sellefen.gwt.raphael.client.core.SVGElement::getCanvas()().@com.sellefen.gwt.raphael.client.core.Raphael::getJsRef()()
				.text(0, 0, this.@com.sellefen.gwt.raphael.client.core.Text::text).attr("text-anchor", "start");
		var box = jsText.getBBox();
		this.@com.sellefen.gwt.raphael.client.core.SVGElement::width = Math.round(box.width);
		this.@com.sellefen.gwt.raphael.client.core.SVGElement::height = Math.round(box.height);
		return jsText;
	}-*/;

	@Override
	protected native void setJSX(JavaScriptObject jsref, int x) /*-{
		jsref.attr("x", x);
	}-*/;

	// Raphael places a text by its middle line.
	@Override
	protected native void setJSY(JavaScriptObject jsref, int y) /*-{
		jsref.attr("y", y + this.@com.sellefen.gwt.raphael.client.core.SVGElement::height / 2);
	}-*/;

	@Override
	protected void setJSWidth(JavaScriptObject jsref, int width) {
	}

	@Override
	protected void setJSHeight(JavaScriptObject jsref, int height) {
	}
}
