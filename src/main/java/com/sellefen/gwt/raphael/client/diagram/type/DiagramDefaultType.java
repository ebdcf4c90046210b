/*
 * A concrete element type whose name and description are the same fixed string, so any two
 * instances compare equal.
 */
package com.sellefen.gwt.raphael.client.diagram.type;

public class DiagramDefaultType extends DiagramElementType {
	
		
	public String getElementTypeDescription() {
		return "Default Diagram Type";
	}

	public String getElementTypeName() {
		return "Default Diagram Type";
	}
}
