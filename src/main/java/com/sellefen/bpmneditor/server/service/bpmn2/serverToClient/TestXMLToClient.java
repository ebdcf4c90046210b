/*
 * Round-trip tests for BPMN definitions. Each test reads an XML document from the classpath into a
 * Definitions element and validates it fail-fast. It then converts the result into the client-side
 * DefinitionsBean with ServerToClient.adapt and back with ClientToServer.adapt. testOMG checks
 * that the top-level collection sizes survive the round trip for a batch of sample files. The two
 * import tests check the bean built for one XSD import and one WSDL import; their reverse
 * conversion only has to finish without throwing.
 */
package com.sellefen.bpmneditor.server.service.bpmn2.serverToClient;

import static junit.framework.Assert.*;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.common.IMessageBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.infrastructure.IImportBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.service.IInterfaceBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.service.IOperationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.xsd.WSDLImportBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.xsd.XSDImportBean;
import com.sellefen.bpmneditor.server.service.bpmn2.clientToServer.ClientToServer;
import com.sellefen.easybox.api.XmlContext;
import com.sellefen.easybox.api.XmlContextFactory;
import com.sellefen.easybox.api.XmlObjectReadException;
import com.sellefen.easybox.api.XmlObjectValidationException;
import com.sellefen.easybpmn.bpmn20.api.BPMNException;
import com.sellefen.easybpmn.bpmn20.api.element.Definitions;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

import org.junit.Test;

public class TestXMLToClient {

	@Test
	public void testOMG() {
		XmlContext xmlContext = new XmlContextFactory().newContext();
		// Names are resolved under the "omg/" classpath folder, so a new sample needs both a
		// resource there and an entry here.
		String[] files = {
				"CallActivity.bpmn",
				"EmailVoting2.bpmn",
				"HardwareRetailerv2.bpmn",
				"IncidentManagement-collchor.bpmn",
				"IncidentManagement(ProcessEngineExecutable).bpmn",
				"IncidentManagement(WholeCollab).bpmn",
				"NobelPrizeProcess.bpmn",
				"OrderProcessforPizzaV4.bpmn",
				"ProcurementProcesseswithErrorHandling.bpmn",
				"TavelBooking.bpmn"
		};
		// Counts only files that pass every assertion; skipped files are not counted, so the
		// summary can read less than files.length while the test still passes.
		int cpt = 0;
		for (String file : files) {
			try {
				// Loading through the context class loader finds the sample on the test classpath
				// rather than relative to the working directory.
				InputStream is = Thread.currentThread().getContextClassLoader().getResourceAsStream("omg/"+file);
				Definitions defs = (Definitions) xmlContext.createReader().readDocument(is, Definitions.class);
				// Validation runs before any conversion, so a sample that fails it lands in the
				// generic catch below and fails the test.
				xmlContext.createValidator().failFastValidate(defs);

				// Server -> Client:
				DefinitionsBean defsBean = ServerToClient.adapt(defs);

				// Client -> Server:
				Definitions d = ClientToServer.adapt(defsBean);

				// Comparison:
				assertEquals(defs.getCollaborations().length, d.getCollaborations().length);
				// Only array lengths are compared, not contents: for example, a sample with 2
				// processes must come back with 2, whatever their inner details.
				assertEquals(defs.getImports().length, d.getImports().length);
				assertEquals(defs.getInterfaces().length, d.getInterfaces().length);
				assertEquals(defs.getItemDefinitions().length, d.getItemDefinitions().length);
				assertEquals(defs.getMessages().length, d.getMessages().length);
				assertEquals(defs.getProcesses().length, d.getProcesses().length);
				assertEquals(defs.getChoreographies().length, d.getChoreographies().length);

				// Reached only when all seven counts matched.
				cpt++;
				System.out.println(file + " sucessed.");
			} catch(IllegalArgumentException e) {
				// An IllegalArgumentException is logged as a skip and does not fail the test; the
				// loop moves on to the next file.
				System.out.println(file + " was skipped.\t" + e.getMessage());
			} catch (Exception t) {
				// JUnit assertion failures are Errors, not Exceptions, so they bypass this branch
				// and fail the test directly; this branch sees only read, validation and
				// conversion exceptions.
				System.out.println(file + " failed.");
				t.printStackTrace();
				// Failing here ends the loop, so files after the first broken one are not tried.
				fail();
			}
		}
		// For example, 10 files with one skip prints "9/10".
		System.out.println(cpt + "/"+files.length + " files transformation succeeded.");
	}
	
