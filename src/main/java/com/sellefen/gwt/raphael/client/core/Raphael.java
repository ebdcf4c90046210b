package com.sellefen.gwt.raphael.client.core;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.dom.client.Element;
import com.google.gwt.user.client.ui.AbsolutePanel;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;

/**
 * Wraps one Raphael paper and keeps the list of elements added to it; each element id may be added
 * only once.
 */
public class Raphael extends Widget {

	private ArrayList<SVGElement> svgElements;
	private JavaScriptObject jsRef;
	private AbsolutePanel htmlCanvas;

	/**
	 * You can also initialize Raphael inside an Absolute Panel by using <br>
	 * 
	 * @param ap
	 * @param width
	 * @param height
	 */
	public Raphael(AbsolutePanel ap, int width, int height) {
		this.htmlCanvas = ap;
		// htmlCanvas is set only by this constructor, so getHtmlCanvas returns null for canvases
		// built the other ways.
		this.jsRef = this.raphael(ap.getElement(), width, height);

		this.svgElements = new ArrayList<SVGElement>();

	}

	public Raphael(Element e, int width, int height) {
		this.jsRef = this.raphael(e, width, height);

		this.svgElements = new ArrayList<SVGElement>();

	}

	/**
	 * Initialize the svg Canvas This method use the Raphael (x,y) initializer
	 * <br>
	 * 
	 * @param left
	 *            The X offset of the canvas relative to the HtmlBody
	 * @param top
	 *            The Y offset of the canvas relative to the HtmlBody
	 * @param width
	 *            the width of the canvas
	 * @param height
	 *            the height of the canvas
	 */
	public Raphael(int left, int top, int width, int height) {
		// Uses the page-coordinate form of the Raphael constructor, placing a new paper at left
		// and top.
		this.jsRef = this.raphael(left, top, width, height);
		this.svgElements = new ArrayList<SVGElement>();
	}

	public AbsolutePanel getHtmlCanvas() {
		return htmlCanvas;
	}

	private native JavaScriptObject raphael(int x, int y, int width, int height) /*-{
		var raphael = $wnd.Raphael(x, y, width, height);
		return raphael;
	}-*/;

	private native JavaScriptObject raphael(Element e, int width, int height) /*-{
		var raphael = $wnd.Raphael(e, width, height);
		return raphael;
	}-*/;

	/**
	 * Resizes the paper only; the elements keep their sizes and positions.
	 */
	public native void setSize(int width, int height) /*-{
		this.@com.sellefen.gwt.raphael.client.core.Raphael::jsRef.setSize(width, height);
	}-*/;

	public JavaScriptObject getJsRef() {
		return this.jsRef;
	}

	public void removeElement(SVGElement svgElement) {
		this.svgElements.remove(svgElement);
		// SVGElement.remove drops the element from this list again, which leaves the list
		// unchanged, and detaches its node if loaded.
		svgElement.remove();
	}

	public void addElement(SVGElement svgElement) {
		// contains uses SVGElement.equals, which compares ids, so a different object with an id
		// already present is rejected too.
		if (!(this.svgElements.contains(svgElement))) {
			this.svgElements.add(svgElement);
			// The canvas must be set first, because creating the JavaScript shape reads
			// getCanvas().getJsRef().
			svgElement.setCanvas(this);
			svgElement.addJsElementToCanvas();
		} else {
			throw new IllegalStateException("Cannot add the same element twice in the SVG canvas.");
		}
	}

	/**
	 * Means present in this canvas list by id, not the GWT widget attach state.
	 */
	public boolean isAttached(SVGElement element) {
		return this.svgElements.contains(element);
	}

	/**
	 * Returns the live list; SVGElement.remove edits it directly.
	 */
	public ArrayList<SVGElement> getSvgElements() {
		return svgElements;
	}
}
