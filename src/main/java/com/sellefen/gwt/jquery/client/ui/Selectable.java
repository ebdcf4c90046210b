package com.sellefen.gwt.jquery.client.ui;

import com.google.gwt.json.client.JSONObject;
import com.google.gwt.user.client.Element;

/**
 * Stateless wrapper. Each key is a bare element id joined after "#", so "list" selects "#list".
 */
public class Selectable {
	
	/**
	 * Holds nothing; one instance can serve every selectable element.
	 */
	public Selectable(){}

	/**
	 * Make selectable the element with the passed <b>key</b>, with the default options.
	 * @param key the id of the element concerned by the selectable overlay
	 */
	public native void selectable(String key) /*-{
		$wnd.$("#"+key).selectable();
	}-*/;
	
	/**
	 * Make selectable the element with the passed <b>key</b>
	 * Selectables avalaible options are : http://api.jqueryui.com/selectable/
	 * @param key the id of the element concerned by the selectable overlay
	 * @param options an expression of JSON describing Selectables configuration
	 */
	public native void selectable(String key, String options) /*-{
		$wnd.$("#"+key).selectable(eval('(' + options + ')'));
	}-*/;

	/**
	 * The setter overloads differ only in the Java type passed to JavaScript. They act on a widget
	 * already created by selectable(key).
	 */
	public native void setselectableOption(String key, String option, String value) /*-{
		$wnd.$("#"+key).selectable("option", option, value);
	}-*/;

	public native void setselectableOption(String key, String option, boolean value) /*-{
		$wnd.$("#"+key).selectable("option", option, value);
	}-*/;

	public native void setselectableOption(String key, String option, int value) /*-{
		$wnd.$("#"+key).selectable("option", option, value);
	}-*/;

	public native void setselectableOption(String key, String option, Element value) /*-{
		$wnd.$("#"+key).selectable("option", option, value);
	}-*/;

	public native void setselectableOption(String key, String option, float value) /*-{
		$wnd.$("#"+key).selectable("option", option, value);
	}-*/;

	public native void setselectableOption(String key, String option, JSONObject value) /*-{
		$wnd.$("#"+key).selectable("option", option, value == null ? null : value.@com.google.gwt.json.client.JSONObject::getJavaScriptObject()());
	}-*/;


	/**
	 * The getters read the option through jQuery UI's "option" call and return the JavaScript
	 * value as the declared Java type.
	 */
	public native String getselectableOptionAsString(String key, String option) /*-{
		return $wnd.$("#"+key).selectable("option", option);
	}-*/;

	public native boolean getselectableOptionAsBoolean(String key, String option) /*-{
		return $wnd.$("#"+key).selectable("option", option);
	}-*/;

	public native int getselectableOptionAsInt(String key, String option) /*-{
		return $wnd.$("#"+key).selectable("option", option);
	}-*/;

	public native Element getselectableOptionAsElement(String key, String option) /*-{
		return $wnd.$("#"+key).selectable("option", option);
	}-*/;

	public native JSONObject getselectableOptionAsJSONObject(String key, String option) /*-{
		var jsValue = $wnd.$("#"+key).selectable("option", option);
		return jsValue == null ? null : @com.google.gwt.json.client.JSONObject::new(Lcom/google/gwt/core/client/JavaScriptObject;)(jsValue);
	}-*/;

	public native float getselectableOptionAsFloat(String key, String option) /*-{
		return $wnd.$("#"+key).selectable("option", option);
	}-*/;
}
