package com.sellefen.gwt.jquery.client.ui;

import com.google.gwt.json.client.JSONObject;
import com.google.gwt.user.client.Element;

/**
 * Stateless wrapper. Each key is a bare element id joined after "#", so "panel" selects "#panel".
 */
public class Resizable {
	
	/**
	 * Holds nothing; one instance can drive any number of resizable elements.
	 */
	public Resizable(){}

	/**
	 * Make resizable the element with the passed <b>key</b>, with the default options.
	 * @param key the id of the element concerned by the resizable overlay
	 */
	public native void resizable(String key) /*-{
		$wnd.$("#"+key).resizable();
	}-*/;
	
	/**
	 * Make resizable the element with the passed <b>key</b>
	 * Resizables avalaible options are : http://api.jqueryui.com/resizable/
	 * @param key the id of the element concerned by the resizable overlay
	 * @param options an expression of JSON describing Resizables configuration
	 */
	public native void resizable(String key, String options) /*-{
		$wnd.$("#"+key).resizable(eval('(' + options + ')'));
	}-*/;

	/**
	 * The setter overloads pass the value through unchanged in its Java type. They address a
	 * widget already created by resizable(key).
	 */
	public native void setresizableOption(String key, String option, String value) /*-{
		$wnd.$("#"+key).resizable("option", option, value);
	}-*/;

	public native void setresizableOption(String key, String option, boolean value) /*-{
		$wnd.$("#"+key).resizable("option", option, value);
	}-*/;

	public native void setresizableOption(String key, String option, int value) /*-{
		$wnd.$("#"+key).resizable("option", option, value);
	}-*/;

	public native void setresizableOption(String key, String option, Element value) /*-{
		$wnd.$("#"+key).resizable("option", option, value);
	}-*/;

	public native void setresizableOption(String key, String option, float value) /*-{
		$wnd.$("#"+key).resizable("option", option, value);
	}-*/;

	public native void setresizableOption(String key, String option, JSONObject value) /*-{
		$wnd.$("#"+key).resizable("option", option, value == null ? null : value.@com.google.gwt.json.client.JSONObject::getJavaScriptObject()());
	}-*/;


	/**
	 * The getters read the current option through jQuery UI's "option" call and hand back the
	 * JavaScript value as the declared return type.
	 */
	public native String getresizableOptionAsString(String key, String option) /*-{
		return $wnd.$("#"+key).resizable("option", option);
	}-*/;

	public native boolean getresizableOptionAsBoolean(String key, String option) /*-{
		return $wnd.$("#"+key).resizable("option", option);
	}-*/;

	public native int getresizableOptionAsInt(String key, String option) /*-{
		return $wnd.$("#"+key).resizable("option", option);
	}-*/;

	public native Element getresizableOptionAsElement(String key, String option) /*-{
		return $wnd.$("#"+key).resizable("option", option);
	}-*/;

	public native JSONObject getresizableOptionAsJSONObject(String key, String option) /*-{
		var jsValue = $wnd.$("#"+key).resizable("option", option);
		return jsValue == null ? null : @com.google.gwt.json.client.JSONObject::new(Lcom/google/gwt/core/client/JavaScriptObject;)(jsValue);
	}-*/;

	public native float getresizableOptionAsFloat(String key, String option) /*-{
		return $wnd.$("#"+key).resizable("option", option);
	}-*/;
}
