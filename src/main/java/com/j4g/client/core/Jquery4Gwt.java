/*
 * Lazily creates one J4G and retargets it on every $(key) call.
 */
package com.j4g.client.core;

public class Jquery4Gwt {
	
	private J4G j4g;

	public J4G $(String key) {
		if(null == j4g) {
			j4g = new J4G();
		}
		j4g.setKey(key);
		return j4g;
	}
	
}
