/*
 * Runs the lobby page of the collaborative editor: a user id is connected through deltaService,
 * then the lobby lists the open collaborations and lets the user create or join one, and start
 * hands the page over to CometStandAloneBPMNEditor. The lobby list is filled first from the
 * CollaborationStatus returned on connect, then kept current by a remote event listener on the
 * client management domain. The fields user, disconnectOnClose, collaborations and
 * collaborationList are shared across these steps. A successful connect must come first, because
 * showLobby reads user and start removes disconnectOnClose.
 */
package com.sellefen.bpmneditor.collaboration.comet.client.editor;

import com.sellefen.bpmneditor.collaboration.comet.client.event.NewCollaborationEvent;
import com.sellefen.bpmneditor.collaboration.comet.client.event.ServiceEvent;
import com.sellefen.bpmneditor.collaboration.comet.client.event.UserChangeEvent;
import com.sellefen.bpmneditor.collaboration.comet.client.service.DeltaService;
import com.sellefen.bpmneditor.collaboration.comet.client.service.DeltaServiceAsync;
import com.sellefen.bpmneditor.collaboration.comet.client.to.CollaborationStatus;
import com.sellefen.bpmneditor.collaboration.comet.client.ui.GroupsTreePanel;
import com.sellefen.bpmneditor.collaboration.comet.client.user.BasicUser;
import com.sellefen.bpmneditor.collaboration.comet.client.user.Collaboration;
import com.sellefen.bpmneditor.collaboration.comet.client.user.User;
import com.sellefen.bpmneditor.collaboration.comet.client.user.UserGroup;
import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.logical.shared.CloseEvent;
import com.google.gwt.event.logical.shared.CloseHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.ListBox;
import com.google.gwt.user.client.ui.RootPanel;
import com.google.gwt.user.client.ui.TextBox;
import com.gwtext.client.widgets.MessageBox;
import com.gwtext.client.widgets.Panel;

import de.novanic.eventservice.client.event.Event;
import de.novanic.eventservice.client.event.RemoteEventService;
import de.novanic.eventservice.client.event.RemoteEventServiceFactory;
import de.novanic.eventservice.client.event.domain.Domain;
import de.novanic.eventservice.client.event.domain.DomainFactory;
import de.novanic.eventservice.client.event.listener.RemoteEventListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Starts the collaborative editor (page collaboration.html). The user connects with an id, then
 * picks coworkers and creates a collaboration, or joins an open one; the editor opens on it.
 */
public class CollaborationLobby implements EntryPoint {

	/**
	 * RPC proxy used for connect, disconnect and createCollaboration.
	 */
	private final DeltaServiceAsync deltaService = (DeltaServiceAsync) GWT.create(DeltaService.class);
	private final RemoteEventService remoteEventService = RemoteEventServiceFactory.getInstance().getRemoteEventService();
	/**
	 * Domain on which NewCollaborationEvent and UserChangeEvent arrive; start removes every
	 * listener on it before the editor opens.
	 */
	private final Domain clientManagementDomain = DomainFactory.getDomain(ServiceEvent.clientManagementDomain);
	private final Panel panel = new Panel("Collaboration");
	/**
	 * Its item texts are the keys of collaborations; putCollaboration keeps the two in step.
	 */
	private final ListBox collaborationList = new ListBox();
	/** The open collaborations by name, as the server last told. */
	private final Map<String, Collaboration> collaborations = new HashMap<String, Collaboration>();
	/**
	 * Null until connect succeeds.
	 */
	private User user;
	/**
	 * Set on a successful connect and removed in start, so that closing the window after the
	 * hand-over no longer sends a disconnect from here.
	 */
	private HandlerRegistration disconnectOnClose;

	public void onModuleLoad() {
		final TextBox userId = new TextBox();
		panel.add(new Label("User id"));
		panel.add(userId);
		panel.add(new Button("Connect", new ClickHandler() {
			public void onClick(ClickEvent event) {
				connect(userId.getText());
			}
		}));
		RootPanel.get().add(panel);
	}

