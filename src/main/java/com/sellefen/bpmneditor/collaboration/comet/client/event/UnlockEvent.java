/*
 * Signals an unlock as a service event that carries only an editor ID.
 */
package com.sellefen.bpmneditor.collaboration.comet.client.event;

public class UnlockEvent extends ServiceEvent {

   public UnlockEvent(String pEditorID) {
      super(pEditorID);
   }

   public UnlockEvent() {
      // for GWT
   }

}
