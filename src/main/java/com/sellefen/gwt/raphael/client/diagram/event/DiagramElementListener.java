package com.sellefen.gwt.raphael.client.diagram.event;

public interface DiagramElementListener {
	
	/**
	 * Position and size refreshes are reported separately, so a listener can react to just one.
	 */
	void onRefreshSVGPosition();
	
	void onRefreshSVGSize();
	
	/**
	 * Triggered on element loading.
	 */
	void onLoad();
	
	/**
	 * Triggered on element removal.
	 */
	void onRemove();
}
