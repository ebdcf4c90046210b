/*
 * Declares access to a diagram element's connectors, kept as separate incoming and outgoing lists.
 */
package com.sellefen.gwt.raphael.client.diagram.semantic;

import com.sellefen.gwt.raphael.client.diagram.connector.DiagramConnector;

import java.util.ArrayList;

public interface Connectable {
	
	public ArrayList<DiagramConnector> getIncommingConnectors();
	public ArrayList<DiagramConnector> getOutgoingConnectors();
}
