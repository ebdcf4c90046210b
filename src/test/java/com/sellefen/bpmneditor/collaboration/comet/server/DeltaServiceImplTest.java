/*
 * Drives DeltaServiceImpl with addEvent overridden, so each event the service sends is recorded
 * instead of published. The first test follows two users through connecting, creating and joining
 * a collaboration, submitting a change, locking, leaving and disconnecting, reading the effects
 * from the recorded events; the second checks which connects and creations are refused.
 */
package com.sellefen.bpmneditor.collaboration.comet.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.TaskBean;
import com.sellefen.bpmneditor.collaboration.comet.client.event.LockEvent;
import com.sellefen.bpmneditor.collaboration.comet.client.event.ModificationEvent;
import com.sellefen.bpmneditor.collaboration.comet.client.event.NewCollaborationEvent;
import com.sellefen.bpmneditor.collaboration.comet.client.event.ServiceEvent;
import com.sellefen.bpmneditor.collaboration.comet.client.event.UserJoinedCollaborationEvent;
import com.sellefen.bpmneditor.collaboration.comet.client.event.UserLeftCollaborationEvent;
import com.sellefen.bpmneditor.collaboration.comet.client.to.cometLogEntry.AddElementCometLogEntry;
import com.sellefen.bpmneditor.collaboration.comet.client.user.BasicUser;
import com.sellefen.bpmneditor.collaboration.comet.client.user.Collaboration;
import com.sellefen.bpmneditor.collaboration.comet.client.user.UserGroup;

import de.novanic.eventservice.client.event.Event;
import de.novanic.eventservice.client.event.domain.Domain;
import de.novanic.eventservice.service.registry.EventRegistryFactory;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class DeltaServiceImplTest {

	/** The events sent, as "domain event". */
	private final List<String> sent = new ArrayList<String>();
	/**
	 * Kept in step with sent, since addEvent appends to both, so one index names the same event in
	 * each list.
	 */
	private final List<Event> events = new ArrayList<Event>();

	private final DeltaServiceImpl service = new DeltaServiceImpl() {
		@Override
		public void addEvent(Domain domain, Event event) {
			// Every event is cast to ServiceEvent for its editor id, so an event of another type
			// would fail the test with a ClassCastException.
			sent.add(domain.getName() + " " + event.getClass().getSimpleName() + " " + ((ServiceEvent) event).getEditorID());
			events.add(event);
		}
	};

	@BeforeClass
	public static void startEventRegistry() {
		// as the first event sent does in the server; the debug prints read its users
		EventRegistryFactory.getInstance().getEventRegistry();
	}

	@Test
	public void twoUsersShareACollaborationThatOnlyTheMasterLocks() {
		assertNotNull(service.connnect("alice"));
		Collaboration c = service.createCollaboration("alice", "review", new UserGroup("review"));
		// The event recorded second announces the new collaboration.
		assertTrue(events.get(1) instanceof NewCollaborationEvent);
		service.joinCollaboration(new BasicUser("alice"), "review");
		assertEquals(1, service.connnect("bob").getCollaborations().size());
		service.joinCollaboration(new BasicUser("bob"), "review");
		String domain = c.getDomainName();
		assertTrue(sent.contains(domain + " UserJoinedCollaborationEvent bob"));
		// A join is announced both in the collaboration's own domain and in ClientManagement.
		assertTrue(sent.contains("ClientManagement UserJoinedCollaborationEvent bob"));

		AddElementCometLogEntry entry = new AddElementCometLogEntry("defs1", new TaskBean("task1"), "lane1");
		service.submitModification(new BasicUser("bob"), entry);
		assertSame(entry, ((ModificationEvent) events.get(events.size() - 1)).getEntry());
		assertEquals(domain + " ModificationEvent bob", sent.get(sent.size() - 1));

		assertFalse(service.lock(new BasicUser("bob")));
		// Only alice, who created the collaboration, gets the lock; bob's request is refused.
		assertTrue(service.lock(new BasicUser("alice")));
		assertTrue(events.get(events.size() - 1) instanceof LockEvent);

		// the users come as new objects with each call, as they do over RPC
		service.leaveCollaboration(new BasicUser("alice"));
		// Leaving sends at least two events, the second to last announcing the leave; its
		// collaboration already names bob as master, so bob can now lock.
		UserLeftCollaborationEvent left = (UserLeftCollaborationEvent) events.get(events.size() - 2);
		assertEquals("bob", left.getCollaboration().getMaster().getId());
		assertTrue(service.lock(new BasicUser("bob")));
		int count = sent.size();
		service.disconnect("alice");
		assertEquals("alice had left already", count, sent.size());
		// After disconnecting, the name can connect again, unlike a name still connected in the
		// next test.
		assertNotNull(service.connnect("alice"));
	}

	@Test
	public void unknownOrConnectedUsersAndTakenNamesAreRefused() {
		// connnect gives null for a name it does not accept and for a second connect of a
		// connected name; a taken collaboration name likewise gives null.
		assertNull(service.connnect("nobody"));
		assertNotNull(service.connnect("carol"));
		assertNull(service.connnect("carol"));
		assertNotNull(service.createCollaboration("carol", "review", new UserGroup("review")));
		assertNull(service.createCollaboration("carol", "review", new UserGroup("review")));
	}
}
