/*
 * Turns remote DeltaService calls from editor clients into events posted straight to the event
 * registry. It keeps the list of collaborations and a map from each joined user to the
 * collaboration they joined. Per-collaboration calls look the caller up in that map and post to
 * that collaboration's domain. Logins, new collaborations, joins and leaves also go to one shared
 * client-management domain. A user is found only after joinCollaboration has stored them, so the
 * drawing, modification, lock and state calls depend on it having run first.
 */
package com.sellefen.bpmneditor.collaboration.comet.server;

import com.sellefen.bpmneditor.collaboration.comet.client.event.ChangeDrawingPanelEvent;
import com.sellefen.bpmneditor.collaboration.comet.client.event.ClientLoginEvent;
import com.sellefen.bpmneditor.collaboration.comet.client.event.CloseDrawingPanelEvent;
import com.sellefen.bpmneditor.collaboration.comet.client.event.InitializationEvent;
import com.sellefen.bpmneditor.collaboration.comet.client.event.LockEvent;
import com.sellefen.bpmneditor.collaboration.comet.client.event.ModificationEvent;
import com.sellefen.bpmneditor.collaboration.comet.client.event.NewCollaborationEvent;
import com.sellefen.bpmneditor.collaboration.comet.client.event.NewDrawingPanelEvent;
import com.sellefen.bpmneditor.collaboration.comet.client.event.UnlockEvent;
import com.sellefen.bpmneditor.collaboration.comet.client.event.UserJoinedCollaborationEvent;
import com.sellefen.bpmneditor.collaboration.comet.client.event.UserLeftCollaborationEvent;
import com.sellefen.bpmneditor.collaboration.comet.client.service.DeltaService;
import com.sellefen.bpmneditor.collaboration.comet.client.to.CollaborationStatus;
import com.sellefen.bpmneditor.collaboration.comet.client.to.cometLogEntry.AddElementCometLogEntry;
import com.sellefen.bpmneditor.collaboration.comet.client.to.cometLogEntry.CometLogEntry;
import com.sellefen.bpmneditor.collaboration.comet.client.user.Collaboration;
import com.sellefen.bpmneditor.collaboration.comet.client.user.User;
import com.sellefen.bpmneditor.collaboration.comet.client.user.UserGroup;
import com.sellefen.bpmneditor.collaboration.comet.client.user.mock.MockUserDB;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.renderer.DefinitionsSyntaxModel;

import de.novanic.eventservice.client.event.Event;
import de.novanic.eventservice.client.event.domain.Domain;
import de.novanic.eventservice.client.event.domain.DomainFactory;
import de.novanic.eventservice.service.RemoteEventServiceServlet;
import de.novanic.eventservice.service.registry.EventRegistryFactory;
import de.novanic.eventservice.service.registry.user.UserManagerFactory;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;
import java.util.Map;

public class DeltaServiceImpl extends RemoteEventServiceServlet implements DeltaService {
	/**
	 * Joined user to the collaboration they joined; a user is looked up by id, not by map key, in
	 * findCollaborationForUser.
	 */
	private Map<User, Collaboration> presentUsers = new ConcurrentHashMap<User, Collaboration>();
	/**
	 * Copy-on-write, so the unsynchronized searches and the list handed out by connnect iterate
	 * without locking.
	 */
	private List<Collaboration> collaborations = new CopyOnWriteArrayList<Collaboration>();
	/**
	 * Tracks which editor ids are connected; connnect and disconnect go through it.
	 */
	private MockUserDB userDB = new MockUserDB();
	/**
	 * Shared domain for events about logins, new collaborations, joins and leaves, separate from
	 * the per-collaboration domains.
	 */
	private Domain clientManagementDomain = DomainFactory.getDomain("ClientManagement");

	/**
	 * Straight to the event registry: the servlet's own addEvent first looks up the caller's
	 * connection id, which these calls don't carry when each window is a client of its own.
	 */
	@Override
	public void addEvent(Domain domain, Event event) {
		EventRegistryFactory.getInstance().getEventRegistry().addEvent(domain, event);
	}

