/*
 * Synchronous GWT RPC interface to the collaboration server, which DeltaServiceAsync mirrors
 * method for method with a callback. Clients connect and disconnect by editor ID and create or
 * join a collaboration. They then send state snapshots, modifications, drawing panel changes and
 * lock requests, each tagged with their User.
 */
package com.sellefen.bpmneditor.collaboration.comet.client.service;

import com.sellefen.bpmneditor.collaboration.comet.client.to.CollaborationStatus;
import com.sellefen.bpmneditor.collaboration.comet.client.to.cometLogEntry.CometLogEntry;
import com.sellefen.bpmneditor.collaboration.comet.client.user.Collaboration;
import com.sellefen.bpmneditor.collaboration.comet.client.user.User;
import com.sellefen.bpmneditor.collaboration.comet.client.user.UserGroup;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.renderer.DefinitionsSyntaxModel;
import com.google.gwt.user.client.rpc.RemoteService;
import com.google.gwt.user.client.rpc.RemoteServiceRelativePath;

import java.util.ArrayList;

/**
 * GWT resolves this path against the module base URL, so the server servlet must be mapped there.
 */
@RemoteServiceRelativePath("deltaService")
public interface DeltaService extends RemoteService {

   /**
    * GWT pairs each method with the async one of the same name and parameters plus a callback.
    * Renaming or changing one requires the same change in DeltaServiceAsync.
    */
   CollaborationStatus connnect(final String pMyEditorID);

   boolean disconnect(final String pMyEditorID);

   Collaboration createCollaboration(final String pDocumentID, final String pDocumentName,
         final UserGroup pUserGroup);

   void joinCollaboration(final User pUser, final String pCollaborationId);

   void pushCurrentState(final User pUser, final ArrayList<DefinitionsSyntaxModel> pState);

   void leaveCollaboration(final User pUser);

   void submitModification(final User pUser, final CometLogEntry pEntry);

   void changeDrawingPanel(final User pUser, final String pToId);

   void closeDrawingPanel(final User pUser, final String pId);

   void newDrawingPanel(final User pUser, final DefinitionsSyntaxModel pDefinitions);

   /**
    * lock and unlock return primitive booleans, which reach the async side boxed as Boolean.
    */
   boolean lock(final User pUser);

   boolean unlock(final User pUser);

}
