/*
 * Runs three JUnit tests that each take a diagram from the mock store, clone it with getClone,
 * cast the clone back to BPMNDiagram and pass only if the clone is non-null.
 */
package com.sellefen.bpmneditor.business.domain.di;

import com.sellefen.bpmneditor.business.domain.di.impl.BPMNDiagram;
import com.sellefen.bpmneditor.business.domain.di.impl.mock.BPMNDIMockDB;

import junit.framework.Assert;

import org.junit.Test;

/**
 * Checks that the mock BPMN diagrams can be cloned.
 */
public class CloningTest {

	@Test
	public void testCloningDI1() {
		BPMNDiagram bpmnDi1 = BPMNDIMockDB.getDI1();
		// If getClone returns an object that is not a BPMNDiagram, this cast throws
		// ClassCastException and the test fails.
		BPMNDiagram cloneDi1 = (BPMNDiagram) bpmnDi1.getClone();
		
		Assert.assertNotNull(cloneDi1);
	}
	
	
	
	@Test
	public void testCloningDI2() {
		BPMNDiagram diagram = BPMNDIMockDB.getDI2();
		BPMNDiagram clone = (BPMNDiagram) diagram.getClone();
		
		Assert.assertNotNull(clone);
	}
	
	@Test
	public void testCloningDI3() {
		BPMNDiagram diagram = BPMNDIMockDB.getDI3();
		BPMNDiagram clone = (BPMNDiagram) diagram.getClone();
		Assert.assertNotNull(clone);
	}
}
