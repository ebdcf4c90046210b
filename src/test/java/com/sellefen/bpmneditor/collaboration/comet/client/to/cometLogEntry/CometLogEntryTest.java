/*
 * Checks CometLogEntry.isSimilar: two entries are similar only with the same entry type,
 * definitions id, element and change, and a move only with the same lane id.
 */
package com.sellefen.bpmneditor.collaboration.comet.client.to.cometLogEntry;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.TaskBean;

import org.junit.Test;

public class CometLogEntryTest {

	private final TaskBean task = new TaskBean("task1");

	@Test
	public void onlyTheSameChangeOfTheSameElementIsAnEcho() {
		CometLogEntry received = new PropertyChangedCometLogEntry("defs1", task, "Name=Check");
		assertTrue(received.isSimilar(new PropertyChangedCometLogEntry("defs1", task, "Name=Check")));
		assertFalse(received.isSimilar(new PropertyChangedCometLogEntry("defs1", task, "Name=Pay")));
		assertFalse(received.isSimilar(new RemoveElementCometLogEntry("defs1", "task1")));
		assertFalse(received.isSimilar(new PropertyChangedCometLogEntry("defs2", task, "Name=Check")));
	}

	@Test
	public void aMoveIsAnEchoOnlyToTheSamePlace() {
		// The position is set before either entry is built, so both moves carry the same
		// coordinates and only the lane id differs.
		task.setPosition(10, 20, 100, 60);
		CometLogEntry moved = new UpdateElementCometLogEntry("defs1", task, "lane1", null, null);
		assertTrue(moved.isSimilar(new UpdateElementCometLogEntry("defs1", task, "lane1", null, null)));
		assertFalse(moved.isSimilar(new UpdateElementCometLogEntry("defs1", task, "lane2", null, null)));
	}
}
