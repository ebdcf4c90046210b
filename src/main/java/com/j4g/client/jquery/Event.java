package com.j4g.client.jquery;

import com.j4g.client.api.F;

/**
 * jQuery event binding on the elements matched by a selector; each F runs with the jQuery event.
 */
public class Event {

	public native void bind(String key, String type, F fn) /*-{
		$wnd.$(key).bind(type, fn.@com.j4g.client.api.F::getFunction()());
	}-*/;

	public native void bindWithStopPropagation(String key, String type, F fn) /*-{
		var f = fn.@com.j4g.client.api.F::getFunction()();
		if (!f.stopPropagationWrapper) {
			f.stopPropagationWrapper = function(e) {
				f(e);
				e.stopPropagation();
			};
		}
		$wnd.$(key).bind(type, f.stopPropagationWrapper);
	}-*/;

	public native void one(String key, String type, F fn) /*-{
		$wnd.$(key).one(type, fn.@com.j4g.client.api.F::getFunction()());
	}-*/;

	public native void unbind(String key, String type, F fn) /*-{
		var f = fn.@com.j4g.client.api.F::getFunction()();
		$wnd.$(key).unbind(type, f);
		if (f.stopPropagationWrapper) {
			$wnd.$(key).unbind(type, f.stopPropagationWrapper);
		}
	}-*/;

	public native void trigger(String key, String type) /*-{
		$wnd.$(key).trigger(type);
	}-*/;

	public native void hover(String key, F over, F out) /*-{
		$wnd.$(key).hover(over.@com.j4g.client.api.F::getFunction()(), out.@com.j4g.client.api.F::getFunction()());
	}-*/;

	/**
	 * Successive clicks run f1, f2, f1...
	 */
	public native void toggle(String key, F f1, F f2) /*-{
		var fs = [f1.@com.j4g.client.api.F::getFunction()(), f2.@com.j4g.client.api.F::getFunction()()], i = 0;
		$wnd.$(key).click(function(e) {
			fs[i++ % 2](e);
		});
	}-*/;

	public native void toggle(String key, F f1, F f2, F f3) /*-{
		var fs = [f1.@com.j4g.client.api.F::getFunction()(), f2.@com.j4g.client.api.F::getFunction()(), f3.@com.j4g.client.api.F::getFunction()()], i = 0;
		$wnd.$(key).click(function(e) {
			fs[i++ % 3](e);
		});
	}-*/;

	public void click(String key, F fn) {
		bind(key, "click", fn);
	}

	public void keypress(String key, F fn) {
		bind(key, "keypress", fn);
	}

	public void mouseup(String key, F fn) {
		bind(key, "mouseup", fn);
	}

	public void mouseover(String key, F fn) {
		bind(key, "mouseover", fn);
	}

	public void mousemove(String key, F fn) {
		bind(key, "mousemove", fn);
	}

	public void mousedown(String key, F fn) {
		bind(key, "mousedown", fn);
	}

	public void scroll(String key, F fn) {
		bind(key, "scroll", fn);
	}
}
