package com.sellefen.gwt.raphael.client.core;

import com.sellefen.gwt.raphael.client.core.jsniimpl.SVGElementJSNIImpl;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.HasClickHandlers;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.Event;
import com.google.gwt.user.client.ui.Widget;

/**
 * GWT version of an SVG elements. This is an abstract class that is extended to create
 * an SVG element like a Circle, A rectangle etc..
 */
public abstract class SVGElement 
extends Widget 
implements HasClickHandlers{

	private String id;
	protected int x;
	protected int y;
	protected int width;
	protected int height;
	private Raphael canvas;
	private SVGElementJSNIImpl jsniImpl;

	/**
	 * False until addJsElementToCanvas runs; while false, the setters only store fields and most
	 * drawing calls are skipped.
	 */
	private boolean isLoaded = false;

	private JavaScriptObject jsRef;

	/**
	 * Constructor for an SVGElement
	 * @param id The element's id
	 * @param startposX Initial X position
	 * @param startposY Initial Y position
	 */
	public SVGElement(String id, int startposX, int startposY){
        this.id = id;
        this.x = startposX;
        this.y = startposY;
        this.jsniImpl = new SVGElementJSNIImpl(this);
	    // Clicks must be sunk so that handlers from addClickHandler fire once the drawn node
	    // becomes this widget's element.
	    sinkEvents(Event.ONCLICK);
	}

	/**
	 * Constructor for an SVGElement
	 * @param id The element's id
	 */
	public SVGElement(String id){
		this(id, 0, 0);
	}

	public boolean isLoaded(){
		return this.isLoaded;
	}

	public String getId(){
		return this.id;
	}

	public int getX() {
		return x;
	}


	public int getY() {
		return y;
	}

	/**
	 * Set the leftmost "x" value to the SVG element
	 * @param x The new "x" value 
	 */
	public void setX(int x){
		// Before loading there is no JavaScript object, so only the field is kept;
		// addJsElementToCanvas pushes it to the drawing later.
		if(this.isLoaded)
			this.setJSX(this.getJsref(), x);
		this.x = x;
	}


	/**
	 * Set the upmost "y" value to the SVG element
	 * @param y The new "y" value 
	 */
	public void setY(int y){
		if(this.isLoaded)
			this.setJSY(this.getJsref(), y);
		this.y = y;
	}
	
	public void setWidth(int width){
		
		if(this.isLoaded)
			this.setJSWidth(this.getJsref(), width);
		this.width = width;
	}
	
	public void setHeight(int height){
		if(this.isLoaded)
			this.setJSHeight(this.getJsref(), height);
		this.height = height;
	}


	/**
	 * Used by all subclasses that use the "x" attribute
	 * @param jsRef the JavaScript object
	 * @param x the new "x" value
	 */	
	protected abstract void setJSX(JavaScriptObject jsRef, int x);


	/**
	 * Used by all subclasses that use the "y" attribute
	 * @param jsRef the JavaScript object
	 * @param y the new "y" value
	 */	
	protected abstract void setJSY(JavaScriptObject jsRef, int y);
	
	/**
	 * Used by all subclasses that use the "width" attribute
	 * @param jsRef the JavaScript object
	 * @param width the new "Width" value
	 */	
	protected abstract void setJSWidth(JavaScriptObject jsRef, int width);
	
	/**
	 * Used by all subclasses that use the "height" attribute
	 * @param jsRef the JavaScript object
	 * @param height the new "Height" value
	 */	
	protected abstract void setJSHeight(JavaScriptObject jsRef, int height);

	protected void setJsref(JavaScriptObject jsref){
		this.jsRef = jsref;
	}

	public JavaScriptObject getJsref(){
		return this.jsRef;
	}

	public void setCanvas(Raphael raphael) {
		this.canvas = raphael;

	}

	public Raphael getCanvas() {
		return this.canvas;
	}

	/**
	 * Order matters: the JavaScript object must exist before node() reads it, and isLoaded must be
	 * true before the setters below push the stored x, y, width and height to the drawing.
	 */
	protected void addJsElementToCanvas(){
		if (this.jsRef == null) {
			this.jsRef = this.addConcreteJavascriptElementToCanvas();
			this.setElement(this.getJsniImpl().node());
		} else {
			// Added back after a remove: its own node returns to the paper.
			this.jsniImpl.appendTo(getCanvas().getJsRef());
		}
		this.isLoaded = true;
		setX(getX());
		setY(getY());
		setWidth(getWidth());
		setHeight(getHeight());
		// Marks the widget attached so sunk events are dispatched, although it is never added to a
		// GWT panel.
		onAttach();
		
	}
	
	/**
	 * Detaches the drawn node only when loaded, but always drops this element from its canvas
	 * list, so a canvas must have been set. A second call leaves the node alone.
	 */
	public void remove(){
		if(this.isLoaded) {
			this.jsniImpl.remove();
			this.isLoaded = false;
			onDetach();
		}
		// Remove the element in the canvas
		this.canvas.getSvgElements().remove(this);
	}
	
	public void hide(){
		if(this.isLoaded)
			this.jsniImpl.hide();
	}
	
	public void show(){
		if(this.isLoaded)
			this.jsniImpl.show();
	}
	
	public void scale(double Xtimes, double Ytimes){
		if(this.isLoaded)
			this.jsniImpl.scale(Xtimes, Ytimes);
	}
	
	public void scale(double Xtimes, double Ytimes, double centerX, double centerY){
		if(this.isLoaded)
			this.jsniImpl.scale(Xtimes, Ytimes, centerX, centerY);
	}
	
	public void attr(String attributeName, String value){
		if(this.isLoaded)		
			this.jsniImpl.attr(attributeName, value);
	}
	
	public String attr(String attributeName){
		return this.jsniImpl.attr(attributeName);
	}

	public void animate(JavaScriptObject newAttrs, int ms){
		if(this.isLoaded)
			this.jsniImpl.animate(newAttrs, ms);
	}
	public void rotate(int degree, boolean isAbsolute){
		if(this.isLoaded)
			this.jsniImpl.rotate(degree, isAbsolute);
	}
	
	public void rotate(int degree, int cx, int cy){
		if(this.isLoaded)
			this.jsniImpl.rotate(degree, cx, cy);
	}
	
	public void toBack(){
		if(this.isLoaded)
			this.jsniImpl.toBack();
	}
	
	public void toFront(){
		if(this.isLoaded)
			this.jsniImpl.toFront();
	}
	
	public void translate(int dx, int dy){
		if(this.isLoaded)
			this.jsniImpl.translate(dx, dy);
	}


	/**
	 * Creates the shape on getCanvas()'s paper and returns its JavaScript object; called only
	 * after setCanvas.
	 */
	protected abstract JavaScriptObject addConcreteJavascriptElementToCanvas();

	public HandlerRegistration addClickHandler(ClickHandler handler){
		return this.addHandler(handler, ClickEvent.getType());
	}

	/**
	 * Stored size, not the measured box; SVGElementJSNIImpl.getWidth measures the drawn shape
	 * instead.
	 */
	public int getWidth() {
		return this.width;
	}

	public int getHeight() {
		return this.height;
	}

	@Override
	public boolean equals(Object obj){
		// Equality and hashCode depend only on the id, so two elements with the same id count as
		// one in the canvas list.
		SVGElement elToCompare = (SVGElement)obj;
		if(elToCompare.getId().equals(this.getId()))
			return true;
		else
			return false;
	}

	public SVGElementJSNIImpl getJsniImpl() {
		return jsniImpl;
	}

	@Override
	public int hashCode() {
		return this.getId().hashCode();
	}
}
