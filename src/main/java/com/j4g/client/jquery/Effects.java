/*
 * Wraps jQuery effect calls on whatever the selector key matches, building a fresh jQuery set from
 * the key at each call. Speeds given as text go through speed, which turns numeric text into a
 * number so jQuery reads it as milliseconds. Callbacks go through done, which hands over the F's
 * single cached function. The two-argument forms delegate to the three-argument ones with no
 * callback.
 */
package com.j4g.client.jquery;

import com.google.gwt.core.client.JavaScriptObject;
import com.j4g.client.api.F;

/**
 * jQuery effects on the elements matched by a selector. A speed is "slow", "fast" or a number of
 * milliseconds written as text; an F given runs once the effect is over.
 */
public class Effects {

	/**
	 * Text that parses as a number becomes that number, so "400" gives 400 milliseconds; other
	 * text such as "slow" is passed on unchanged for jQuery to resolve.
	 */
	private static native Object speed(String speed) /*-{
		return isNaN(speed) ? speed : +speed;
	}-*/;

	/**
	 * A null F gives null; otherwise the F's one JavaScript function is returned, so repeated
	 * calls with the same F pass the same function.
	 */
	private static native JavaScriptObject done(F fn) /*-{
		return fn == null ? null : fn.@com.j4g.client.api.F::getFunction()();
	}-*/;

	public native void show(String key) /*-{
		$wnd.$(key).show();
	}-*/;

	public void show(String key, String speed) {
		show(key, speed, null);
	}

	public native void show(String key, String speed, F fn) /*-{
		$wnd.$(key).show(@com.j4g.client.jquery.Effects::speed(Ljava/lang/String;)(speed), @com.j4g.client.jquery.Effects::done(Lcom/j4g/client/api/F;)(fn));
	}-*/;

	public native void hide(String key) /*-{
		$wnd.$(key).hide();
	}-*/;

	public void hide(String key, String speed) {
		hide(key, speed, null);
	}

	public native void hide(String key, String speed, F fn) /*-{
		$wnd.$(key).hide(@com.j4g.client.jquery.Effects::speed(Ljava/lang/String;)(speed), @com.j4g.client.jquery.Effects::done(Lcom/j4g/client/api/F;)(fn));
	}-*/;

	public native void toggle(String key) /*-{
		$wnd.$(key).toggle();
	}-*/;

	public void toggle(String key, String speed) {
		toggle(key, speed, null);
	}

	public native void toggle(String key, String speed, F fn) /*-{
		$wnd.$(key).toggle(@com.j4g.client.jquery.Effects::speed(Ljava/lang/String;)(speed), @com.j4g.client.jquery.Effects::done(Lcom/j4g/client/api/F;)(fn));
	}-*/;

	public native void animate(String key, JavaScriptObject params) /*-{
		$wnd.$(key).animate(params);
	}-*/;

	/**
	 * The duration goes through speed like the other speeds, while the options form below passes
	 * its object to jQuery as given.
	 */
	public native void animate(String key, JavaScriptObject params, String duration) /*-{
		$wnd.$(key).animate(params, @com.j4g.client.jquery.Effects::speed(Ljava/lang/String;)(duration));
	}-*/;

	public native void animate(String key, JavaScriptObject params, JavaScriptObject options) /*-{
		$wnd.$(key).animate(params, options);
	}-*/;

	public void slideDown(String key, String speed) {
		slideDown(key, speed, null);
	}

	public native void slideDown(String key, String speed, F fn) /*-{
		$wnd.$(key).slideDown(@com.j4g.client.jquery.Effects::speed(Ljava/lang/String;)(speed), @com.j4g.client.jquery.Effects::done(Lcom/j4g/client/api/F;)(fn));
	}-*/;

	public void slideUp(String key, String speed) {
		slideUp(key, speed, null);
	}

	public native void slideUp(String key, String speed, F fn) /*-{
		$wnd.$(key).slideUp(@com.j4g.client.jquery.Effects::speed(Ljava/lang/String;)(speed), @com.j4g.client.jquery.Effects::done(Lcom/j4g/client/api/F;)(fn));
	}-*/;

	public void slideToggle(String key, String speed) {
		slideToggle(key, speed, null);
	}

	public native void slideToggle(String key, String speed, F fn) /*-{
		$wnd.$(key).slideToggle(@com.j4g.client.jquery.Effects::speed(Ljava/lang/String;)(speed), @com.j4g.client.jquery.Effects::done(Lcom/j4g/client/api/F;)(fn));
	}-*/;

	public void fadeIn(String key, String speed) {
		fadeIn(key, speed, null);
	}

	public native void fadeIn(String key, String speed, F fn) /*-{
		$wnd.$(key).fadeIn(@com.j4g.client.jquery.Effects::speed(Ljava/lang/String;)(speed), @com.j4g.client.jquery.Effects::done(Lcom/j4g/client/api/F;)(fn));
	}-*/;

	public void fadeOut(String key, String speed) {
		fadeOut(key, speed, null);
	}

	public native void fadeOut(String key, String speed, F fn) /*-{
		$wnd.$(key).fadeOut(@com.j4g.client.jquery.Effects::speed(Ljava/lang/String;)(speed), @com.j4g.client.jquery.Effects::done(Lcom/j4g/client/api/F;)(fn));
	}-*/;

	public void fadeTo(String key, String speed, String opacity) {
		fadeTo(key, speed, opacity, null);
	}

	/**
	 * The opacity text is turned into a number with unary plus, so "0.5" becomes 0.5; the speed is
	 * converted as in the other effects.
	 */
	public native void fadeTo(String key, String speed, String opacity, F fn) /*-{
		$wnd.$(key).fadeTo(@com.j4g.client.jquery.Effects::speed(Ljava/lang/String;)(speed), +opacity, @com.j4g.client.jquery.Effects::done(Lcom/j4g/client/api/F;)(fn));
	}-*/;

	public native void stop(String key) /*-{
		$wnd.$(key).stop();
	}-*/;

	/**
	 * clearQueue drops the animations still queued on the elements; gotoEnd jumps the current
	 * animation to its end state instead of leaving it midway.
	 */
	public native void stop(String key, boolean clearQueue, boolean gotoEnd) /*-{
		$wnd.$(key).stop(clearQueue, gotoEnd);
	}-*/;
}
