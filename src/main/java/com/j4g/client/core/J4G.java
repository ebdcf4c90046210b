/*
 * Chainable facade that applies DOM manipulation, CSS, event and effect calls to whichever element
 * key was last set. Each method passes the stored key as the first argument to one of four helper
 * objects built in the constructor, then returns this so calls can chain. Only html(), text() and
 * css(name) return a string instead. setKey must run before any other call, because key stays null
 * until then. Jquery4Gwt hands out one shared instance, so each later setKey retargets every
 * reference to it.
 */
package com.j4g.client.core;

import com.j4g.client.api.F;
import com.j4g.client.jquery.Css;
import com.j4g.client.jquery.Effects;
import com.j4g.client.jquery.Event;
import com.j4g.client.jquery.Manipulation;

public class J4G {

	/**
	 * Target passed to every helper call. It is read when each method runs, not captured earlier,
	 * so changing it between chained calls redirects the rest of the chain.
	 */
	private String key;

	private Event event;
	private Manipulation manipulation;
	private Css css;
	private Effects effects;

	/**
	 * Each helper is created once here and reused for the lifetime of the instance; setKey never
	 * replaces one.
	 */
	public J4G() {
		event = new Event();
		manipulation = new Manipulation();
		css = new Css();
		effects = new Effects();
	}

	public J4G after(String content) {
		manipulation.after(key, content);
		return this;
	}

	public J4G before(String content) {
		manipulation.before(key, content);
		return this;
	}

	public J4G insertAfter(String content) {
		manipulation.insertAfter(key, content);
		return this;
	}

	public J4G insertBefore(String content) {
		manipulation.insertBefore(key, content);
		return this;
	}

	public J4G html(String val) {
		manipulation.html(key, val);
		return this;
	}

	public J4G append(String content) {
		manipulation.append(key, content);
		return this;
	}

	public J4G appendTo(String selector) {
		manipulation.appendTo(key, selector);
		return this;
	}

	public J4G prepend(String content) {
		manipulation.prepend(key, content);
		return this;
	}

	public J4G prependTo(String selector) {
		manipulation.prependTo(key, selector);
		return this;
	}

	public J4G replaceWith(String content) {
		manipulation.replaceWith(key, content);
		return this;
	}

	/**
	 * Getters end a chain: they return the helper's string result for the current key rather than
	 * this.
	 */
	public String html() {
		return manipulation.html(key);
	}

	public String text() {
		return manipulation.text(key);
	}

	public J4G text(String val) {
		manipulation.text(key, val);
		return this;
	}



	public J4G css(String name, String value) {
		css.css(key, name, value);
		return this;
	}

	public String css(String name) {
		return css.css(key, name);
	}

	/**
	 * The properties are parsed from their JSON text on every call through getJsObj. Text that
	 * parses to something other than a JSON object fails at the cast inside getJsObj.
	 */
	public J4G css(JsonAdapter properties) {
		css.css(key, properties.getJsObj());
		return this;
	}



	/**
	 * Toggle overloads that take F callbacks go to the event helper, while toggle(), toggle(speed)
	 * and toggle(speed, fn) go to effects, so the argument types alone pick the helper.
	 */
	public J4G toggle(F f1, F f2, F f3) {
		event.toggle(key, f1, f2, f3);
		return this;
	}

	public J4G toggle(F f1, F f2) {
		event.toggle(key, f1, f2);
		return this;
	}

	public J4G unbind(String type, F f) {
		event.unbind(key, type, f);
		return this;
	}

	public J4G trigger(String type) {
		event.trigger(key, type);
		return this;
	}

	public J4G hover(F over, F out) {
		event.hover(key, over, out);
		return this;
	}

	public J4G bind(String type, F fn) {
		event.bind(key, type, fn);
		return this;
	}
	
	public J4G bindWithStopPropagation(String type, F fn) {
		event.bindWithStopPropagation(key, type, fn);
		return this;
	}

	public J4G one(String type, F fn) {
		event.one(key, type, fn);
		return this;
	}
	
	public J4G click(F fn) {
		event.click(key, fn);
		return this;
	}
	
