/*
 * Checks DefinitionsHelper on the MockDefinitionsDB example: converting flow-node coordinates
 * between lane-relative and absolute, looking up elements by id, and adding an interface bean to a
 * pool.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.mock.MockDefinitionsDB;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.LaneBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.PoolBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.TaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.service.InterfaceBean;

import org.junit.Test;

public class DefinitionsHelperTest {

	private DefinitionsHelper helper = DefinitionsHelper.getInstance();
	private DefinitionsBean defs = MockDefinitionsDB.generateExample();
	/**
	 * The fields pick the first pool, the second lane of its first lane set and that lane's first
	 * task; they are rebuilt for every test, so coordinate changes don't reach the other tests.
	 */
	private PoolBean pool = defs.getCollaborations().get(0).getPools().get(0);
	private LaneBean warehouse = pool.getProcess().getLaneSets().get(0).getLanes().get(1);
	private TaskBean ship = warehouse.getTasks().get(0);

	@Test
	public void coordinatesGoAbsoluteAndBack() throws Exception {
		// pool (10,10) + lane (30,150) + task (370,45)
		helper.makeFlowNodeCoordinatesAbsolute(defs);
		assertEquals(410, ship.getX_left());
		assertEquals(205, ship.getY_left());
		// Only the position moves; the width stays 90, and the relative call restores the stored
		// values exactly.
		assertEquals(90, ship.getWidth());
		helper.makeFlowNodeCoordinatesRelative(defs);
		assertEquals(370, ship.getX_left());
		assertEquals(45, ship.getY_left());
	}

	@Test
	public void elementsAreFoundById() {
		assertSame(ship, helper.getElementById(defs, "shipOrder"));
		assertSame(warehouse, helper.getElementById(defs, "warehouseLane"));
		assertSame(pool.getProcess().getSequenceFlows().get(2), helper.getElementById(defs, "toShipOrder"));
		// getFlowNodeById searches a single pool, while getElementById searches the whole
		// definitions and returns null for an id it doesn't hold.
		assertSame(ship, helper.getFlowNodeById("shipOrder", pool));
		assertNull(helper.getElementById(defs, "unknown"));
	}

	@Test
	public void interfaceIsAddedToPool() {
		InterfaceBean itf = new InterfaceBean("orderInterface");
		helper.addBean(itf, pool, null);
		assertSame(itf, helper.getElementById(defs, "orderInterface"));
	}
}
