/*
 * Gives a no-op body to every DiagramConnectorListener callback, so a subclass overrides only the
 * connector events it needs, such as onConnected or onRemove. The class is not abstract, so it can
 * also be created directly as a listener that ignores all events.
 */
package com.sellefen.gwt.raphael.client.diagram.event;

import com.sellefen.gwt.raphael.client.diagram.connector.Connectable;
import com.sellefen.gwt.raphael.client.diagram.connector.ConnectorExtremity;

public class DiagramConnectorListenerAdapter implements DiagramConnectorListener {

	@Override
	public void onConnected(Connectable source, Connectable target) {
	}

	@Override
	public void onDisconnected() {
	}

	@Override
	public void onExtremityConnected(ConnectorExtremity connectedExtremity,
			Connectable connectedTotarget) {
	}

	@Override
	public void onExtremityDisconnected(ConnectorExtremity disconnectedExtremity,
			Connectable disconnectedFromtarget) {
	}

	@Override
	public void onRemove() {
	}

}
