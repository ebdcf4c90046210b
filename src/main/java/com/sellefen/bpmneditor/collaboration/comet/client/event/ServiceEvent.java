package com.sellefen.bpmneditor.collaboration.comet.client.event;

import de.novanic.eventservice.client.event.Event;

/**
 *
 * @see Event
 */
public class ServiceEvent implements Event {

   public static final String clientManagementDomain = "ClientManagement";

   /**
    * Stays null after the no-argument constructor until setEditorID is called.
    */
   private String editorID;

   public ServiceEvent() {
      // necessary for GWT
   }

   public ServiceEvent(final String pEditorID) {
      this.editorID = pEditorID;
   }

   /**
    * @return the editorID
    */
   public String getEditorID() {
      return editorID;
   }

   /**
    * @param pEditorID the editorID to set
    */
   public void setEditorID(final String pEditorID) {
      editorID = pEditorID;
   }

}
