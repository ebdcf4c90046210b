/*
 * Makes a DiagramElement a jQuery UI droppable and passes each droppable phase on to the element's
 * drop listeners. The constructor builds a DropHandlerAdapter whose activate, deactivate, drop,
 * out and over methods each return an F callback. When jQuery fires that phase, the callback loops
 * over the listener list and calls the matching method. The dragged element is read from the
 * static DiagramPanel.draggedElement, not from the event, so listeners receive whatever that field
 * holds when the phase fires.
 */
package com.sellefen.gwt.raphael.client.diagram.event;

import com.sellefen.gwt.jquery.client.ui.handler.adapter.DropHandlerAdapter;
import com.sellefen.gwt.raphael.client.diagram.DiagramPanel;
import com.sellefen.gwt.raphael.client.diagram.element.DiagramElement;
import com.google.gwt.user.client.Event;
import com.j4g.client.api.F;

import java.util.ArrayList;

public class DiagramElementDropListenerBinder {

	/**
	 * The drop listeners list.
	 */
	private ArrayList<DiagramElementDropListener> dropListeners;
	
	/**
	 * The droppable element, passed as the first argument to every listener call.
	 */
	private DiagramElement diagramElement;

	
	
	/**
	 * The default constructor.
	 * 
	 * @param element The diagram element to make droppable.
	 */
	public DiagramElementDropListenerBinder(DiagramElement element) {
		
		diagramElement = element;

		// Only the list reference is kept, and the callbacks iterate it each time an event fires.
		// Listeners added later to this same list are therefore notified too.
		this.dropListeners = diagramElement.getDropListeners();
		
		DropHandlerAdapter dropableHandler = new DropHandlerAdapter() {
			
			@Override
			public F activate() {
				F f = new F() {
					@Override
					public void f(Event event) {
						for (DiagramElementDropListener dropListener : dropListeners) {
							dropListener.onActivate(diagramElement);
						}
					}
				};
				return f;
			}

			@Override
			public F deactivate() {
				F f = new F() {
					@Override
					public void f(Event event) {
						for (DiagramElementDropListener dropListener : dropListeners) {
							dropListener.onDeactivate(diagramElement);
						}
					}
				};
				return f;
			}

			@Override
			public F drop() {
				F f = new F() {
					@Override
					public void f(Event event) {
						for (DiagramElementDropListener dropListener : dropListeners) {
							// The jQuery Event argument is ignored here; the dropped element comes
							// from the static DiagramPanel.draggedElement.
							dropListener.onDrop(diagramElement, DiagramPanel.draggedElement);
						}
					}
				};
				return f;
			}

			@Override
			public F out() {
				F f = new F() {
					@Override
					public void f(Event event) {
						for (DiagramElementDropListener dropListener : dropListeners) {
							dropListener.onOut(diagramElement, DiagramPanel.draggedElement);
						}
					}
				};
				return f;
			}

			@Override
			public F over() {
				F f = new F() {
					@Override
					public void f(Event event) {
						for (DiagramElementDropListener dropListener : dropListeners) {
							dropListener.onOver(diagramElement, DiagramPanel.draggedElement);
						}
					}
				};
				return f;
			}
			
		};
		
		// Registration comes last, after all five callbacks are built. Before this call the
		// element is not droppable and no listener is invoked.
		diagramElement.getJqueryObject().droppable(dropableHandler);
	}

}
