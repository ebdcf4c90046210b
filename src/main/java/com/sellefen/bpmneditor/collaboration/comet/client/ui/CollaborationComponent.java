/*
 * Side component of the editor that lists the collaboration's master and its present participants,
 * rebuilt from editor.getCollaboration() on each refresh.
 */
package com.sellefen.bpmneditor.collaboration.comet.client.ui;

import com.sellefen.bpmneditor.collaboration.comet.client.editor.CometStandAloneBPMNEditor;
import com.sellefen.bpmneditor.collaboration.comet.client.user.Collaboration;
import com.sellefen.bpmneditor.collaboration.comet.client.user.User;
import com.sellefen.webdesigner.presentation.gwt.client.component.DiagramComponent;
import com.google.gwt.user.client.ui.Label;
import com.gwtext.client.widgets.Panel;

/**
 * The participants present in the editor's collaboration, and its master.
 */
public class CollaborationComponent extends DiagramComponent {

	private CometStandAloneBPMNEditor editor;
	private Panel panel = new Panel("Collaboration");

	/**
	 * The panel is installed as the component's content and filled once by refresh.
	 */
	public CollaborationComponent(CometStandAloneBPMNEditor editor) {
		super("Collaboration");
		this.editor = editor;
		setComponent(panel);
		refresh();
	}

	/**
	 * Shows the participants as the collaboration has them now.
	 */
	public void refresh() {
		// Reads the collaboration each time, so a refresh shows whatever the editor holds now.
		Collaboration collaboration = editor.getCollaboration();
		panel.setTitle(collaboration.getName());
		// Clears the old labels first; without this, each refresh would append a second copy of
		// the list.
		panel.removeAll();
		User master = collaboration.getMaster();
		// Shows an empty master when no participant is present, since getMaster returns null then.
		panel.add(new Label("Master: " + (master == null ? "" : master.getId())));
		for (User user : collaboration.getPresentParticipants().getUsers()) {
			panel.add(new Label(user.getId()));
		}
	}
}
