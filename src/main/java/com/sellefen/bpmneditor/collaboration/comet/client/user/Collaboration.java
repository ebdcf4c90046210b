package com.sellefen.bpmneditor.collaboration.comet.client.user;

import com.google.gwt.user.client.rpc.IsSerializable;

/**
 * A shared editing session: its name, the event service domain its editors exchange on, the
 * coworkers invited and the participants present. The master is the first present participant.
 */
public class Collaboration implements IsSerializable {

	private String name;
	private String domainName;
	private UserGroup coworkers;
	private UserGroup presentParticipants;

	public Collaboration() {
		// necessary for GWT
	}

	public Collaboration(String name, String domainName, UserGroup coworkers) {
		this.name = name;
		this.domainName = domainName;
		this.coworkers = coworkers;
		this.presentParticipants = new UserGroup(name);
	}

	public String getName() {
		return name;
	}

	public String getDomainName() {
		return domainName;
	}

	public UserGroup getPresentParticipants() {
		return presentParticipants;
	}

	public void addParticipant(User user) {
		presentParticipants.addUser(user);
	}

	public void removeParticipant(User user) {
		presentParticipants.removeUser(user);
	}

	/**
	 * The first present participant, or null when nobody is present.
	 */
	public User getMaster() {
		return presentParticipants.getUsers().isEmpty() ? null : presentParticipants.getUsers().get(0);
	}

	public boolean isMaster(User user) {
		return getMaster() != null && getMaster().equals(user);
	}
}
