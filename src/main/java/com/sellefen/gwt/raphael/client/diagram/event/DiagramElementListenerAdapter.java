/*
 * Concrete no-op DiagramElementListener: subclass it and override only the load, removal or SVG
 * refresh callbacks you need.
 */
package com.sellefen.gwt.raphael.client.diagram.event;

public class DiagramElementListenerAdapter implements DiagramElementListener {

	@Override
	public void onLoad() {		
	}

	@Override
	public void onRefreshSVGPosition() {		
	}

	@Override
	public void onRefreshSVGSize() {
	}

	@Override
	public void onRemove() {		
	}

}
