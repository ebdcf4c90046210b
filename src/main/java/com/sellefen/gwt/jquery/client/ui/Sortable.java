package com.sellefen.gwt.jquery.client.ui;

import com.google.gwt.json.client.JSONObject;
import com.google.gwt.user.client.Element;

/**
 * Stateless wrapper. Each key is a bare element id joined after "#", so "items" selects "#items".
 */
public class Sortable {
	
	/**
	 * Holds nothing; one instance can drive any number of sortable lists.
	 */
	public Sortable(){}

	/**
	 * Make sortable the element with the passed <b>key</b>, with the default options.
	 * @param key the id of the element concerned by the sortable overlay
	 */
	public native void sortable(String key) /*-{
		$wnd.$("#"+key).sortable();
	}-*/;
	
	/**
	 * Make sortable the element with the passed <b>key</b>
	 * Sortables avalaible options are : http://api.jqueryui.com/sortable/
	 * @param key the id of the element concerned by the sortable overlay
	 * @param options an expression of JSON describing Sortables configuration
	 */
	public native void sortable(String key, String options) /*-{
		$wnd.$("#"+key).sortable(eval('(' + options + ')'));
	}-*/;

	/**
	 * The setter overloads pass the value unchanged in its Java type. They act on a widget already
	 * created by sortable(key).
	 */
	public native void setsortableOption(String key, String option, String value) /*-{
		$wnd.$("#"+key).sortable("option", option, value);
	}-*/;

	public native void setsortableOption(String key, String option, boolean value) /*-{
		$wnd.$("#"+key).sortable("option", option, value);
	}-*/;

	public native void setsortableOption(String key, String option, int value) /*-{
		$wnd.$("#"+key).sortable("option", option, value);
	}-*/;

	public native void setsortableOption(String key, String option, Element value) /*-{
		$wnd.$("#"+key).sortable("option", option, value);
	}-*/;

	public native void setsortableOption(String key, String option, float value) /*-{
		$wnd.$("#"+key).sortable("option", option, value);
	}-*/;

	public native void setsortableOption(String key, String option, JSONObject value) /*-{
		$wnd.$("#"+key).sortable("option", option, value == null ? null : value.@com.google.gwt.json.client.JSONObject::getJavaScriptObject()());
	}-*/;


	/**
	 * The getters read the option through jQuery UI's "option" call and return its JavaScript
	 * value as the declared type.
	 */
	public native String getsortableOptionAsString(String key, String option) /*-{
		return $wnd.$("#"+key).sortable("option", option);
	}-*/;

	public native boolean getsortableOptionAsBoolean(String key, String option) /*-{
		return $wnd.$("#"+key).sortable("option", option);
	}-*/;

	public native int getsortableOptionAsInt(String key, String option) /*-{
		return $wnd.$("#"+key).sortable("option", option);
	}-*/;

	public native Element getsortableOptionAsElement(String key, String option) /*-{
		return $wnd.$("#"+key).sortable("option", option);
	}-*/;

	public native JSONObject getsortableOptionAsJSONObject(String key, String option) /*-{
		var jsValue = $wnd.$("#"+key).sortable("option", option);
		return jsValue == null ? null : @com.google.gwt.json.client.JSONObject::new(Lcom/google/gwt/core/client/JavaScriptObject;)(jsValue);
	}-*/;

	public native float getsortableOptionAsFloat(String key, String option) /*-{
		return $wnd.$("#"+key).sortable("option", option);
	}-*/;
}
