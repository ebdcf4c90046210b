/*
 * UserChangeEvent for a user leaving a collaboration. It adds no state, so listeners tell leave
 * from join only by type.
 */
package com.sellefen.bpmneditor.collaboration.comet.client.event;

import com.sellefen.bpmneditor.collaboration.comet.client.user.Collaboration;
import com.sellefen.bpmneditor.collaboration.comet.client.user.User;

public class UserLeftCollaborationEvent extends UserChangeEvent {

   public UserLeftCollaborationEvent() {
      // necessary for GWT
   }

   public UserLeftCollaborationEvent(final Collaboration pCollaboration, final User pUser) {
      super(pCollaboration, pUser);
   }

}
