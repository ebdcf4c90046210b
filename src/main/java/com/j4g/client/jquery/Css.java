package com.j4g.client.jquery;

import com.google.gwt.core.client.JavaScriptObject;

/**
 * jQuery css calls on the elements matched by a selector.
 */
public class Css {

	public native void css(String key, String name, String value) /*-{
		$wnd.$(key).css(name, value);
	}-*/;

	public native String css(String key, String name) /*-{
		return $wnd.$(key).css(name);
	}-*/;

	public native void css(String key, JavaScriptObject properties) /*-{
		$wnd.$(key).css(properties);
	}-*/;
}