	/**
	 * Synchronized with leaveCollaboration and createCollaboration, so the participant list and
	 * presentUsers change together. The name must belong to a collaboration already made by
	 * createCollaboration.
	 */
	@Override
	public synchronized void joinCollaboration(User user, String name) {
		Collaboration c = findCollaborationByName(name);
		c.addParticipant(user);
		// The map holds one collaboration per user, so a later join replaces the earlier entry.
		presentUsers.put(user, c);
		// Two separate event objects are posted: one to the collaboration's own domain and one to
		// the client-management domain.
		addEvent(DomainFactory.getDomain(c.getDomainName()), new UserJoinedCollaborationEvent(c, user));
		addEvent(this.clientManagementDomain, new UserJoinedCollaborationEvent(c, user));
	}

	@Override
	public void pushCurrentState(User master, ArrayList<DefinitionsSyntaxModel> state) {
		Collaboration c = findCollaborationForUser(master);
		System.out.println(c);
		// Sends the master's full set of definitions as one InitializationEvent to everyone in the
		// master's collaboration.
		addEvent(DomainFactory.getDomain(c.getDomainName()), new InitializationEvent(master.getId(), state));
		System.out.println("Initialization Event sent by " + master);
	}

	/**
	 * Reverses joinCollaboration and also drops the user's connection in userDB.
	 */
	@Override
	public synchronized void leaveCollaboration(User user) {
		Collaboration c = findCollaborationForUser(user);
		c.removeParticipant(user);
		// Removal uses the key's equals; with BasicUser that matches by id.
		presentUsers.remove(user);
		addEvent(DomainFactory.getDomain(c.getDomainName()), new UserLeftCollaborationEvent(c, user));
		addEvent(this.clientManagementDomain, new UserLeftCollaborationEvent(c, user));
		userDB.disconnect(user.getId());
	}

	@Override
	public void changeDrawingPanel(User user, String defsId) {
		// Looks up the caller's collaboration domain and tells it which definitions panel the user
		// switched to, tagged with the user's id; the remaining lines only log.
		addEvent(DomainFactory.getDomain(findCollaborationForUser(user).getDomainName()), new ChangeDrawingPanelEvent(user
				.getId(), defsId));
		System.out.println("------------------------------------------------------------------------------------");
		System.out.println("changed drawing panel    by " + user);
		System.out.println("domain " + findCollaborationForUser(user).getDomainName() + " : "
				+ findCollaborationForUser(user).getPresentParticipants().getUsers());
		System.out.println(UserManagerFactory.getInstance().getUserManager().getUsers());
		System.out.println("------------------------------------------------------------------------------------");
	}

	@Override
	public void closeDrawingPanel(User user, String defsId) {
		// Same pattern as changeDrawingPanel, announcing that the user closed the panel with this
		// definitions id.
		addEvent(DomainFactory.getDomain(findCollaborationForUser(user).getDomainName()), new CloseDrawingPanelEvent(user
				.getId(), defsId));
		System.out.println("------------------------------------------------------------------------------------");
		System.out.println("drawing panel closed   by " + user);
		System.out.println("domain " + findCollaborationForUser(user).getDomainName() + " : "
				+ findCollaborationForUser(user).getPresentParticipants().getUsers());
		System.out.println(UserManagerFactory.getInstance().getUserManager().getUsers());
		System.out.println("------------------------------------------------------------------------------------");
	}

	@Override
	public void newDrawingPanel(User user, DefinitionsSyntaxModel defs) {
		// Same pattern, but sends the whole new definitions model.
		addEvent(DomainFactory.getDomain(findCollaborationForUser(user).getDomainName()), new NewDrawingPanelEvent(user
				.getId(), defs));
		System.out.println("------------------------------------------------------------------------------------");
		System.out.println("new drawing panel    by " + user);
		System.out.println("domain " + findCollaborationForUser(user).getDomainName() + " : "
				+ findCollaborationForUser(user).getPresentParticipants().getUsers());
		System.out.println(UserManagerFactory.getInstance().getUserManager().getUsers());
		System.out.println("------------------------------------------------------------------------------------");
	}