	public J4G keypress(F fn) {
		event.keypress(key, fn);
		return this;
	}

	public J4G mouseup(F fn) {
		event.mouseup(key, fn);
		return this;
	}
	public J4G mouseover(F fn) {
		event.mouseover(key, fn);
		return this;
	}
	public J4G mousemove(F fn) {
		event.mousemove(key, fn);
		return this;
	}
	public J4G mousedown(F fn) {
		event.mousedown(key, fn);
		return this;
	}

	public J4G scroll(F fn) {
		event.scroll(key, fn);
		return this;
	}



	public J4G show(String speed, F fn) {
		effects.show(key, speed, fn);
		return this;
	}

	public J4G show(String speed) {
		effects.show(key, speed);
		return this;
	}

	public J4G show() {
		effects.show(key);
		return this;
	}

	public J4G hide(String speed, F fn) {
		effects.hide(key, speed, fn);
		return this;
	}

	public J4G hide(String speed) {
		effects.hide(key, speed);
		return this;
	}

	public J4G hide() {
		effects.hide(key);
		return this;
	}

	public J4G toggle(String speed, F fn) {
		effects.toggle(key, speed, fn);
		return this;
	}

	public J4G toggle(String speed) {
		effects.toggle(key, speed);
		return this;
	}

	public J4G toggle() {
		effects.toggle(key);
		return this;
	}

	public J4G animate(JsonAdapter params) {
		effects.animate(key, params.getJsObj());
		return this;
	}

	/**
	 * The duration is turned into its decimal text before forwarding, so 400 becomes "400" and
	 * reaches effects.animate as a string third argument.
	 */
	public J4G animate(JsonAdapter params, long duration) {
		effects.animate(key, params.getJsObj(), "" + duration);
		return this;
	}
	
	/**
	 * Unlike the duration overload, this one passes timing and other settings as a second JSON
	 * object, parsed separately from params.
	 */
	public J4G animate(JsonAdapter params, JsonAdapter option) {
		effects.animate(key, params.getJsObj(), option.getJsObj());
		return this;
	}

	public J4G slideDown(String speed, F fn) {
		effects.slideDown(key, speed, fn);
		return this;
	}

	public J4G slideDown(String speed) {
		effects.slideDown(key, speed);
		return this;
	}

	public J4G slideUp(String speed, F fn) {
		effects.slideUp(key, speed, fn);
		return this;
	}

	public J4G slideUp(String speed) {
		effects.slideUp(key, speed);
		return this;
	}

	public J4G slideToggle(String speed, F fn) {
		effects.slideToggle(key, speed, fn);
		return this;
	}

	public J4G slideToggle(String speed) {
		effects.slideToggle(key, speed);
		return this;
	}

	public J4G stop() {
		effects.stop(key);
		return this;
	}

	public J4G stop(boolean clearQueue, boolean gotoEnd) {
		effects.stop(key, clearQueue, gotoEnd);
		return this;
	}

	public J4G fadeIn(String speed, F fn) {
		effects.fadeIn(key, speed, fn);
		return this;
	}

	public J4G fadeIn(String speed) {
		effects.fadeIn(key, speed);
		return this;
	}

	public J4G fadeOut(String speed, F fn) {
		effects.fadeOut(key, speed, fn);
		return this;
	}

	public J4G fadeOut(String speed) {
		effects.fadeOut(key, speed);
		return this;
	}

	public J4G fadeTo(String speed, String opacity, F fn) {
		effects.fadeTo(key, speed, opacity, fn);
		return this;
	}

	public J4G fadeTo(String speed, String opacity) {
		effects.fadeTo(key, speed, opacity);
		return this;
	}

	/**
	 * Fills in "normal" as the speed, so fadeTo("0.5") forwards the same arguments as
	 * fadeTo("normal", "0.5").
	 */
	public J4G fadeTo(String opacity) {
		effects.fadeTo(key, "normal", opacity);
		return this;
	}


	/**
	 * Returns this so Jquery4Gwt.$ can set the key and hand back the same object in one step.
	 */
	public J4G setKey(String key) {
		this.key = key;
		return this;
	}
}
