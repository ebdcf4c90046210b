/*
 * Holds a collaboration pattern as plain serializable data: descriptive text, enum category and
 * phase, tags, and the diagram parts. Pools are kept in a set, while lanes and flow nodes are kept
 * in lists in the order added. CPatHelper and CPatVisitor find nodes by walking pools and their
 * lanes, and only some lookups read roles or solutions.
 */
package com.sellefen.bpmndiagram.business.domain.to;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * A collaboration pattern: its description, its participants (pools) and, as filled from a
 * diagram, its roles (lanes) and solutions (flow nodes). The collections start empty.
 */
public class CPat implements Serializable {

	private String id;
	private String name;
	private String problem;
	private String applicationArea;
	private String preCondition;
	private String postCondition;
	private Constants.CPatCategory category;
	private Constants.VOphase phase;
	private HashSet<Tag> tag = new HashSet<Tag>();
	private BPELConfiguration BPELconfiguration;
	/**
	 * A HashSet keeps one entry per pool; Pool does not override equals, so that means one per
	 * instance, and iteration order is not the order of adding.
	 */
	private HashSet<Pool> participant = new HashSet<Pool>();
	/**
	 * These lists, unlike participant, keep duplicates and insertion order.
	 */
	private ArrayList<Lane> roles = new ArrayList<Lane>();
	private ArrayList<FlowNode> solutions = new ArrayList<FlowNode>();

	public void addParticipant(Pool pool) {
		participant.add(pool);
	}

	public void addRole(Lane lane) {
		roles.add(lane);
	}

	public void addSolution(FlowNode flowNode) {
		solutions.add(flowNode);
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

	public String getProblem() {
		return problem;
	}

	public void setProblem(String problem) {
		this.problem = problem;
	}

	public String getApplicationArea() {
		return applicationArea;
	}

	public void setAppliArea(String applicationArea) {
		this.applicationArea = applicationArea;
	}

	public void setPreCondition(String preCondition) {
		this.preCondition = preCondition;
	}

	public void setPostCondition(String postCondition) {
		this.postCondition = postCondition;
	}

	public Constants.CPatCategory getCategory() {
		return category;
	}

	public void setCategory(Constants.CPatCategory category) {
		this.category = category;
	}

	public Constants.VOphase getPhase() {
		return phase;
	}

	public void setPhase(Constants.VOphase phase) {
		this.phase = phase;
	}

	/**
	 * Returns the live set, so changes made through it change this CPat; getParticipant, getRoles
	 * and getSolutions behave the same.
	 */
	public HashSet<Tag> getTag() {
		return tag;
	}

	public void setTag(HashSet<Tag> tag) {
		this.tag = tag;
	}

	public void setBPELconfiguration(BPELConfiguration BPELconfiguration) {
		this.BPELconfiguration = BPELconfiguration;
	}

	public HashSet<Pool> getParticipant() {
		return participant;
	}

	public void setParticipant(HashSet<Pool> participant) {
		this.participant = participant;
	}

	public ArrayList<Lane> getRoles() {
		return roles;
	}

	public ArrayList<FlowNode> getSolutions() {
		return solutions;
	}
}
