/*
 * Marks the extremity that Connectable treats as the outgoing end of a connector.
 */
package com.sellefen.gwt.raphael.client.diagram.connector;

import com.sellefen.gwt.raphael.client.core.SVGElement;

public class ConnectorEndPoint extends ConnectorExtremity {

	public ConnectorEndPoint(SVGElement svgElement, DiagramConnector connector) {
		super(svgElement, connector);
	}

}
