/*
 * Marks a client login as a service event that carries only an editor ID.
 */
package com.sellefen.bpmneditor.collaboration.comet.client.event;

public class ClientLoginEvent extends ServiceEvent {

   public ClientLoginEvent(final String pEditorID) {
      super(pEditorID);
   }

   public ClientLoginEvent() {
      // necessary for GWT
   }

}
