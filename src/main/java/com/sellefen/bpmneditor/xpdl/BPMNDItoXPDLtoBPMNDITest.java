/*
 * Runs a BPMN model with its diagram through XPDL and back, then checks that layout and model
 * survive the round trip. Each test method hands a matching mock diagram and definitions pair to
 * test(). test() builds and writes BPMN XML, converts it to XPDL and back with XPDLAdapter,
 * rereads and validates the result, and compares it with the original. setUp must run first
 * because it fills the path fields that test() relies on. The private helpers compare nullable
 * values in pairs, where a null original requires a null result.
 */
package com.sellefen.bpmneditor.xpdl;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.collaboration.ICollaborationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.domain.di.api.IBPMNDiagram;
import com.sellefen.bpmneditor.business.domain.di.impl.mock.BPMNDIMockDB;
import com.sellefen.bpmneditor.server.service.bpmn2.clientToServer.ClientToServer;
import com.sellefen.bpmneditor.server.service.bpmn2.serverToClient.ServerToClient;
import com.sellefen.bpmneditor.server.service.bpmndi.clientToServer.BPMNDiagramGenerator;
import com.sellefen.bpmneditor.utils.server.FileHelper;
import com.sellefen.easybox.api.XmlContextFactory;
import com.sellefen.easybox.api.XmlObjectWriter;
import com.sellefen.easybpmn.bpmn20.api.element.Definitions;
import com.sellefen.easybpmn.bpmn20diagram.api.element.BPMNDiagram;
import com.sellefen.easybpmn.bpmn20diagram.api.element.BPMNEdge;
import com.sellefen.easybpmn.bpmn20diagram.api.element.BPMNLabel;
import com.sellefen.easybpmn.bpmn20diagram.api.element.BPMNLabelStyle;
import com.sellefen.easybpmn.bpmn20diagram.api.element.BPMNPlane;
import com.sellefen.easybpmn.bpmn20diagram.api.element.BPMNShape;
import com.sellefen.easybpmn.bpmn20diagram.api.element.Bounds;
import com.sellefen.easybpmn.bpmn20diagram.api.element.Font;
import com.sellefen.easycommons.xml.XMLPrettyPrinter;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import junit.framework.Assert;

import org.junit.Before;
import org.junit.Test;
import org.w3c.dom.Document;

public class BPMNDItoXPDLtoBPMNDITest {

	/**
	 * Directory of the compiled test class plus "testDI", where the generated BPMN input files are
	 * written.
	 */
	private String path;
	/**
	 * Subfolder of path where the reverse conversion writes the BPMN file that is read back.
	 */
	private String resultPath;
	
	@Before
	public void setUp() throws Exception {
		// get path
		path = BPMNDItoXPDLtoBPMNDITest.class.getResource("BPMNDItoXPDLtoBPMNDITest.class").toString()
				.replace("BPMNDItoXPDLtoBPMNDITest.class", "").replace("file:", "");
		path += "testDI" + File.separator;
		resultPath = path + File.separator + "result" + File.separator;

		// create folder for results
		File folder = new File(resultPath);
		// mkdirs also creates the testDI parent, so both output locations exist before any file is
		// written.
		if (!folder.exists())
			folder.mkdirs();
	}
	
	@Test
	public void testMockDBDI1() throws Exception {
		test(BPMNDIMockDB.getDI1(), BPMNDIMockDB.getDefsDI1());
	}
	
	@Test
	public void testMockDBDI2() throws Exception {
		test(BPMNDIMockDB.getDI2(), BPMNDIMockDB.getDefsDI2());
	}
	
	@Test
	public void testMockDBDI3() throws Exception {
		test(BPMNDIMockDB.getDI3(), BPMNDIMockDB.getDefsDI3());
	}
	
	@Test
	public void testMockDBPrivateProcessDI1() throws Exception {
		test(BPMNDIMockDB.getPrivateProcessDI1(), BPMNDIMockDB.getPrivateProcessDefsDI1());
	}
	
