package com.sellefen.gwt.raphael.client.diagram.semantic;

/**
 * A diagram element that can hold other diagram elements.
 *
 */
public interface Container {

	
}
