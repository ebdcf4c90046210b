// Stands in for GWT-Ext (com.gwtext.client.core.Function), on plain GWT.
package com.gwtext.client.core;

/**
 * A piece of work to run later.
 */
public interface Function {

	void execute();
}
