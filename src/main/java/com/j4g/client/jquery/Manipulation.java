/*
 * Wraps jQuery DOM manipulation on the elements the selector key matches, rebuilding the jQuery
 * set at each call and passing content, selector or text straight to jQuery.
 */
package com.j4g.client.jquery;

/**
 * jQuery DOM manipulation on the elements matched by a selector.
 */
public class Manipulation {

	public native void after(String key, String content) /*-{
		$wnd.$(key).after(content);
	}-*/;

	public native void before(String key, String content) /*-{
		$wnd.$(key).before(content);
	}-*/;

	/**
	 * Here the matched elements are the ones moved: they are placed after each target found by
	 * content, the reverse of after.
	 */
	public native void insertAfter(String key, String content) /*-{
		$wnd.$(key).insertAfter(content);
	}-*/;

	public native void insertBefore(String key, String content) /*-{
		$wnd.$(key).insertBefore(content);
	}-*/;

	public native void html(String key, String val) /*-{
		$wnd.$(key).html(val);
	}-*/;

	/**
	 * Returns the HTML of the first matched element only, whereas text(key) joins the text of
	 * every matched element.
	 */
	public native String html(String key) /*-{
		return $wnd.$(key).html();
	}-*/;

	public native void append(String key, String content) /*-{
		$wnd.$(key).append(content);
	}-*/;

	public native void appendTo(String key, String selector) /*-{
		$wnd.$(key).appendTo(selector);
	}-*/;

	public native void prepend(String key, String content) /*-{
		$wnd.$(key).prepend(content);
	}-*/;

	public native void prependTo(String key, String selector) /*-{
		$wnd.$(key).prependTo(selector);
	}-*/;

	public native void replaceWith(String key, String content) /*-{
		$wnd.$(key).replaceWith(content);
	}-*/;

	public native String text(String key) /*-{
		return $wnd.$(key).text();
	}-*/;

	public native void text(String key, String val) /*-{
		$wnd.$(key).text(val);
	}-*/;
}
