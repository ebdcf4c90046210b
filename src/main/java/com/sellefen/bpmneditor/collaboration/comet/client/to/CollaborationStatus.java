/*
 * Transfer object sent on connect with the grouped user directory and the open collaborations; the
 * lobby fills its tree and its list from it.
 */
package com.sellefen.bpmneditor.collaboration.comet.client.to;

import com.sellefen.bpmneditor.collaboration.comet.client.user.Collaboration;
import com.sellefen.bpmneditor.collaboration.comet.client.user.UserGroup;
import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.ArrayList;
import java.util.Collection;

/**
 * What a user sees on connecting: the user directory by group and the open collaborations.
 */
public class CollaborationStatus implements IsSerializable {

	private ArrayList<UserGroup> users;
	private ArrayList<Collaboration> collaborations;

	/**
	 * Leaves both lists null; only the other constructor fills them.
	 */
	public CollaborationStatus() {
		// necessary for GWT
	}

	/**
	 * Copies each collection into a new ArrayList, so later changes to the caller's collections
	 * are not seen here.
	 */
	public CollaborationStatus(Collection<UserGroup> users, Collection<Collaboration> collaborations) {
		this.users = new ArrayList<UserGroup>(users);
		this.collaborations = new ArrayList<Collaboration>(collaborations);
	}

	/**
	 * Returns the internal list itself, not a copy.
	 */
	public ArrayList<UserGroup> getUsers() {
		return users;
	}

	public ArrayList<Collaboration> getCollaborations() {
		return collaborations;
	}
}