	/**
	 * Shared round-trip check. The definitions id must be usable in a file name, because it names
	 * both the input file and the expected output file.
	 */
	public void test(IBPMNDiagram diagramBean, DefinitionsBean defsBean) throws Exception {
		
		
		// The id is read before adapting, so id "d1" gives testDI/BPMN_d1.xml as input and
		// result/BPMN_d1.xml as the expected output.
		String defsId = defsBean.getId();
		Definitions defs = ClientToServer.adapt(defsBean);
		String bpmnFile = path + "BPMN_" + defsId + ".xml";

		BPMNDiagram di = BPMNDiagramGenerator.generateBPMNDiagram(diagramBean);
		// The generated diagram must be attached before writing, or the BPMN file carries no
		// layout to convert.
		defs.addBPMNDiagram(di);
		
		XmlObjectWriter xmlWriter = new XmlContextFactory().newContext().createWriter();
		// The writer fills an empty DOM document, which is then pretty-printed to text for the
		// file.
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		xmlWriter.writeDocument(defs, doc);
		FileHelper.writeFile(bpmnFile, XMLPrettyPrinter.prettyPrint(doc));
		
		XPDLAdapter adapter = new XPDLAdapter();
		
		File xpdlFile = adapter.getXPDL2FromBPMN2(bpmnFile);
		System.out.println("XPDL file : " + xpdlFile);
		Assert.assertNotNull(xpdlFile);
		
		// The output name is not returned, so the test assumes the adapter writes
		// BPMN_<defsId>.xml into resultPath.
		adapter.getBPMN2FromXPDL(xpdlFile.toString(), resultPath);
		File BPMNFile = new File(resultPath + "BPMN_"+defsId+".xml");
		URL url = BPMNFile.toURI().toURL();
		System.out.println("URL of BPMN file:" + url);
		
		System.out.println();
		// defs is reassigned to the reread model, but di still holds the generated diagram, so the
		// comparisons below are original against round-tripped. The original's XmlContext is
		// reused for reading.
		defs = (Definitions)
			defs.getXmlContext().createReader()
					.readDocument(url, Definitions.class);
		
		// Validation runs before any comparison, so a structurally invalid result fails here.
		defs.getXmlContext().createValidator().failFastValidate(defs);
	
		// The reread model is turned back into a bean for the model-level checks at the end.
		DefinitionsBean model = ServerToClient.adapt(defs);
		
        Assert.assertTrue(defs.hasBPMNDiagram());
        // Only the first diagram of the result is compared.
        BPMNDiagram diagram2 = defs.getBPMNDiagram()[0];
        Assert.assertNotNull(diagram2);
        Assert.assertEquals(di.getId(), diagram2.getId());
        Assert.assertEquals(di.getName(), diagram2.getName());
        Assert.assertEquals(di.getResolution(), diagram2.getResolution());
        
        // Test BPMN LABEL STYLES
        compareLabelStyles(di.getBPMNLabelStyle(), diagram2.getBPMNLabelStyle());
        
        // Test BPMN PLANE
        BPMNPlane plane = di.getBPMNPlane();
        BPMNPlane plane2 = diagram2.getBPMNPlane();
        Assert.assertNotNull(plane2);
        Assert.assertEquals(plane.getBpmnElement(), plane2.getBpmnElement());
        Assert.assertNotNull(plane.getDiagramElement());
        Assert.assertNotNull(plane2.getDiagramElement());
        Assert.assertEquals(plane.getDiagramElement().length, plane2.getDiagramElement().length);

        Assert.assertNotNull(plane.getBPMNShapes()); Assert.assertNotNull(plane2.getBPMNShapes());
        Assert.assertEquals(plane.getBPMNShapes().length, plane2.getBPMNShapes().length);
        Assert.assertNotNull(plane.getBPMNEdges()); Assert.assertNotNull(plane2.getBPMNEdges());
        Assert.assertEquals(plane.getBPMNEdges().length, plane2.getBPMNEdges().length);
        
        // Test BPMN SHAPE
        for (BPMNShape s1 : plane.getBPMNShapes()) {
        	Assert.assertNotNull(s1.getBpmnElement());
        	// Shapes are matched on the local part of the element reference, so namespace
        	// differences are ignored. Exactly one match is required, which also catches
        	// duplicated shapes.
        	String ref1 = s1.getBpmnElement().getLocalPart();
        	List<BPMNShape> others = new ArrayList<BPMNShape>();
        	
        	for (BPMNShape s2 : plane2.getBPMNShapes()) {

        		if (ref1.equals(s2.getBpmnElement().getLocalPart()))
        			others.add(s2);
        	}
        	Assert.assertEquals(1, others.size());
        	BPMNShape other = others.get(0);
        	Assert.assertNotNull(other);
        	compareBounds(s1.getBounds(), other.getBounds());
        	compareLabels(s1.getBPMNLabel(), other.getBPMNLabel());
        }
        
        // TEST BPMN EDGE
        for (BPMNEdge e1 : plane.getBPMNEdges()) {
        	Assert.assertNotNull(e1.getBpmnElement());
        	String ref1 = e1.getBpmnElement().getLocalPart();
        	List<BPMNEdge> others = new ArrayList<BPMNEdge>();
        	
        	// This loop breaks at the first match, so the count can never exceed one. Unlike the
        	// shape check, this one only proves that a match exists.
        	for (BPMNEdge e2 : plane2.getBPMNEdges()) {
        		if (ref1.equals(e2.getBpmnElement().getLocalPart())) {
        			others.add(e2);
        			break;
        		}
        	}
        	Assert.assertEquals(1, others.size());
        	BPMNEdge other = others.get(0);
        	Assert.assertNotNull(other);
        	compareLabels(e1.getBPMNLabel(), other.getBPMNLabel());
        	
        	Assert.assertNotNull(e1.getWaypoint());
        	// Every edge needs at least a start and an end point. Only the waypoint counts are
        	// compared, not their coordinates.
        	Assert.assertTrue(e1.getWaypoint().length >= 2);
        	Assert.assertNotNull(other.getWaypoint());
        	Assert.assertTrue(other.getWaypoint().length >= 2);
        	Assert.assertEquals(e1.getWaypoint().length, other.getWaypoint().length);
        }

        Assert.assertNotNull(defsBean);
		Assert.assertNotNull(model);
		
		Assert.assertEquals(defsBean.getId(), model.getId());
		Assert.assertEquals(defsBean.getTargetNamespace(), model.getTargetNamespace());
		
		// Collaborations are checked only when the original has some, and only the first
		// collaboration's participant count is compared.
		if (!(defsBean.getCollaborations() == null || defsBean.getCollaborations().isEmpty())) {
			Assert.assertNotNull(model.getCollaborations());
			Assert.assertEquals(defsBean.getCollaborations().size(), model.getCollaborations().size());
			Assert.assertNotNull(defsBean.getCollaborations().get(0).getParticipants());
			Assert.assertNotNull(model.getCollaborations().get(0).getParticipants());
			Assert.assertEquals(defsBean.getCollaborations().get(0).getParticipants().size(),
					model.getCollaborations().get(0).getParticipants().size());
		}
		
		// Processes must be non-null on both sides, and only their number is compared.
		Assert.assertNotNull(defsBean.getProcesses());
		Assert.assertNotNull(model.getProcesses());
		Assert.assertEquals(defsBean.getProcesses().size(), model.getProcesses().size());
	}
	
