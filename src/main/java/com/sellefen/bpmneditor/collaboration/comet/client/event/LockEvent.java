/*
 * Signals a lock as a service event that carries only an editor ID.
 */
package com.sellefen.bpmneditor.collaboration.comet.client.event;

public class LockEvent extends ServiceEvent {

   public LockEvent(final String pEditorID) {
      super(pEditorID);
   }

   public LockEvent() {
      // for GWT
   }

}