	private void connect(final String id) {
		// A null status is how the server turns an id away; the alert says the id is unknown or
		// already connected.
		deltaService.connnect(id, new AsyncCallback<CollaborationStatus>() {
			public void onFailure(Throwable caught) {
				MessageBox.alert(caught.getMessage());
			}

			public void onSuccess(CollaborationStatus status) {
				if (status == null) {
					MessageBox.alert("Unknown user, or already connected: " + id);
					return;
				}
				user = new BasicUser(id);
				// Disconnects the id when the window closes; the result and any failure are
				// ignored.
				disconnectOnClose = Window.addCloseHandler(new CloseHandler<Window>() {
					public void onClose(CloseEvent<Window> event) {
						deltaService.disconnect(id, new AsyncCallback<Boolean>() {
							public void onFailure(Throwable caught) {}
							public void onSuccess(Boolean result) {}
						});
					}
				});
				// Must run after user is set, since the lobby label shows user.getId().
				showLobby(status);
			}
		});
	}

	private void showLobby(CollaborationStatus status) {
		final GroupsTreePanel groups = new GroupsTreePanel();
		groups.displayUsers(status.getUsers());
		final TextBox name = new TextBox();
		// The same panel is reused, so the connect form is cleared before the lobby widgets go in.
		panel.removeAll();
		panel.add(new Label("Connected as " + user.getId() + ". Pick your coworkers and name a new collaboration:"));
		panel.add(groups);
		panel.add(name);
		panel.add(new Button("Create", new ClickHandler() {
			public void onClick(ClickEvent event) {
				create(name.getText(), groups.getSelectedUsers());
			}
		}));
		panel.add(new Label("or join an open collaboration:"));
		panel.add(collaborationList);
		panel.add(new Button("Join", new ClickHandler() {
			public void onClick(ClickEvent event) {
				// getSelectedIndex is -1 when nothing is selected, so Join then does nothing.
				if (collaborationList.getSelectedIndex() >= 0) {
					// The item text is the collaboration name, which putCollaboration used as the
					// map key.
					start(collaborations.get(collaborationList.getItemText(collaborationList.getSelectedIndex())));
				}
			}
		}));
		// Seeds the list from the snapshot taken at connect; later changes come only through the
		// listener below.
		for (Collaboration c : status.getCollaborations()) {
			putCollaboration(c);
		}
		// collaborations created, joined or left meanwhile
		remoteEventService.addListener(clientManagementDomain, new RemoteEventListener() {
			public void apply(Event event) {
				if (event instanceof NewCollaborationEvent) {
					putCollaboration(((NewCollaborationEvent) event).getCollaboration());
				} else if (event instanceof UserChangeEvent) {
					putCollaboration(((UserChangeEvent) event).getCollaboration());
				}
			}
		});
	}

	/**
	 * Adds a list item only for a name not seen before, but always replaces the map value. For
	 * example, a NewCollaborationEvent for "Review" and a later UserChangeEvent for "Review" leave
	 * one item and the newer object.
	 */
	private void putCollaboration(Collaboration c) {
		if (!collaborations.containsKey(c.getName())) {
			collaborationList.addItem(c.getName());
		}
		collaborations.put(c.getName(), c);
	}

	/**
	 * Builds the coworker group from the ids picked in the tree, named after the collaboration,
	 * and asks the server to create the collaboration with this user as its creator.
	 */
	private void create(String name, List<String> coworkerIds) {
		UserGroup coworkers = new UserGroup(name);
		for (String id : coworkerIds) {
			coworkers.addUser(new BasicUser(id));
		}
		deltaService.createCollaboration(user.getId(), name, coworkers, new AsyncCallback<Collaboration>() {
			public void onFailure(Throwable caught) {
				MessageBox.alert(caught.getMessage());
			}

			public void onSuccess(Collaboration c) {
				// A null result means the name is already taken by an open collaboration.
				if (c == null) {
					MessageBox.alert("A collaboration of that name is open already");
				} else {
					start(c);
				}
			}
		});
	}

	/**
	 * Leaves the lobby for the editor, which leaves the collaboration when the window closes.
	 */
	private void start(Collaboration c) {
		// This order matters: the lobby stops listening, drops its close handler and removes its
		// panel before the editor builds its own page. disconnectOnClose is always set here,
		// because Create and Join exist only after a successful connect.
		remoteEventService.removeListeners(clientManagementDomain);
		disconnectOnClose.removeHandler();
		RootPanel.get().remove(panel);
		new CometStandAloneBPMNEditor(user, c).onModuleLoad();
	}
}
