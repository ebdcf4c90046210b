/*
 * Builds a definition through DefinitionBuilder, attaching a lane to a pool and a task to the lane
 * by id, and checks where the parts land in the DefinitionsBean.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.LaneBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.PoolBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.TaskBean;

import org.junit.Test;

public class DefinitionBuilderTest {

	@Test
	public void builtDefinitionHoldsPoolsLanesAndFlowElements() {
		DefinitionBuilder builder = new DefinitionBuilder();
		PoolBean pool = builder.createPool("shopPool", "Order Pool");
		LaneBean lane = new LaneBean();
		lane.setId("clerkLane");
		builder.addLane("shopPool", lane);
		TaskBean task = new TaskBean("checkOrder");
		builder.addFlowElement("clerkLane", task);

		DefinitionsBean defs = builder.getDefinition();
		assertSame(pool, defs.getCollaborations().get(0).getPools().get(0));
		// The pool's process is named from its name without the space plus Process, so Order Pool
		// gives OrderPoolProcess; the pool name also becomes a partner role.
		assertEquals("OrderPoolProcess", defs.getProcesses().get(0).getName());
		assertEquals("Order Pool", defs.getPartnerRoles().get(0).getName());
		assertSame(lane, DefinitionsHelper.getInstance().getElementById(defs, "clerkLane"));
		assertSame(task, DefinitionsHelper.getInstance().getElementById(defs, "checkOrder"));
	}
}
