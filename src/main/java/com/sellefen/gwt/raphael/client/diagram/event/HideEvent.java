/*
 * GWT event with a lazily created static Type: getType builds it on the first call, and dispatch
 * forwards to HideHandler.onHide.
 */
package com.sellefen.gwt.raphael.client.diagram.event;

import com.google.gwt.event.shared.GwtEvent;

public class HideEvent extends GwtEvent<HideHandler> {

	private static Type<HideHandler> TYPE;
	
	public static void fire(HasHideHandlers source) {
		// TYPE stays null until getType is first called, as happens when a handler registers.
		// Until then fire does nothing, because no handler can be listening yet.
		if(TYPE != null){
			HideEvent ev = new HideEvent();
			source.fireEvent(ev);
		}
	}
	
	protected HideEvent(){}
	
	public static Type<HideHandler> getType(){
		if(TYPE == null){
			TYPE = new Type<HideHandler>();
		}
		return TYPE;
	}
	
	@Override
	protected void dispatch(HideHandler handler) {
		handler.onHide(this);
	}

	@Override
	public com.google.gwt.event.shared.GwtEvent.Type<HideHandler> getAssociatedType() {
		return TYPE;
	}

}
