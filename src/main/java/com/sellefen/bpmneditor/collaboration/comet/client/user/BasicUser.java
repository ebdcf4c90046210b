/*
 * Gives User value equality by id alone: equals and hashCode both use getId, so separately built
 * users with one id match.
 */
package com.sellefen.bpmneditor.collaboration.comet.client.user;

/**
 * Basic implementation for User specification
 * 
 */
public class BasicUser extends User {
	public BasicUser() {
		super();
	}

	public BasicUser(String id) {
		super(id);
	}

	@Override
	public boolean equals(Object other) {
		return this.getId().equals(((User) other).getId());
	}

	@Override
	public int hashCode() {
		return getId().hashCode();
	}
}
