/*
 * Marks a client logout as a service event that carries only an editor ID.
 */
package com.sellefen.bpmneditor.collaboration.comet.client.event;

public class ClientLogoutEvent extends ServiceEvent {

   public ClientLogoutEvent() {
      // necessary for GWT
   }

   public ClientLogoutEvent(final String pEditorID) {
      super(pEditorID);
   }

}
