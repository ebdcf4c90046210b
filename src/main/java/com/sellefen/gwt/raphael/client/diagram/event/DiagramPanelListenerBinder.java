package com.sellefen.gwt.raphael.client.diagram.event;

import com.google.gwt.user.client.Event;
import com.j4g.client.api.F;
import com.sellefen.gwt.jquery.client.ui.handler.adapter.SelectableHandlerAdapter;
import com.sellefen.gwt.raphael.client.diagram.DiagramPanel;

/**
 * Makes the panel's overlay selectable with a lasso and forwards the selection events and clicks to
 * the panel listeners. When a selection stops, the panel takes the lassoed elements as its
 * selection.
 */
public class DiagramPanelListenerBinder {

	private DiagramPanel panel;

	/**
	 * Calls the panel listener method of the event it is named after.
	 */
	private class Fire extends F {

		private String name;

		Fire(String name) {
			this.name = name;
		}

		@Override
		public void f(Event event) {
			for (DiagramPanelListener listener : panel.getPanelListeners()) {
				switch (name) {
				case "start": listener.onSelectStart(); break;
				case "selecting": listener.onSelecting(); break;
				case "selected": listener.onSelected(); break;
				case "unselecting": listener.onUnselecting(); break;
				case "unselected": listener.onUnselected(); break;
				case "stop": listener.onSelectStop(); break;
				default: listener.onClick();
				}
			}
			if (name.equals("stop")) {
				panel.defaultSelectableStopFunction();
			}
		}
	}

	public DiagramPanelListenerBinder(DiagramPanel panel) {
		this.panel = panel;
		panel.getJqueryObject().selectable(new SelectableHandlerAdapter() {
			public F start() { return new Fire("start"); }
			public F selecting() { return new Fire("selecting"); }
			public F selected() { return new Fire("selected"); }
			public F unselecting() { return new Fire("unselecting"); }
			public F unselected() { return new Fire("unselected"); }
			public F stop() { return new Fire("stop"); }
		});
		panel.getJqueryObject().bind("click", new Fire("click"));
	}
}
