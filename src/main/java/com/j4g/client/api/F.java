package com.j4g.client.api;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.user.client.Event;

/**
 * A callback handed to jQuery. Its JavaScript function is made once, so unbind removes the very
 * function bind attached.
 */
public abstract class F {

	private JavaScriptObject function;

	public abstract void f(Event event);

	public native JavaScriptObject getFunction() /*-{
		var self = this;
		if (self.@com.j4g.client.api.F::function == null) {
			self.@com.j4g.client.api.F::function = $entry(function(e) {
				self.@com.j4g.client.api.F::f(Lcom/google/gwt/user/client/Event;)(e);
			});
		}
		return self.@com.j4g.client.api.F::function;
	}-*/;
}
