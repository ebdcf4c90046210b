/*
 * Connects a jQuery-wrapped element's DOM mouse events to a list of DiagramElementMouseListener
 * objects. The constructor binds one F callback per event name, eight in all. Each callback walks
 * the shared listener list and invokes the matching no-argument method. The jQuery Event passed to
 * each callback is ignored, so listeners learn only that the event happened, not its coordinates
 * or target.
 */
package com.sellefen.gwt.raphael.client.diagram.event;

import com.sellefen.gwt.jquery.client.core.J4GUI;
import com.google.gwt.user.client.Event;
import com.j4g.client.api.F;

import java.util.ArrayList;

public class DiagramElementMouseListenerBinder {
	
	/**
	 * Kept as the target of the bindings made in the constructor; nothing else in this class reads
	 * it.
	 */
	private J4GUI jqueryObject;
	
	/**
	 * The default constructor.
	 * 
	 * @param jqueryObject The element's jquery object on which to bind the listener.
	 * @param mouseListeners The mouse listeners to bind.
	 */
	public DiagramElementMouseListenerBinder(
			final J4GUI jqueryObject, 
			final ArrayList<DiagramElementMouseListener> mouseListeners) {
	
		this.jqueryObject = jqueryObject;
		
		// The list is captured by reference, so listeners added to it after construction are still
		// called for later events.
		this.jqueryObject.bind("click", new F() {
			@Override
			public void f(Event event) {
				for (DiagramElementMouseListener listener : mouseListeners) {
					listener.onClick();
				}
			}
		});
		
		this.jqueryObject.bind("mousedown", new F() {
			@Override
			public void f(Event event) {
				for (DiagramElementMouseListener listener : mouseListeners) {
					listener.onMouseDown();
				}
			}
		});
		
		// jQuery's mouseenter and mouseleave fire when the pointer crosses this element's own
		// boundary. The mouseover and mouseout bound below also fire as the pointer moves between
		// child elements, so one pointer movement can reach listeners through both pairs.
		this.jqueryObject.bind("mouseenter", new F() {
			@Override
			public void f(Event event) {
				for (DiagramElementMouseListener listener : mouseListeners) {
					listener.onMouseEnter();
				}
			}
		});
		
		this.jqueryObject.bind("mouseleave", new F() {
			@Override
			public void f(Event event) {
				for (DiagramElementMouseListener listener : mouseListeners) {
					listener.onMouseLeave();
				}
			}
		});
		
		this.jqueryObject.bind("mousemove", new F() {
			@Override
			public void f(Event event) {
				for (DiagramElementMouseListener listener : mouseListeners) {
					listener.onMouseMove();
				}
			}
		});
		
		this.jqueryObject.bind("mouseout", new F() {
			@Override
			public void f(Event event) {
				for (DiagramElementMouseListener listener : mouseListeners) {
					listener.onMouseOut();
				}
			}
		});
		
		this.jqueryObject.bind("mouseover", new F() {
			@Override
			public void f(Event event) {
				for (DiagramElementMouseListener listener : mouseListeners) {
					listener.onMouseOver();
				}
			}
		});
		
		this.jqueryObject.bind("mouseup", new F() {
			@Override
			public void f(Event event) {
				for (DiagramElementMouseListener listener : mouseListeners) {
					listener.onMouseUp();
				}
			}
		});
	}
}
