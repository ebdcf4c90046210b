package com.sellefen.gwt.raphael.client.diagram.event;

import com.sellefen.gwt.raphael.client.diagram.connector.Connectable;
import com.sellefen.gwt.raphael.client.diagram.connector.ConnectorExtremity;

/**
 * Callbacks for a connector's life cycle. Each method is called before the change it announces,
 * except onRemove. onRemove comes after the connector is disconnected from all elements and before
 * it is removed from the canvas.
 */
public interface DiagramConnectorListener {

	
	/**
	 * This method calls when the connector is disconnected from all
	 * elements, but before removal of this connector from the canvas.
	 */
	void onRemove();
	
	/**
	 * This method calls just before connect the given source and
	 * target elements.
	 * 
	 * @param source The diagram element source to connect.
	 * @param target The diagram element target to connect.
	 */
	void onConnected(Connectable source, Connectable target);
	
	
	/**
	 * This method calls just before disconnect from the connected elements.
	 */
	void onDisconnected();
	
	/**
	 * This method calls just before the given connected extremity connects
	 * to the given target diagram element.
	 * 
	 * @param connectedExtremity The connector extremity to connect.
	 * @param connectedTotarget The new diagram element to connect.
	 */
	void onExtremityConnected(ConnectorExtremity connectedExtremity, Connectable connectedTotarget);
	
	/**
	 * This method calls just before the given disconnected extremity disconnects
	 * from the given target diagram element.
	 * 
	 * @param disconnectedExtremity The connector extremity to disconnect.
	 * @param disconnectedFromtarget The diagram element to disconnect from.
	 */
	void onExtremityDisconnected(ConnectorExtremity disconnectedExtremity, Connectable disconnectedFromtarget);
}
