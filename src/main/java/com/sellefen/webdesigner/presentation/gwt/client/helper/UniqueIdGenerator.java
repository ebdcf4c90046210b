package com.sellefen.webdesigner.presentation.gwt.client.helper;

import com.google.gwt.user.client.DOM;

public class UniqueIdGenerator {
	private static int cpt = 0;
	
	public static String createUniqueId() {
		String id;
		// The counter is static and only grows. Ids already present in the DOM are skipped.
		do {
			cpt++;
			id = "webdesigner-uid"+cpt;
		} while (DOM.getElementById(id)!=null);
		
		return id;
	}

	/**
	 * Moves the counter past an id read from a file that is not in the DOM (the diagram, a flow),
	 * so no new id repeats it.
	 */
	public static void skip(String id) {
		if (id != null && id.matches("webdesigner-uid\\d+")) {
			cpt = Math.max(cpt, Integer.parseInt(id.substring("webdesigner-uid".length())));
		}
	}
}
