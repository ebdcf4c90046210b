package com.sellefen.bpmneditor.collaboration.comet.client.user;

import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.ArrayList;

/**
 * A named list of users.
 */
public class UserGroup implements IsSerializable {

	private String name;
	private ArrayList<User> users = new ArrayList<User>();

	public UserGroup() {
		// necessary for GWT
	}

	public UserGroup(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public ArrayList<User> getUsers() {
		return users;
	}

	/**
	 * A user already in the group (same id) is not added twice.
	 */
	public void addUser(User user) {
		if (!users.contains(user)) {
			users.add(user);
		}
	}

	public void removeUser(User user) {
		users.remove(user);
	}
}
