package com.sellefen.gwt.jquery.client.ui;

/**
 * Same pattern as Draggable: stateless, keys are bare ids prefixed with "#", and options are read
 * from a parenthesised literal.
 */
public class Droppable {
	
	public Droppable(){}

	/**
	 * Make the element with the passed <b>key</b> droppable with the default options.
	 * @param key the id of the element concerned by the Droppable overlay
	 */
	public native void droppable(String key) /*-{
		$wnd.$("#"+key).droppable();
	}-*/;
	
	/**
	 * For a complete list of Droppables avalaible options read more at <br>
	 * {@link:http://jqueryui.com/demos/droppable/#entry-examples}
	 * @param key the id of the element concerned by the Droppable overlay
	 * @param options an expression of JSON describing Droppable's configuration
	 */
	public native void droppable(String key, String options) /*-{
		$wnd.$("#"+key).droppable(eval('(' + options + ')'));
	}-*/;

	/**
	 * Calls jQuery UI's "option" form, so droppable(key) must have run on the element first.
	 */
	public native void setDroppableOption(String key, String option, String value) /*-{
		$wnd.$("#"+key).droppable("option", option, value);
	}-*/;

	public native void setDroppableOption(String key, String option, boolean value) /*-{
		$wnd.$("#"+key).droppable("option", option, value);
	}-*/;

	/**
	 * Returns the option's JavaScript value as the declared Java type.
	 */
	public native String getDroppableOptionAsString(String key, String option) /*-{
		return $wnd.$("#"+key).droppable("option", option);
	}-*/;

	public native boolean getDroppableOptionAsBoolean(String key, String option) /*-{
		return $wnd.$("#"+key).droppable("option", option);
	}-*/;
}
