package com.sellefen.bpmndiagram.business.domain.to;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A role of a CPat: a lane of a pool holding flow nodes (services). Positions and sizes are kept as
 * text.
 */
public class Lane implements Serializable {

	private String id;
	private String name;
	private String positionX;
	private String positionY;
	private String width;
	private String height;
	private Pool pool;
	private ArrayList<FlowNode> services = new ArrayList<FlowNode>();

	/**
	 * Also makes this lane the service's lane.
	 */
	public void addService(FlowNode service) {
		service.setLane(this);
		services.add(service);
	}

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

	public void setPositionX(String positionX) {
		this.positionX = positionX;
	}

	public void setPositionY(String positionY) {
		this.positionY = positionY;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public Pool getPool() {
		return pool;
	}

	public void setPool(Pool pool) {
		this.pool = pool;
	}

	public ArrayList<FlowNode> getServices() {
		return services;
	}

	public void setServices(ArrayList<FlowNode> services) {
		this.services = services;
	}
}
