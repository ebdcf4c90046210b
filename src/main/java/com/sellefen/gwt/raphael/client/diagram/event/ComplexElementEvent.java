package com.sellefen.gwt.raphael.client.diagram.event;

import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HasHandlers;

/**
 * Fired by a complex element once its shape and its children's have been moved or resized.
 */
public class ComplexElementEvent extends GwtEvent<ComplexElementHandler> {

	private static Type<ComplexElementHandler> TYPE;

	public static void fire(HasHandlers source) {
		if (TYPE != null) {
			source.fireEvent(new ComplexElementEvent());
		}
	}

	protected ComplexElementEvent() {
	}

	public static Type<ComplexElementHandler> getType() {
		if (TYPE == null) {
			TYPE = new Type<ComplexElementHandler>();
		}
		return TYPE;
	}

	@Override
	protected void dispatch(ComplexElementHandler handler) {
		handler.onSvgRefresh(this);
	}

	@Override
	public Type<ComplexElementHandler> getAssociatedType() {
		return TYPE;
	}
}