	@Override
	public void submitModification(User user, CometLogEntry entry) {
		// Forwards the log entry unchanged to the collaboration's domain, tagged with the
		// submitter's id.
		addEvent(DomainFactory.getDomain(findCollaborationForUser(user).getDomainName()), new ModificationEvent(user.getId(),
				entry));
		System.out.println("------------------------------------------------------------------------------------");
		System.out.println("modification    by " + user);
		System.out.println("domain " + findCollaborationForUser(user).getDomainName() + " : "
				+ findCollaborationForUser(user).getPresentParticipants().getUsers());
		System.out.println(UserManagerFactory.getInstance().getUserManager().getUsers());
		// Only add-element entries log the id of the added bean.
		if (entry instanceof AddElementCometLogEntry)
			System.out.println(user + " added " + ((AddElementCometLogEntry) entry).getBean().getId());
		System.out.println("------------------------------------------------------------------------------------");
	}

	
	@Override
	public boolean lock(User user) {
		// Only the collaboration's master may lock. Anyone else gets false and no event is posted.
		// The master check uses the master's equals, so with BasicUser it compares ids.
		Collaboration collab = findCollaborationForUser(user);
		if (collab.getMaster().equals(user)) {
			addEvent(DomainFactory.getDomain(collab.getDomainName()), new LockEvent(user.getId()));
			return true;
		}
		return false;
	}

	@Override
	public boolean unlock(User user) {
		Collaboration collab = findCollaborationForUser(user);
		// The same master-only rule as lock.
		if (collab.getMaster().equals(user)) {
			addEvent(DomainFactory.getDomain(collab.getDomainName()), new UnlockEvent(user.getId()));
			return true;
		}
		return false;
	}

	@Override
	public CollaborationStatus connnect(String editorID) {
		// The login event and status are produced only when userDB accepts the id; otherwise the
		// caller gets null and nothing is posted.
		if (userDB.connect(editorID)) {
			addEvent(this.clientManagementDomain, new ClientLoginEvent(editorID));
			
			// The status carries userDB's users and the live collaborations list.
			return new CollaborationStatus(userDB.getUsers(), collaborations);
		}
		return null;
	}

	/**
	 * Always returns true, whether or not the id was present or had joined a collaboration.
	 */
	@Override
	public boolean disconnect(String editorID) {
		// need this to be able to delete from hashmap
		for (User user : presentUsers.keySet()) {
			// Finds the stored User whose id matches, so leaveCollaboration receives the same key
			// that presentUsers holds. The break ends the loop after the first match.
			if (user.getId().equals(editorID)) {
				leaveCollaboration(user);
				break;
			}
		}
		// userDB.disconnect runs even when no collaboration was left. When one was left, it runs a
		// second time, since leaveCollaboration also calls it.
		userDB.disconnect(editorID);
		return true;
	}

	@Override
	public synchronized Collaboration createCollaboration(String editorId, String collaborationName, UserGroup coworkers) {
		Collaboration c = findCollaborationByName(collaborationName);
		if (c == null) {
			// The domain name is the collaboration name with the current millisecond time
			// appended, e.g. "review" at time 1234 gives "review1234".
			c = new Collaboration(collaborationName, generateDomainName(collaborationName), coworkers);
			collaborations.add(c);

			addEvent(this.clientManagementDomain, new NewCollaborationEvent(editorId, c));
			return c;
		}
		return null;
	}

	private String generateDomainName(String collaborationName) {
		// Appending the clock keeps domain names from repeating across collaborations created at
		// different milliseconds.
		return collaborationName + System.currentTimeMillis();
	}

	/**
	 * Linear search returning the first collaboration whose name equals the argument, or null if
	 * none does.
	 */
	private Collaboration findCollaborationByName(String name) {
		for (Collaboration c : collaborations)
			if (c.getName().equals(name))
				return c;
		return null;
	}

	/**
	 * Matches on getId rather than a map lookup, so any User instance with a joined user's id
	 * finds the collaboration. Returns null for a user who has not joined.
	 */
	private Collaboration findCollaborationForUser(User user) {
		for (User u : presentUsers.keySet())
			if (u.getId().equals(user.getId()))
				return presentUsers.get(u);
		return null;
	}
}
