package com.sellefen.gwt.jquery.client.ui;

import com.google.gwt.json.client.JSONObject;
import com.google.gwt.user.client.Element;

/**
 * {@link:http://jqueryui.com/demos/draggable/}
 */
public class Draggable {

	/**
	 * The instance holds no state, so one Draggable can serve any number of elements; the widget's
	 * state lives on the element itself.
	 */
	public Draggable(){}

	/**
	 * Make the element with the passed <b>key</b> draggable with the default options.
	 * @param key the id of the element concerned by the draggable overlay
	 */
	public native void draggable(String key) /*-{
		$wnd.$("#"+key).draggable();
	}-*/;
	
	/**
	 * For a complete list of Draggables avalaible options read more at <br>
	 * {@link:http://jqueryui.com/demos/draggable/#entry-examples}
	 * @param key the id of the element concerned by the draggable overlay
	 * @param options an expression of JSON describing draggable's configuration
	 */
	public native void draggable(String key, String options) /*-{
		$wnd.$("#"+key).draggable(eval('(' + options + ')'));
	}-*/;

	/**
	 * Set the value of the passed <b>option</b> for the specified <b>key</b>.
	 * @param key the id of the element concerned by the draggable overlay
	 * @param option the name of the option
	 * @param value the new value of the option
	 */
	public native void setdraggableOption(String key, String option, String value) /*-{
		$wnd.$("#"+key).draggable("option", option, value);
	}-*/;

	/**
	 * Set the value of the passed <b>option</b> for the specified <b>key</b>.
	 * @param key the id of the element concerned by the draggable overlay
	 * @param option the name of the option
	 * @param value the new value of the option
	 */
	public native void setdraggableOption(String key, String option, boolean value) /*-{
		$wnd.$("#"+key).draggable("option", option, value);
	}-*/;

	/**
	 * Set the value of the passed <b>option</b> for the specified <b>key</b>.
	 * @param key the id of the element concerned by the draggable overlay
	 * @param option the name of the option
	 * @param value the new value of the option
	 */
	public native void setdraggableOption(String key, String option, int value) /*-{
		$wnd.$("#"+key).draggable("option", option, value);
	}-*/;

	/**
	 * Set the value of the passed <b>option</b> for the specified <b>key</b>.
	 * @param key the id of the element concerned by the draggable overlay
	 * @param option the name of the option
	 * @param value the new value of the option
	 */
	public native void setdraggableOption(String key, String option, Element value) /*-{
		$wnd.$("#"+key).draggable("option", option, value);
	}-*/;

	/**
	 * Set the value of the passed <b>option</b> for the specified <b>key</b>.
	 * @param key the id of the element concerned by the draggable overlay
	 * @param option the name of the option
	 * @param value the new value of the option
	 */
	public native void setdraggableOption(String key, String option, float value) /*-{
		$wnd.$("#"+key).draggable("option", option, value);
	}-*/;

	/**
	 * Set the value of the passed <b>option</b> for the specified <b>key</b>.
	 * @param key the id of the element concerned by the draggable overlay
	 * @param option the name of the option
	 * @param value the new value of the option
	 */
	public native void setdraggableOption(String key, String option, JSONObject value) /*-{
		var jsValue = value == null ? null : value.@com.google.gwt.json.client.JSONObject::getJavaScriptObject()();
		$wnd.$("#"+key).draggable("option", option, jsValue);
	}-*/;


	/**
	 * Get the value of the passed <b>option</b> for the specified <b>key</b>.
	 * @param key the id of the element concerned by the draggable overlay
	 * @param option the name of the option
	 * @return the value of the passed <b>option</b>.
	 */
	public native String getdraggableOptionAsString(String key, String option) /*-{
		return $wnd.$("#"+key).draggable("option", option);
	}-*/;

	/**
	 * Get the value of the passed <b>option</b> for the specified <b>key</b>.
	 * @param key the id of the element concerned by the draggable overlay
	 * @param option the name of the option
	 * @return the value of the passed <b>option</b>.
	 */
	public native boolean getdraggableOptionAsBoolean(String key, String option) /*-{
		return $wnd.$("#"+key).draggable("option", option);
	}-*/;

	/**
	 * Get the value of the passed <b>option</b> for the specified <b>key</b>.
	 * @param key the id of the element concerned by the draggable overlay
	 * @param option the name of the option
	 * @return the value of the passed <b>option</b> */
	public native int getdraggableOptionAsInt(String key, String option) /*-{
		return $wnd.$("#"+key).draggable("option", option);
	}-*/;

	/**
	 * Get the value of the passed <b>option</b> for the specified <b>key</b>.
	 * @param key the id of the element concerned by the draggable overlay
	 * @param option the name of the option
	 * @return the value of the passed <b>option</b> */
	public native Element getdraggableOptionAsElement(String key, String option) /*-{
		return $wnd.$("#"+key).draggable("option", option);
	}-*/;

	/**
	 * Get the value of the passed <b>option</b> for the specified <b>key</b>.
	 * @param key the id of the element concerned by the draggable overlay
	 * @param option the name of the option
	 * @return the value of the passed <b>option</b> */
	public native JSONObject getdraggableOptionAsJSONObject(String key, String option) /*-{
		var jsValue = $wnd.$("#"+key).draggable("option", option);
		return jsValue == null ? null : @com.google.gwt.json.client.JSONObject::new(Lcom/google/gwt/core/client/JavaScriptObject;)(jsValue);
	}-*/;

	/**
	 * Get the value of the passed <b>option</b> for the specified <b>key</b>.
	 * @param key the id of the element concerned by the draggable overlay
	 * @param option the name of the option
	 * @return the value of the passed <b>option</b> */
	public native float getdraggableOptionAsFloat(String key, String option) /*-{
		return $wnd.$("#"+key).draggable("option", option);
	}-*/;
}
