/*
 * Base for diagram element types, which are identified by their name alone.
 */
package com.sellefen.gwt.raphael.client.diagram.type;

public abstract class DiagramElementType {

	public abstract String getElementTypeName();
	
	public abstract String getElementTypeDescription();

	/**
	 * Only the type names are compared, so descriptions do not matter; a null argument fails the
	 * instanceof test and gives false.
	 */
	public boolean equals(Object obj) {
		if (!(obj instanceof DiagramElementType)) {
			return false;
		}
		DiagramElementType elementType = (DiagramElementType) obj;
    	if (elementType.getElementTypeName().equals(this.getElementTypeName())) {
    		return true;
    	}
    	return false;	
	}

	
}
