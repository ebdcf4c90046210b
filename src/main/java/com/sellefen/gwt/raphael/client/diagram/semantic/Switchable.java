package com.sellefen.gwt.raphael.client.diagram.semantic;

/**
 * To be implemented by diagram elements that can be switched with another representation.
 *
 */
public interface Switchable {

}
