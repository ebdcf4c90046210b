/*
 * Receives the new name through evt.getNewName() after a label edit.
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic;

import com.google.gwt.event.shared.EventHandler;

public interface NameHandler extends EventHandler {

	void onNameChanged(NameEvent evt);
}
