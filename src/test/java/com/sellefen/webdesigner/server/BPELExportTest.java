/*
 * Exports a BPMN 1 model whose tasks call partner services to BPEL, then checks the zip the export
 * produces. First, for each flow node that already has a WSDL URL, it uploads a generated partner
 * WSDL and points the node at the uploaded path. Then it exports the model. unzip parses every zip
 * entry into a namespace-aware DOM, so that the WSDL reader and the BPEL element counts can
 * inspect the results. The service keeps all its files under a temporary folder made fresh for
 * each run.
 */
package com.sellefen.webdesigner.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sellefen.bpmndiagram.business.domain.to.FlowNode;
import com.sellefen.bpmndiagram.business.domain.util.CPatHelper;
import com.sellefen.bpmneditor.business.domain.bpmn1.syntaxloader.CPatSyntaxModel;
import com.sellefen.bpmneditor.business.domain.bpmn1.to.mock.CPatMockDB;

import java.io.File;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.wsdl.Definition;
import javax.wsdl.factory.WSDLFactory;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class BPELExportTest {

	/**
	 * Namespace of executable WS-BPEL 2.0 processes. The lookups below match on it, and they only
	 * work because unzip parses with namespace awareness on.
	 */
	private static final String BPEL = "http://docs.oasis-open.org/wsbpel/2.0/process/executable";

	/**
	 * JUnit creates an empty folder before each test and deletes it afterwards. The paths the
	 * service returns are resolved against this folder.
	 */
	@Rule
	public TemporaryFolder root = new TemporaryFolder();

	/**
	 * The BPEL-ready CPat, each task with its partner WSDL uploaded in the CPat's folder.
	 */
	@Test
	public void cpatIsExportedToWSDLAndBPEL() throws Exception {
		WebDesignerServiceImpl service = new WebDesignerServiceImpl(root.getRoot().getPath());
		CPatSyntaxModel cpat = CPatMockDB.getStartWithMessageEvent();
		// Nodes without a WSDL URL are left alone. For every other node, the URL is replaced with
		// the path that uploadFile returns.
		for (FlowNode task : new CPatHelper(cpat).retrieveAllFlowNodes()) {
			if (task.getWSDLUrl() != null) {
				String name = task.getTitle();
				// uploadFile takes Base64 text. Each partner is stored in the model's upload path
				// as its title plus .wsdl.
				task.setWSDLUrl(service.uploadFile(new CPatHelper(cpat).determineCPatRelativeUploadPath() + name + ".wsdl",
						Base64.getEncoder().encodeToString(partner(name).getBytes("UTF-8"))));
			}
		}
		// The model is exported under the base name StartWithMessageEvent. The return value is the
		// zip's path relative to the temporary root.
		String zip = service.createFileFromModel(cpat, "BPMN/1/BPEL", "StartWithMessageEvent", "UTF-8");
		Map<String, Document> files = unzip(new File(root.getRoot(), zip));
		// Exactly three entries are expected: the process WSDL, the BPEL file and the artefacts
		// WSDL. The entry names serve as the failure message.
		assertEquals(files.keySet().toString(), 3, files.size());

		// A null context URI makes the reader work directly on the parsed DOM. Every name checked
		// below is in its target namespace.
		Definition wsdl = WSDLFactory.newInstance().newWSDLReader().readWSDL(null, files.get("StartWithMessageEvent.wsdl"));
		String tns = wsdl.getTargetNamespace();
		assertNotNull(wsdl.getService(new QName(tns, "StartWithMessageEventService")));
		assertNotNull(wsdl.getPortType(new QName(tns, "StartWithMessageEventInterface")).getOperation("StartWithMessageEventOperation", null, null));
		assertNotNull(wsdl.getMessage(new QName(tns, "myInputMessage")));
		assertNotNull(wsdl.getMessage(new QName(tns, "myOutputMessage")));

		Element process = files.get("StartWithMessageEvent.bpel").getDocumentElement();
		assertEquals(BPEL, process.getNamespaceURI());
		// Each count covers elements anywhere under the process, matched by BPEL namespace and
		// local name.
		assertEquals(1, process.getElementsByTagNameNS(BPEL, "receive").getLength());
		assertEquals(3, process.getElementsByTagNameNS(BPEL, "invoke").getLength());
		assertEquals(1, process.getElementsByTagNameNS(BPEL, "if").getLength());
		assertEquals(1, process.getElementsByTagNameNS(BPEL, "reply").getLength());
		// The artefacts WSDL must be both imported by the process and present in the zip. The loop
		// ORs over every import, so the order of the imports does not matter.
		boolean artefactsImported = false;
		for (int i = 0; i < process.getElementsByTagNameNS(BPEL, "import").getLength(); i++) {
			String location = ((Element) process.getElementsByTagNameNS(BPEL, "import").item(i)).getAttribute("location");
			artefactsImported |= location.equals("StartWithMessageEventArtefacts.wsdl");
		}
		assertTrue(artefactsImported && files.containsKey("StartWithMessageEventArtefacts.wsdl"));
	}

	/**
	 * Returns each zip entry, keyed by its name, parsed as XML. An entry that is not XML makes
	 * parse throw and fails the test. Namespace awareness is needed for the getElementsByTagNameNS
	 * and getNamespaceURI calls.
	 */
	private static Map<String, Document> unzip(File zip) throws Exception {
		Map<String, Document> files = new HashMap<String, Document>();
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		try (ZipFile zf = new ZipFile(zip)) {
			for (ZipEntry e : Collections.list(zf.entries())) {
				files.put(e.getName(), factory.newDocumentBuilder().parse(zf.getInputStream(e)));
			}
		}
		return files;
	}

	/**
	 * A WSDL 1.1 partner with one request-response operation.
	 */
	private static String partner(String name) {
		// For the title Check, this builds messages CheckRequest and CheckResponse and port type
		// CheckPortType with operation callCheck. The title goes in unescaped, so it must be
		// usable inside XML names and attribute values.
		return "<definitions xmlns='http://schemas.xmlsoap.org/wsdl/' xmlns:xsd='http://www.w3.org/2001/XMLSchema'"
				+ " xmlns:tns='http://example.org/" + name + "' targetNamespace='http://example.org/" + name + "'>"
				+ "<message name='" + name + "Request'><part name='in' type='xsd:string'/></message>"
				+ "<message name='" + name + "Response'><part name='out' type='xsd:string'/></message>"
				+ "<portType name='" + name + "PortType'><operation name='call" + name + "'>"
				+ "<input message='tns:" + name + "Request'/><output message='tns:" + name + "Response'/></operation></portType>"
				+ "</definitions>";
	}
}
