/*
 * Chooses which magnets a Connectable adds: all eight, only the four corners, or only the four
 * side middles.
 */
package com.sellefen.gwt.raphael.client.diagram.connector;

public enum MagnetDisposition {

	All,
	
	Extremities, 
	
	Middles

}
