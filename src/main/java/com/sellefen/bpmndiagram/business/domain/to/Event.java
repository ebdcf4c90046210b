/*
 * Plain serializable value for a triggering event: an id, a name and a Constants.EventType giving
 * its description and icon.
 */
package com.sellefen.bpmndiagram.business.domain.to;

import java.io.Serializable;

/**
 * An event that can trigger a CPat
 */
public class Event implements Serializable {

	private String id;
	private String name;
	private Constants.EventType type;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Constants.EventType getType() {
		return type;
	}

	public void setType(Constants.EventType type) {
		this.type = type;
	}
}
