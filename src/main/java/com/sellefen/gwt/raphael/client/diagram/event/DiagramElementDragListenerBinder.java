package com.sellefen.gwt.raphael.client.diagram.event;

import com.google.gwt.core.client.Scheduler;
import com.google.gwt.user.client.Event;
import com.j4g.client.api.F;
import com.sellefen.gwt.jquery.client.ui.handler.adapter.DragHandlerAdapter;
import com.sellefen.gwt.raphael.client.diagram.element.DiagramElement;

/**
 * Makes a diagram element draggable and forwards the jQuery UI drag events to its drag listeners.
 * The SVG element follows the div, which jQuery UI moves just after each drag event.
 */
public class DiagramElementDragListenerBinder {

	public DiagramElementDragListenerBinder(final DiagramElement element) {
		element.getJqueryObject().draggable(new DragHandlerAdapter() {

			@Override
			public F start() {
				return new F() {
					@Override
					public void f(Event event) {
						element.fireOnDragStart();
					}
				};
			}

			@Override
			public F drag() {
				return new F() {
					@Override
					public void f(Event event) {
						Scheduler.get().scheduleDeferred(new Scheduler.ScheduledCommand() {
							@Override
							public void execute() {
								element.refreshSVGPosition();
							}
						});
						element.fireOnDrag();
					}
				};
			}

			@Override
			public F stop() {
				return new F() {
					@Override
					public void f(Event event) {
						element.refreshSVGPosition();
						element.fireOnDragStop();
					}
				};
			}
		});
	}
}
