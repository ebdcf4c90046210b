/*
 * Declares operations for a drawn shape: removal, visibility, attributes, rotation, translation,
 * scaling, animation, stacking order and size.
 */
package com.sellefen.gwt.raphael.client.core;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.json.client.JSONObject;

public interface SVGElementInterface {
	
	public void remove();
	public void hide();
	public void show();
	public void attr(String attributeName, String value);
	public String attr(String attributeName);
	public void rotate(int degree, boolean isAbsolute);
	public void rotate(int degree, int cx, int cy);
	public void translate(int dx, int dy);
	public void scale(double Xtimes, double Ytimes);
	public void scale(double Xtimes, double Ytimes, double centerX, double centerY);
	public void animate(JavaScriptObject newAttrs, int ms);
	/**
	 * Unlike animate, the new attributes come as a JSONObject, alongside another element given as
	 * a raw JavaScript object.
	 */
	public void animateWith(JavaScriptObject element, JSONObject newAttrs, int ms);
	public void toFront();
	public void toBack();
	/**
	 * The other element is given as its raw JavaScript object, not as a Java wrapper.
	 */
	public void insertBefore(JavaScriptObject element);
	public void insertAfter(JavaScriptObject element);
	/**
	 * Sizes here are doubles, not ints.
	 */
	public double getWidth();
	public double getHeight();

}
