/*
 * Service event that pairs an editor ID with one comet log entry describing a modification.
 */
package com.sellefen.bpmneditor.collaboration.comet.client.event;

import com.sellefen.bpmneditor.collaboration.comet.client.to.cometLogEntry.CometLogEntry;

public class ModificationEvent extends ServiceEvent {
   private CometLogEntry entry;

   public ModificationEvent() {
      // for GWT
   }

   /**
    * The entry is kept by reference. The no-argument constructor leaves it null.
    */
   public ModificationEvent(final String pEditorID, final CometLogEntry pEntry) {
      super(pEditorID);
      entry = pEntry;
   }

   public CometLogEntry getEntry() {
      return this.entry;
   }

   public void setEntry(final CometLogEntry pEntry) {
      this.entry = pEntry;
   }

}
