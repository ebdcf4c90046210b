package com.sellefen.bpmneditor.collaboration.comet.client.user;

import com.google.gwt.user.client.rpc.IsSerializable;

/**
 * A user of the collaborative editor, known by its id.
 */
public abstract class User implements IsSerializable {

	private String id;

	public User() {
		// necessary for GWT
	}

	public User(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	@Override
	public String toString() {
		return id;
	}
}
