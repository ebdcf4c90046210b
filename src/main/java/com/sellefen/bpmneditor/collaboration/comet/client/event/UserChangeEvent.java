/*
 * Abstract base for events about a user and a collaboration. Both subclasses add only
 * constructors, and the editor ID is taken from the user's ID.
 */
package com.sellefen.bpmneditor.collaboration.comet.client.event;

import com.sellefen.bpmneditor.collaboration.comet.client.user.Collaboration;
import com.sellefen.bpmneditor.collaboration.comet.client.user.User;

public abstract class UserChangeEvent extends ServiceEvent {
   private Collaboration collaboration;
   private User user;

   public UserChangeEvent() {
      // necessary for GWT
   }

   public UserChangeEvent(final Collaboration pCollaboration, final User pUser) {
      // pUser.getId() runs first, so a null user throws here. The editor ID always equals the
      // user's ID when this constructor is used.
      super(pUser.getId());
      collaboration = pCollaboration;
      user = pUser;
   }

   public Collaboration getCollaboration() {
      return collaboration;
   }

   public void setCollaboration(final Collaboration pCollaboration) {
      collaboration = pCollaboration;
   }

   public User getUser() {
      return user;
   }

   public void setUser(final User pUser) {
      user = pUser;
   }

}
