/*
 * GWT handler contract: implementers receive a ComplexElementEvent through onSvgRefresh.
 */
package com.sellefen.gwt.raphael.client.diagram.event;

import com.google.gwt.event.shared.EventHandler;

public interface ComplexElementHandler extends EventHandler {
	
	void onSvgRefresh(ComplexElementEvent event);
}
