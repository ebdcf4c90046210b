/*
 * Marks the extremity that Connectable treats as the incoming end of a connector.
 */
package com.sellefen.gwt.raphael.client.diagram.connector;

import com.sellefen.gwt.raphael.client.core.SVGElement;

public class ConnectorBeginPoint extends ConnectorExtremity {

	public ConnectorBeginPoint(SVGElement svgElement, DiagramConnector connector) {
		super(svgElement, connector);
	}

}
