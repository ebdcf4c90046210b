/*
 * GWT event handler with separate collapse and expand callbacks that both receive a
 * CollapseExpandEvent.
 */
package com.sellefen.webdesigner.presentation.gwt.client.event;

import com.google.gwt.event.shared.EventHandler;

public interface CollapseExpandHandler extends EventHandler {

	public void onCollapse(CollapseExpandEvent event);
	public void onExpand(CollapseExpandEvent event);
}