	/**
	 * A null original label requires a null result. Otherwise the id and style must be equal and
	 * the bounds are compared in the same way.
	 */
	private void compareLabels(BPMNLabel l1, BPMNLabel l2) {
		if (l1 != null) {
			Assert.assertNotNull(l2);
			Assert.assertEquals(l1.getId(), l2.getId());
			Assert.assertEquals(l1.getLabelStyle(), l2.getLabelStyle());
			compareBounds(l1.getBounds(), l2.getBounds());
		} else
			Assert.assertNull(l2);
	}
	
	private void compareBounds(Bounds b1, Bounds b2) {
		if (b1 != null) {
			Assert.assertNotNull(b2);
			// Boxing to Double makes the object overload of assertEquals compare exactly, with no
			// tolerance, so 100.0 against 100.0001 fails.
			Assert.assertEquals(Double.valueOf(b1.getX()), Double.valueOf(b2.getX()));
			Assert.assertEquals(Double.valueOf(b1.getY()), Double.valueOf(b2.getY()));
			Assert.assertEquals(Double.valueOf(b1.getWidth()), Double.valueOf(b2.getWidth()));
			Assert.assertEquals(Double.valueOf(b1.getHeight()), Double.valueOf(b2.getHeight()));
		} else
			Assert.assertNull(b2);
	}
	
	/**
	 * Styles are paired by id regardless of order, after the array lengths are checked to be
	 * equal.
	 */
	private void compareLabelStyles(BPMNLabelStyle[] bpmnLabelStyle, BPMNLabelStyle[] bpmnLabelStyle2) {
		if (bpmnLabelStyle != null) {
			Assert.assertNotNull(bpmnLabelStyle2);
			Assert.assertEquals(bpmnLabelStyle.length, bpmnLabelStyle2.length);
			for (BPMNLabelStyle style1 : bpmnLabelStyle) {
				String id = style1.getId();
				BPMNLabelStyle other = null;
				for (BPMNLabelStyle style2 : bpmnLabelStyle2) {
					// Each style in the result must have a non-null id here, or the comparison
					// throws.
					if (style2.getId().equals(id)) {
						other = style2;
						break;
					}
				}
				Assert.assertNotNull(other);
				Assert.assertEquals(id, other.getId());
				compareFont(style1.getFont(), other.getFont());
			}
		} else
			Assert.assertNull(bpmnLabelStyle2);
	}
	
	/**
	 * Font size is compared exactly through boxing, and the four style flags must match one to
	 * one.
	 */
	private void compareFont(Font font1, Font font2) {
		if (font1 != null) {
			Assert.assertNotNull(font2);
			Assert.assertEquals(font1.getName(), font2.getName());
			Assert.assertEquals(Double.valueOf(font1.getSize()), Double.valueOf(font2.getSize()));
			Assert.assertEquals(font1.isIsBold(), font2.isIsBold());
			Assert.assertEquals(font1.isIsUnderline(), font2.isIsUnderline());
			Assert.assertEquals(font1.isIsItalic(), font2.isIsItalic());
			Assert.assertEquals(font1.isIsStrikeThrough(), font2.isIsStrikeThrough());
		} else
			Assert.assertNull(font2);
	}
	
}
