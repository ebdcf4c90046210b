// Stands in for GWT-Ext (com.gwtext.client.widgets.event.PanelListenerAdapter), on plain GWT.
package com.gwtext.client.widgets.event;

import com.gwtext.client.widgets.BoxComponent;
import com.gwtext.client.widgets.Component;
import com.gwtext.client.widgets.Panel;

/**
 * Hears what happens to a panel.
 */
public class PanelListenerAdapter {

	/** Closed by its close button (window, tab) or by close(). */
	public void onClose(Panel panel) {
	}

	public void onCollapse(Panel panel) {
	}

	public void onExpand(Panel panel) {
	}

	/** Given a new width or height; the sizes are those on the page. */
	public void onResize(BoxComponent component, int adjWidth, int adjHeight, int rawWidth, int rawHeight) {
	}

	public void onShow(Component component) {
	}
}
