/*
 * Gives Java access to one shape's Raphael JavaScript object by forwarding each call to the
 * Raphael method of the same name. The object comes from the owning SVGElement through getJsRef,
 * so it is the one set when that element was added to a canvas. Only remove and appendTo work on
 * the DOM node from node() rather than on the Raphael object, which lets SVGElement take a shape
 * off its paper and later put the same node back.
 */
package com.sellefen.gwt.raphael.client.core.jsniimpl;

import com.sellefen.gwt.raphael.client.core.SVGElement;
import com.sellefen.gwt.raphael.client.core.SVGElementInterface;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.user.client.Element;

/**
 * Reads the owning element's JavaScript object on every call, so the element must have been added
 * to a canvas first.
 */
public class SVGElementJSNIImpl 
implements SVGElementInterface {
	
	/**
	 * Holds the owner instead of its JavaScript object, because the object does not exist yet when
	 * SVGElement's constructor builds this wrapper.
	 */
	private SVGElement svgelement;
	
	public SVGElementJSNIImpl (SVGElement svgelement){
		this.svgelement = svgelement;
	}
	
	/**
	 * Null until the owning element has been added to a canvas.
	 */
	public JavaScriptObject getJsRef(){
		return this.svgelement.getJsref();
	}

	/**
	 * Takes only the DOM node out of its parent; the Raphael object and jsRef stay, so appendTo
	 * can reattach the same node. SVGElement calls this only while loaded, since a detached node
	 * has no parentNode.
	 */
	@Override
	public native void remove()/*-{
		var node = this.@com.sellefen.gwt.raphael.client.core.jsniimpl.SVGElementJSNIImpl::node()();
		node.parentNode.removeChild(node);
	}-*/;

	/**
	 * paper.canvas is the root SVG node of the Raphael paper; appending makes the node its last
	 * child, so it is drawn above shapes added before it.
	 */
	public native void appendTo(JavaScriptObject paper)/*-{
		paper.canvas.appendChild(this.@com.sellefen.gwt.raphael.client.core.jsniimpl.SVGElementJSNIImpl::node()());
	}-*/;

	@Override
	public native void hide() /*-{
		this.@com.sellefen.gwt.raphael.client.core.jsniimpl.SVGElementJSNIImpl::getJsRef()().hide();
	}-*/;

	public native void show() /*-{
		this.@com.sellefen.gwt.raphael.client.core.jsniimpl.SVGElementJSNIImpl::getJsRef()().show();
	}-*/;
	
	public native void scale(double Xtimes, double Ytimes) /*-{
		this.@com.sellefen.gwt.raphael.client.core.jsniimpl.SVGElementJSNIImpl::getJsRef()().scale(Xtimes, Ytimes);
	}-*/;

	@Override
	public native void scale(double Xtimes, double Ytimes, double centerX, double centerY) /*-{
		this.@com.sellefen.gwt.raphael.client.core.jsniimpl.SVGElementJSNIImpl::getJsRef()().scale(Xtimes, Ytimes, centerX, centerY);
	}-*/;

	@Override
	public native void attr(String attributeName, String value) /*-{
		this.@com.sellefen.gwt.raphael.client.core.jsniimpl.SVGElementJSNIImpl::getJsRef()().attr(attributeName, value);
	}-*/;

	@Override
	public native String attr(String attributeName) /*-{
		return this.@com.sellefen.gwt.raphael.client.core.jsniimpl.SVGElementJSNIImpl::getJsRef()().attr(attributeName);
	}-*/;

	@Override
	public native void rotate(int degree, boolean isAbsolute) /*-{
		this.@com.sellefen.gwt.raphael.client.core.jsniimpl.SVGElementJSNIImpl::getJsRef()().rotate(degree, isAbsolute);
	}-*/;

	public native void rotate(int degree, int cx, int cy) /*-{
		this.@com.sellefen.gwt.raphael.client.core.jsniimpl.SVGElementJSNIImpl::getJsRef()().rotate(degree, cx, cy);
	}-*/;

	public native void animate(JavaScriptObject newAttrs, int ms) /*-{
		this.@com.sellefen.gwt.raphael.client.core.jsniimpl.SVGElementJSNIImpl::getJsRef()().animate(newAttrs, ms);
	}-*/;

	/**
	 * The JSONObject is unwrapped to its JavaScript object so Raphael receives a plain attribute
	 * map.
	 */
	@Override
	public native void animateWith(JavaScriptObject element, JSONObject newAttrs, int ms)/*-{
		this.@com.sellefen.gwt.raphael.client.core.jsniimpl.SVGElementJSNIImpl::getJsRef()().animateWith(element, newAttrs.@com.google.gwt.json.client.JSONObject::getJavaScriptObject()(), ms);
	}-*/;

	@Override
	public native void toFront() /*-{
		this.@com.sellefen.gwt.raphael.client.core.jsniimpl.SVGElementJSNIImpl::getJsRef()().toFront();
	}-*/;

	public native void toBack() /*-{
		this.@com.sellefen.gwt.raphael.client.core.jsniimpl.SVGElementJSNIImpl::getJsRef()().toBack();
	}-*/;

	public native void insertBefore(JavaScriptObject element) /*-{
		this.@com.sellefen.gwt.raphael.client.core.jsniimpl.SVGElementJSNIImpl::getJsRef()().insertBefore(element);
	}-*/;

	@Override
	public native void insertAfter(JavaScriptObject element) /*-{
		this.@com.sellefen.gwt.raphael.client.core.jsniimpl.SVGElementJSNIImpl::getJsRef()().insertAfter(element);
	}-*/;

	/**
	 * Measured from the drawn shape's bounding box and returned as a double, unlike
	 * SVGElement.getWidth, which returns the stored int.
	 */
	public native double getWidth() /*-{
		return this.@com.sellefen.gwt.raphael.client.core.jsniimpl.SVGElementJSNIImpl::getJsRef()().getBBox().width;
	}-*/;

	public native double getHeight() /*-{
		return this.@com.sellefen.gwt.raphael.client.core.jsniimpl.SVGElementJSNIImpl::getJsRef()().getBBox().height;
	}-*/;
	
	public native void translate(int dx, int dy) /*-{
		this.@com.sellefen.gwt.raphael.client.core.jsniimpl.SVGElementJSNIImpl::getJsRef()().translate(dx, dy);
	}-*/;
	
	/**
	 * The DOM element behind the Raphael object; SVGElement makes it the widget's element so sunk
	 * click events reach its handlers.
	 */
	public native Element node() /*-{
		var node = this.@com.sellefen.gwt.raphael.client.core.jsniimpl.SVGElementJSNIImpl::getJsRef()().node;
		return node;
	}-*/;
}
