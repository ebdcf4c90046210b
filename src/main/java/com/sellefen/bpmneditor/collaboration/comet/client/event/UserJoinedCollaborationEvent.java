/*
 * UserChangeEvent for a user joining a collaboration. It adds no state, so listeners tell join
 * from leave only by type.
 */
package com.sellefen.bpmneditor.collaboration.comet.client.event;

import com.sellefen.bpmneditor.collaboration.comet.client.user.Collaboration;
import com.sellefen.bpmneditor.collaboration.comet.client.user.User;

public class UserJoinedCollaborationEvent extends UserChangeEvent {

   public UserJoinedCollaborationEvent() {
      // necessary for GWT
   }

   public UserJoinedCollaborationEvent(final Collaboration pCollaboration, final User pUser) {
      super(pCollaboration, pUser);
   }

}
