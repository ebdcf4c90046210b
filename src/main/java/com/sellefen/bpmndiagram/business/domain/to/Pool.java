package com.sellefen.bpmndiagram.business.domain.to;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A participant of a CPat: a pool holding lanes. Positions and sizes are kept as text.
 */
public class Pool implements Serializable {

	private String id;
	private String name;
	private String positionX;
	private String positionY;
	private String width;
	private String height;
	private ArrayList<Lane> lanes = new ArrayList<Lane>();

	/**
	 * Also makes this pool the lane's pool.
	 */
	public void addLane(Lane lane) {
		lane.setPool(this);
		lanes.add(lane);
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

	public String getPositionX() {
		return positionX;
	}

	public void setPositionX(String positionX) {
		this.positionX = positionX;
	}

	public String getPositionY() {
		return positionY;
	}

	public void setPositionY(String positionY) {
		this.positionY = positionY;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public ArrayList<Lane> getLanes() {
		return lanes;
	}
}
