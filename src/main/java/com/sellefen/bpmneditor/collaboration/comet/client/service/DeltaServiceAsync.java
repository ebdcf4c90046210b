/*
 * Asynchronous counterpart of DeltaService for GWT client code. Each method takes the same
 * arguments plus an AsyncCallback whose type argument is the synchronous return type, boxed, or
 * Void for void methods.
 */
package com.sellefen.bpmneditor.collaboration.comet.client.service;

import com.sellefen.bpmneditor.collaboration.comet.client.to.CollaborationStatus;
import com.sellefen.bpmneditor.collaboration.comet.client.to.cometLogEntry.CometLogEntry;
import com.sellefen.bpmneditor.collaboration.comet.client.user.Collaboration;
import com.sellefen.bpmneditor.collaboration.comet.client.user.User;
import com.sellefen.bpmneditor.collaboration.comet.client.user.UserGroup;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.renderer.DefinitionsSyntaxModel;
import com.google.gwt.user.client.rpc.AsyncCallback;

import java.util.ArrayList;

public interface DeltaServiceAsync {

   /**
    * Calls return at once and the result or failure arrives later in the callback. Code after the
    * call cannot assume the connection has completed.
    */
   void connnect(final String pMyEditorID, AsyncCallback<CollaborationStatus> pCallback);

   void disconnect(final String pMyEditorID, AsyncCallback<Boolean> pCallback);

   void createCollaboration(final String pDocumentID, final String pDocumentName,
         final UserGroup pUserGroup, AsyncCallback<Collaboration> pCallback);

   void joinCollaboration(final User pUser, final String pCollaborationId,
         AsyncCallback<Void> pCallback);

   /**
    * Void callbacks only signal completion or failure, and onSuccess receives null.
    */
   void pushCurrentState(final User pUser, final ArrayList<DefinitionsSyntaxModel> pState,
         AsyncCallback<Void> pObject);

   void leaveCollaboration(final User pUser, AsyncCallback<Void> pCallback);

   void submitModification(final User pUser, final CometLogEntry pEntry, AsyncCallback<Void> pObject);

   /**
    * The parameter is named pId here and pToId in DeltaService. GWT matches methods by position
    * and type, not by parameter name.
    */
   void changeDrawingPanel(final User pUser, final String pId, AsyncCallback<Void> pObject);

   void closeDrawingPanel(final User pUser, final String pId, AsyncCallback<Void> pObject);

   void newDrawingPanel(final User pUser, final DefinitionsSyntaxModel pDefinitions,
         AsyncCallback<Void> pObject);

   /**
    * The callback is typed Boolean because the synchronous lock returns boolean.
    */
   void lock(final User pUser, AsyncCallback<Boolean> pCallback);

   void unlock(final User pUser, AsyncCallback<Boolean> pCallback);

}
