package com.sellefen.gwt.jquery.client.core;

import com.google.gwt.core.client.JavaScriptObject;
import com.j4g.client.api.F;
import com.j4g.client.core.J4G;
import com.sellefen.gwt.jquery.client.ui.handler.DragHandler;
import com.sellefen.gwt.jquery.client.ui.handler.DropHandler;
import com.sellefen.gwt.jquery.client.ui.handler.ResizableHandler;
import com.sellefen.gwt.jquery.client.ui.handler.SelectableHandler;
import com.sellefen.gwt.jquery.client.ui.handler.SortableHandler;

/**
 * J4G with the jQuery UI interactions. The key is a full selector ("#id", ".class"); each handler
 * callback that is not null is called on the jQuery UI event of the same name.
 */
public class J4GUI extends J4G {

	// J4G keeps its key to itself, so a copy is kept here for the calls below.
	private String key;

	public J4GUI(String key) {
		setKey(key);
	}

	@Override
	public J4G setKey(String key) {
		this.key = key;
		return super.setKey(key);
	}

	private static JavaScriptObject fn(F f) {
		return f == null ? null : f.getFunction();
	}

	public native void draggable(DragHandler h) /*-{
		var fn = @com.sellefen.gwt.jquery.client.core.J4GUI::fn(Lcom/j4g/client/api/F;);
		$wnd.$(this.@com.sellefen.gwt.jquery.client.core.J4GUI::key).draggable({
			start: fn(h.@com.sellefen.gwt.jquery.client.ui.handler.DragHandler::start()()),
			drag: fn(h.@com.sellefen.gwt.jquery.client.ui.handler.DragHandler::drag()()),
			stop: fn(h.@com.sellefen.gwt.jquery.client.ui.handler.DragHandler::stop()())
		});
	}-*/;

	public native void destroyDraggable() /*-{
		$wnd.$(this.@com.sellefen.gwt.jquery.client.core.J4GUI::key).draggable("destroy");
	}-*/;

	public native void draggableRevert(boolean revert) /*-{
		$wnd.$(this.@com.sellefen.gwt.jquery.client.core.J4GUI::key).draggable("option", "revert", revert);
	}-*/;

	public native void droppable(DropHandler h) /*-{
		var fn = @com.sellefen.gwt.jquery.client.core.J4GUI::fn(Lcom/j4g/client/api/F;);
		$wnd.$(this.@com.sellefen.gwt.jquery.client.core.J4GUI::key).droppable({
			activate: fn(h.@com.sellefen.gwt.jquery.client.ui.handler.DropHandler::activate()()),
			deactivate: fn(h.@com.sellefen.gwt.jquery.client.ui.handler.DropHandler::deactivate()()),
			over: fn(h.@com.sellefen.gwt.jquery.client.ui.handler.DropHandler::over()()),
			out: fn(h.@com.sellefen.gwt.jquery.client.ui.handler.DropHandler::out()()),
			drop: fn(h.@com.sellefen.gwt.jquery.client.ui.handler.DropHandler::drop()())
		});
	}-*/;

	public native void resizable(ResizableHandler h) /*-{
		var fn = @com.sellefen.gwt.jquery.client.core.J4GUI::fn(Lcom/j4g/client/api/F;);
		$wnd.$(this.@com.sellefen.gwt.jquery.client.core.J4GUI::key).resizable({
			start: fn(h.@com.sellefen.gwt.jquery.client.ui.handler.ResizableHandler::start()()),
			resize: fn(h.@com.sellefen.gwt.jquery.client.ui.handler.ResizableHandler::resize()()),
			stop: fn(h.@com.sellefen.gwt.jquery.client.ui.handler.ResizableHandler::stop()())
		});
	}-*/;

	public native void selectable(SelectableHandler h) /*-{
		var fn = @com.sellefen.gwt.jquery.client.core.J4GUI::fn(Lcom/j4g/client/api/F;);
		$wnd.$(this.@com.sellefen.gwt.jquery.client.core.J4GUI::key).selectable({
			start: fn(h.@com.sellefen.gwt.jquery.client.ui.handler.SelectableHandler::start()()),
			selecting: fn(h.@com.sellefen.gwt.jquery.client.ui.handler.SelectableHandler::selecting()()),
			selected: fn(h.@com.sellefen.gwt.jquery.client.ui.handler.SelectableHandler::selected()()),
			unselecting: fn(h.@com.sellefen.gwt.jquery.client.ui.handler.SelectableHandler::unselecting()()),
			unselected: fn(h.@com.sellefen.gwt.jquery.client.ui.handler.SelectableHandler::unselected()()),
			stop: fn(h.@com.sellefen.gwt.jquery.client.ui.handler.SelectableHandler::stop()())
		});
	}-*/;

	public native void sortable(SortableHandler h) /*-{
		var fn = @com.sellefen.gwt.jquery.client.core.J4GUI::fn(Lcom/j4g/client/api/F;);
		$wnd.$(this.@com.sellefen.gwt.jquery.client.core.J4GUI::key).sortable({
			start: fn(h.@com.sellefen.gwt.jquery.client.ui.handler.SortableHandler::start()()),
			sort: fn(h.@com.sellefen.gwt.jquery.client.ui.handler.SortableHandler::sort()()),
			change: fn(h.@com.sellefen.gwt.jquery.client.ui.handler.SortableHandler::change()()),
			beforeStop: fn(h.@com.sellefen.gwt.jquery.client.ui.handler.SortableHandler::beforeStop()()),
			stop: fn(h.@com.sellefen.gwt.jquery.client.ui.handler.SortableHandler::stop()()),
			update: fn(h.@com.sellefen.gwt.jquery.client.ui.handler.SortableHandler::update()()),
			receive: fn(h.@com.sellefen.gwt.jquery.client.ui.handler.SortableHandler::receive()()),
			remove: fn(h.@com.sellefen.gwt.jquery.client.ui.handler.SortableHandler::remove()()),
			over: fn(h.@com.sellefen.gwt.jquery.client.ui.handler.SortableHandler::over()()),
			out: fn(h.@com.sellefen.gwt.jquery.client.ui.handler.SortableHandler::out()()),
			activate: fn(h.@com.sellefen.gwt.jquery.client.ui.handler.SortableHandler::activate()()),
			deactivate: fn(h.@com.sellefen.gwt.jquery.client.ui.handler.SortableHandler::deactivate()())
		});
	}-*/;

	public native void sortableConnectWith(String selector) /*-{
		$wnd.$(this.@com.sellefen.gwt.jquery.client.core.J4GUI::key).sortable("option", "connectWith", selector);
	}-*/;
}
