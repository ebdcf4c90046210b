/*
 * Runs BPMNDiagramGenerator on three mock diagrams from BPMNDIMockDB. Each generated BPMNDiagram
 * must be non-null, must serialise without error, and must pass fail-fast validation.
 */
package com.sellefen.bpmneditor.server.service.bpmndi.clientToServer;

import static junit.framework.Assert.*;

import com.sellefen.bpmneditor.business.domain.di.api.IBPMNDiagram;
import com.sellefen.bpmneditor.business.domain.di.impl.mock.BPMNDIMockDB;
import com.sellefen.easybox.api.XmlContext;
import com.sellefen.easybox.api.XmlContextFactory;
import com.sellefen.easybpmn.bpmn20diagram.api.element.BPMNDiagram;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class BPMNDiagramGeneratorTest {

	@Test
	public void testMockDI1() {
		testBPMNDI(BPMNDIMockDB.getDI1());
	}
	
	@Test
	public void testMockDI2() {
		testBPMNDI(BPMNDIMockDB.getDI2());
	}
	
	@Test
	public void testMockDI3() {
		testBPMNDI(BPMNDIMockDB.getDI3());
	}
	
	/**
	 * Shared by the three tests; the written bytes go to a discarded in-memory stream, so only the
	 * absence of a write exception is checked.
	 */
	private void testBPMNDI(IBPMNDiagram d) {
		try {
			BPMNDiagram diagram = BPMNDiagramGenerator.generateBPMNDiagram(d);
			assertNotNull(diagram);
			
			XmlContext context = new XmlContextFactory().newContext();
			context.createWriter().writeDocument(diagram, new ByteArrayOutputStream());
			
			context.createValidator().failFastValidate(diagram);
		} catch(Throwable t) {
			// Catching Throwable also catches assertion errors, so every kind of failure is
			// reported through fail with its original message.
			t.printStackTrace();
			fail(t.getMessage());
		}
	}
}
