package com.sellefen.bpmneditor.collaboration.comet.client.event;

import com.sellefen.bpmneditor.collaboration.comet.client.user.Collaboration;

/**
 * A collaboration just created, announced on the client management domain.
 */
public class NewCollaborationEvent extends ServiceEvent {

	private Collaboration collaboration;

	public NewCollaborationEvent() {
		// necessary for GWT
	}

	public NewCollaborationEvent(final String pEditorID, final Collaboration pCollaboration) {
		super(pEditorID);
		collaboration = pCollaboration;
	}

	public Collaboration getCollaboration() {
		return collaboration;
	}

}
