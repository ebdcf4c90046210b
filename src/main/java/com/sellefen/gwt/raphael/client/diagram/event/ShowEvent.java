package com.sellefen.gwt.raphael.client.diagram.event;

import com.google.gwt.event.shared.GwtEvent;

public class ShowEvent extends GwtEvent<ShowHandler>{

	/**
	 * Static type identifier for {@link ShowEvent}.*/
	private static Type<ShowHandler> TYPE;
	
	/**
	 * Fire an event using the given source.
	 * 
	 * @param source
	 * 			The source {@link HasShowHandlers}.
	 */
	public static void fire(HasShowHandlers source){
		// Skipped until getType() has created the type. Before that, no handler can be registered,
		// so nothing is built or sent.
		if(TYPE != null){
			ShowEvent ev = new ShowEvent();
			source.fireEvent(ev);
		}
	}
	
	/**
	 * Returns the type identifier for this event.*/
	public static Type<ShowHandler> getType(){
		// Created on the first call and reused afterwards, so registration and fire() share one
		// key.
		if(TYPE == null){
			TYPE = new Type<ShowHandler>();
		}
		return TYPE;
	}
	
	/**
	 * Default constructor.*/
	protected ShowEvent() {
	}

	/**
	 * Dispatch the event to the given <code>ShowHandler</code>.
	 * 
	 * @param handler
	 * 			the handler to receive the event
	 */
	@Override
	protected void dispatch(ShowHandler handler) {
		handler.onShow(this);
	}

	@Override
	public Type<ShowHandler> getAssociatedType() {
		return TYPE;
	}

}
