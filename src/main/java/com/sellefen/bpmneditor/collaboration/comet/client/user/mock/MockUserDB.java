package com.sellefen.bpmneditor.collaboration.comet.client.user.mock;

import com.sellefen.bpmneditor.collaboration.comet.client.user.BasicUser;
import com.sellefen.bpmneditor.collaboration.comet.client.user.User;
import com.sellefen.bpmneditor.collaboration.comet.client.user.UserGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * A fixed user directory in groups, and who of it is connected. A user connects once at a time.
 */
public class MockUserDB {

	private ArrayList<UserGroup> groups = new ArrayList<UserGroup>();
	private Set<String> connected = new HashSet<String>();

	public MockUserDB() {
		addGroup("Analysts", "alice", "bob", "carol");
		addGroup("Developers", "dave", "erin", "frank");
	}

	private void addGroup(String name, String... ids) {
		UserGroup group = new UserGroup(name);
		for (String id : ids) {
			group.addUser(new BasicUser(id));
		}
		groups.add(group);
	}

	/**
	 * @return false if the id is unknown or already connected
	 */
	public synchronized boolean connect(String id) {
		for (UserGroup group : groups) {
			for (User user : group.getUsers()) {
				if (user.getId().equals(id)) {
					return connected.add(id);
				}
			}
		}
		return false;
	}

	public synchronized void disconnect(String id) {
		connected.remove(id);
	}

	public ArrayList<UserGroup> getUsers() {
		return groups;
	}
}
