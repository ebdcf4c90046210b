/*
 * Binds jQuery UI resize callbacks to a diagram element's listeners. The constructor hands one
 * adapter to resizable. Its start, resize and stop each return a callback. When jQuery UI runs
 * that callback, it calls the matching method on every listener.
 */
package com.sellefen.gwt.raphael.client.diagram.event;

import com.google.gwt.user.client.Event;
import com.j4g.client.api.F;
import com.sellefen.gwt.jquery.client.ui.handler.adapter.ResizableHandlerAdapter;
import com.sellefen.gwt.raphael.client.diagram.element.DiagramElement;

/**
 * Makes a diagram element resizable and forwards the jQuery UI resize events to its resizable
 * listeners, in list order.
 */
public class DiagramElementResizableListenerBinder {

	public DiagramElementResizableListenerBinder(final DiagramElement element) {
		element.getJqueryObject().resizable(new ResizableHandlerAdapter() {

			@Override
			public F start() {
				return new F() {
					@Override
					public void f(Event event) {
						// The list is asked for on each event rather than captured at binding, so
						// it holds whatever listeners the element has at that moment.
						for (DiagramElementResizableListener listener : element.getResizableListerners()) {
							listener.onStart();
						}
					}
				};
			}

			@Override
			public F resize() {
				return new F() {
					@Override
					public void f(Event event) {
						for (DiagramElementResizableListener listener : element.getResizableListerners()) {
							listener.onResize();
						}
					}
				};
			}

			@Override
			public F stop() {
				return new F() {
					@Override
					public void f(Event event) {
						for (DiagramElementResizableListener listener : element.getResizableListerners()) {
							listener.onStop();
						}
					}
				};
			}
		});
	}
}
