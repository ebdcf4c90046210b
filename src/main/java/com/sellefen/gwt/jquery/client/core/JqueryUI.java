/*
 * Overrides $ to hand out one lazily built J4GUI, a J4G subtype, rekeyed on each call.
 */
package com.sellefen.gwt.jquery.client.core;

import com.j4g.client.core.Jquery4Gwt;

public class JqueryUI extends Jquery4Gwt {
	
	private J4GUI j4gui;

	@Override
	public J4GUI $(String key) {
		if(null == j4gui) {
			j4gui = new J4GUI(key);
		}
		j4gui.setKey(key);
		return j4gui;
	}

}
