/*
 * Binds jQuery UI sortable callbacks to a diagram element's listeners. Every callback is a Fire
 * built with the event's name. When it runs, it reads the panel's shared dragged element and calls
 * the matching method on each listener. Only receive, remove, over and out pass that item along.
 */
package com.sellefen.gwt.raphael.client.diagram.event;

import com.google.gwt.user.client.Event;
import com.j4g.client.api.F;
import com.sellefen.gwt.jquery.client.ui.handler.adapter.SortableHandlerAdapter;
import com.sellefen.gwt.raphael.client.diagram.DiagramPanel;
import com.sellefen.gwt.raphael.client.diagram.element.DiagramElement;

/**
 * Makes a diagram element sortable and forwards the jQuery UI sortable events to its sortable
 * listeners. The moved item is the panel's dragged element.
 */
public class DiagramElementSortableListenerBinder {

	/**
	 * Each Fire reads this field, since they are inner instances of this binder.
	 */
	private DiagramElement element;

	/**
	 * Calls the listener method of the sortable event it is named after.
	 */
	private class Fire extends F {

		private String name;

		Fire(String name) {
			this.name = name;
		}

		@Override
		public void f(Event event) {
			// Read once per event, before the loop, so all listeners of that event get the same
			// item.
			DiagramElement item = DiagramPanel.draggedElement;
			for (DiagramElementSortableListener listener : element.getSortableListerners()) {
				switch (name) {
				case "start": listener.onStart(element); break;
				case "sort": listener.onSort(element); break;
				case "change": listener.onChange(element); break;
				case "beforeStop": listener.onBeforeStop(element); break;
				case "stop": listener.onStop(element); break;
				case "update": listener.onUpdate(element); break;
				case "receive": listener.onReceive(element, item); break;
				case "remove": listener.onRemove(element, item); break;
				case "over": listener.onOver(element, item); break;
				case "out": listener.onOut(element, item); break;
				case "activate": listener.onActivate(element); break;
				// Any name not matched above lands here. Only "deactivate" is passed this way, so
				// an unmatched name would also reach onDeactivate.
				default: listener.onDeactivate(element);
				}
			}
		}
	}

	public DiagramElementSortableListenerBinder(DiagramElement element) {
		this.element = element;
		// The names given to Fire must match the switch cases exactly.
		element.getJqueryObject().sortable(new SortableHandlerAdapter() {
			public F start() { return new Fire("start"); }
			public F sort() { return new Fire("sort"); }
			public F change() { return new Fire("change"); }
			public F beforeStop() { return new Fire("beforeStop"); }
			public F stop() { return new Fire("stop"); }
			public F update() { return new Fire("update"); }
			public F receive() { return new Fire("receive"); }
			public F remove() { return new Fire("remove"); }
			public F over() { return new Fire("over"); }
			public F out() { return new Fire("out"); }
			public F activate() { return new Fire("activate"); }
			public F deactivate() { return new Fire("deactivate"); }
		});
	}
}
