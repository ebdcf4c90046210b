/*
 * Supplies the fixed name and description strings for the connector extremity element type.
 */
package com.sellefen.gwt.raphael.client.diagram.connector;

import com.sellefen.gwt.raphael.client.diagram.type.DiagramElementType;

public class ConnectorExtremityType extends DiagramElementType {

	@Override
	public String getElementTypeDescription() {
		return "Connector extremity";
	}

	@Override
	public String getElementTypeName() {
		return "ConnectorExtremity";
	}

}
