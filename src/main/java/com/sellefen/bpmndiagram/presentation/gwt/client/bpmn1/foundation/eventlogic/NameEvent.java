package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic;

import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HasHandlers;

/**
 * Fired by an element when its name is edited on the drawing.
 */
public class NameEvent extends GwtEvent<NameHandler> {

	/**
	 * Lazily made by getType, then shared by every NameEvent and by the handlers of every element.
	 */
	private static Type<NameHandler> TYPE;

	private String newName;

	/**
	 * Does nothing until getType has made the type, as addNameHandler does; while no element has a
	 * NameHandler, no event is built.
	 */
	public static void fire(HasHandlers source, String newName) {
		if (TYPE != null) {
			source.fireEvent(new NameEvent(newName));
		}
	}

	protected NameEvent(String newName) {
		this.newName = newName;
	}

	public static Type<NameHandler> getType() {
		if (TYPE == null) {
			TYPE = new Type<NameHandler>();
		}
		return TYPE;
	}

	public String getNewName() {
		return newName;
	}

	@Override
	protected void dispatch(NameHandler handler) {
		handler.onNameChanged(this);
	}

	@Override
	public Type<NameHandler> getAssociatedType() {
		return TYPE;
	}
}
