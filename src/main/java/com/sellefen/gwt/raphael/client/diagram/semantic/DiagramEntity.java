package com.sellefen.gwt.raphael.client.diagram.semantic;

/**
 * A diagram element identified by an id.
 *
 */
public interface DiagramEntity {
	
	/**
	 * Identifies this element within the diagram.
	 */
	public String getId();

}