	@Test
	public void testXSDImport() throws XmlObjectReadException, XmlObjectValidationException, BPMNException {
		XmlContext xmlContext = new XmlContextFactory().newContext();
		// Here the reader is given a URL rather than a stream.
		URL url = Thread.currentThread().getContextClassLoader().getResource("Definitions.xml");
		Definitions defs = (Definitions) xmlContext.createReader().readDocument(url, Definitions.class);
		xmlContext.createValidator().failFastValidate(defs);

		// Server -> Client:
		DefinitionsBean defsBean = ServerToClient.adapt(defs);
		assertNotNull(defsBean);
		assertNotNull(defsBean.getImports());
		assertEquals(defs.getImports().length, defsBean.getImports().size());
		assertEquals(1, defsBean.getImports().size());
		IImportBean i = defsBean.getImports().get(0);
		assertTrue(i instanceof XSDImportBean);
		XSDImportBean si = (XSDImportBean) i;
		// The single import must be XSD-backed and its schema must declare exactly two elements.
		assertEquals(2, si.getSchema().getElements().size());
		
		// Client -> Server:
		ClientToServer.adapt(defsBean);
	}
	
	@Test
	public void testWSDLImport() throws XmlObjectReadException, XmlObjectValidationException, BPMNException {
		XmlContext xmlContext = new XmlContextFactory().newContext();
		// The assertions below expect this document to hold one WSDL import with two interfaces,
		// two operations and four messages.
		URL url = Thread.currentThread().getContextClassLoader().getResource("EmptyDefinitions.xml");
		Definitions defs = (Definitions) xmlContext.createReader().readDocument(url, Definitions.class);
		xmlContext.createValidator().failFastValidate(defs);

		// Server -> Client:
		DefinitionsBean defsBean = ServerToClient.adapt(defs);
		assertNotNull(defsBean);
		assertNotNull(defsBean.getImports());
		assertEquals(defs.getImports().length, defsBean.getImports().size());
		assertEquals(1, defsBean.getImports().size());
		IImportBean i = defsBean.getImports().get(0);
		assertTrue(i instanceof WSDLImportBean);
		WSDLImportBean wi = (WSDLImportBean) i;
		// Expected names per kind; each group is checked by exact size and then by lookup of every
		// name.
		String[] itfNames = {"DB", "FlightBook"};
		String[] opNames = {"bookFlight", "DBQuerying"};
		String[] msgNames = {"bookFlightResponse", "bookFlightRequest", "DBQueryCall", "DBQueryResponse"};

		assertNotNull(wi.getInterfaces());
		// A size of 2 plus both distinct names found means no other interface is present; the same
		// reasoning applies to operations and messages below.
		assertEquals(2, wi.getInterfaces().size());
		for (String itfName : itfNames) {
			IInterfaceBean itf = wi.getInterfaceByName(itfName);
			assertNotNull(itf);
			assertEquals(itfName, itf.getName());
			
		}
		
		assertNotNull(wi.getOperations());
		assertEquals(2, wi.getOperations().size());
		for (String opName : opNames) {
			IOperationBean op = wi.getOperationByName(opName);
			assertNotNull(op);
			assertEquals(opName, op.getName());
		}
		
		assertNotNull(wi.getMessages());
		// Four distinct names each found, with size 4, fixes the message set exactly.
		assertEquals(4, wi.getMessages().size());
		for (String msgName : msgNames) {
			IMessageBean msg = wi.getMessageByName(msgName);
			assertNotNull(msg);
			assertEquals(msgName, msg.getName());
		}
		
		// Client -> Server:
		ClientToServer.adapt(defsBean);
	}
	
}
