/*
 * A GWT event holding one flag fixed at construction; dispatch calls the handler's onCollapse when
 * it is true and onExpand when false, so one handler type covers both.
 */
package com.sellefen.webdesigner.presentation.gwt.client.event;

import com.google.gwt.event.shared.GwtEvent;

/**
 * Tells that something collapsed or expanded.
 */
public class CollapseExpandEvent extends GwtEvent<CollapseExpandHandler> {

	/**
	 * One key for all instances; handlers are registered under it.
	 */
	public static final Type<CollapseExpandHandler> TYPE = new Type<CollapseExpandHandler>();

	private boolean collapsed;

	public CollapseExpandEvent(boolean collapsed) {
		this.collapsed = collapsed;
	}

	public boolean isCollapsed() {
		return collapsed;
	}

	@Override
	public Type<CollapseExpandHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	protected void dispatch(CollapseExpandHandler handler) {
		if (collapsed) {
			handler.onCollapse(this);
		} else {
			handler.onExpand(this);
		}
	}
}
