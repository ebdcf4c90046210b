/*
 * Round-trip tests for diagram interchange. A mock business-domain diagram is turned into a
 * BPMNDiagram element with BPMNDiagramGenerator and compared against its source. It is then
 * serialised to bytes, read back, also saved under target/test, and parsed into an IBPMNDiagram
 * with BPMNDiagramParser using the matching DefinitionsBean. That result is compared again. Each
 * test pairs a mock diagram with its definitions from BPMNDIMockDB, and both comparison passes
 * match elements by model element id.
 */
package com.sellefen.bpmneditor.server.service.bpmndi.clientToServerToClient;

import static junit.framework.Assert.*;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BaseElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.domain.di.api.IBPMNDiagram;
import com.sellefen.bpmneditor.business.domain.di.api.IBPMNPlane;
import com.sellefen.bpmneditor.business.domain.di.impl.BPMNDiagram;
import com.sellefen.bpmneditor.business.domain.di.impl.mock.BPMNDIMockDB;
import com.sellefen.bpmneditor.server.service.bpmndi.clientToServer.BPMNDiagramGenerator;
import com.sellefen.bpmneditor.server.service.bpmndi.serverToClient.BPMNDiagramParser;
import com.sellefen.easybpmn.bpmn20diagram.api.element.BPMNEdge;
import com.sellefen.easybpmn.bpmn20diagram.api.element.BPMNPlane;
import com.sellefen.easybpmn.bpmn20diagram.api.element.BPMNShape;
import com.sellefen.easybpmn.bpmn20diagram.api.element.Bounds;
import com.sellefen.easybpmn.bpmn20diagram.api.element.DiagramElement;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IDiagramElement;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;

public class BackAndForthTest {

	@Test
	public void testMOCKDBDI1() {
		backAndForth(BPMNDIMockDB.getDI1(), BPMNDIMockDB.getDefsDI1());
	}
	
	@Test
	public void testMOCKDBDI2() {
		backAndForth(BPMNDIMockDB.getDI2(), BPMNDIMockDB.getDefsDI2());
	}
	
	@Test
	public void testMOCKDBDI3() {
		backAndForth(BPMNDIMockDB.getDI3(), BPMNDIMockDB.getDefsDI3());
	}
	
	@Test
	public void testMOCKDBprivateProcessDI1() {
		backAndForth(BPMNDIMockDB.getPrivateProcessDI1(), BPMNDIMockDB.getPrivateProcessDefsDI1());
	}
	
	public void backAndForth(BPMNDiagram d1, DefinitionsBean associatedDefs) {
		try {

			// IBPMNDiagram to BPMNDiagram
			com.sellefen.easybpmn.bpmn20diagram.api.element.BPMNDiagram d = BPMNDiagramGenerator.generateBPMNDiagram(d1);
			assertNotNull(d);
			// The generated diagram is validated before any comparison, so structural errors
			// surface ahead of field mismatches.
			d.getXmlContext().createValidator().failFastValidate(d);
			
			// Global coherency check
			assertEquals(d1.getDocument(), d.getDocumentation());
			assertEquals(d1.getName(), d.getName());
			// Values are boxed to Double so assertEquals(Object, Object) demands exact equality;
			// the primitive double overload in junit.framework.Assert needs a delta.
			assertEquals(Double.valueOf(d1.getResolution()), Double.valueOf(d.getResolution()));
			assertNotNull(d1.getRootElement());
			assertNotNull(d.getBPMNPlane());
			
			// Plane level check
			IBPMNPlane plane1 = (IBPMNPlane) d1.getRootElement();
			BPMNPlane plane2 = (BPMNPlane) d.getBPMNPlane();
			// Each owned element must yield exactly one diagram element in the generated plane.
			assertEquals(plane1.getOwnedElements().size(), plane2.getDiagramElement().length);

			// DiagramElement level check
			for (IDiagramElement de : plane1.getOwnedElements()) {
				// Source and generated elements are matched by id: a source shape whose model
				// element id is "t1" pairs with the BPMNShape or BPMNEdge whose bpmnElement QName
				// has local part "t1".
				String id1 = ((BaseElementBean) de.getModelElement()).getId();
				DiagramElement other = null;
				// Linear search through the generated elements; the first match wins.
				for (DiagramElement elt : plane2.getDiagramElement()) {
					String eltId = null;
					// Only shapes and edges are inspected for a referenced element.
					if (elt instanceof BPMNShape) {
						eltId = ((BPMNShape) elt).getBpmnElement().getLocalPart();
					} else if (elt instanceof BPMNEdge) {
						eltId = ((BPMNEdge) elt).getBpmnElement().getLocalPart();
					}
					if (eltId.equals(id1)) {
						other = elt;
						break;
					}
				}
				assertNotNull(other);
				if (de instanceof com.sellefen.bpmneditor.business.domain.di.impl.BPMNShape) {
					assertTrue(other instanceof BPMNShape);
					com.sellefen.bpmneditor.business.domain.di.impl.BPMNShape shape1 = (com.sellefen.bpmneditor.business.domain.di.impl.BPMNShape)  de;
					BPMNShape shape2 = (BPMNShape) other;
					// Geometry must carry over exactly into the shape's Bounds: height, width, x
					// and y.
					Bounds bounds = shape2.getBounds();
					assertEquals(Double.valueOf(shape1.getHeight()), Double.valueOf(bounds.getHeight()));
					assertEquals(Double.valueOf(shape1.getWidth()), Double.valueOf(bounds.getWidth()));
					assertEquals(Double.valueOf(shape1.getX()), Double.valueOf(bounds.getX()));
					assertEquals(Double.valueOf(shape1.getY()), Double.valueOf(bounds.getY()));
					// When the source has labels, only its own count is checked (exactly one);
					// without labels, the generated shape must carry no BPMNLabel.
					if (shape1.getOwnedLabels()!=null && ! shape1.getOwnedLabels().isEmpty()) {
						assertEquals(1, shape1.getOwnedLabels().size());
					} else {
						assertNull(shape2.getBPMNLabel());
					}
					
				} else if (de instanceof com.sellefen.bpmneditor.business.domain.di.impl.BPMNEdge) {
					assertTrue(other instanceof BPMNEdge);
					com.sellefen.bpmneditor.business.domain.di.impl.BPMNEdge edge1 =
						(com.sellefen.bpmneditor.business.domain.di.impl.BPMNEdge)  de;
					BPMNEdge edge2 = (BPMNEdge) other;

					// Edge ends are compared as the source bean's model element id against the
					// local part of the generated source and target QNames.
					assertEquals(((BaseElementBean) edge1.getSource().getModelElement()).getId(), edge2.getSourceElement().getLocalPart());
					assertEquals(((BaseElementBean) edge1.getTarget().getModelElement()).getId(), edge2.getTargetElement().getLocalPart());
					
					if (edge1.getOwnedLabels()!=null && ! edge1.getOwnedLabels().isEmpty()) {
						assertEquals(1, edge1.getOwnedLabels().size());
					} else {
						assertNull(edge2.getBPMNLabel());
					}
					
				} else {
					// Any diagram element other than a shape or edge fails the test.
					fail(de.getClass()+" is not supported.");
				}
				
			}
			
			// IBPMNDiagram -> BPMNDiagram -> bytes -> BPMNDiagram
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			// The diagram's own XmlContext writes and then reads it back, so the parser below
			// works on an object rebuilt from serialised XML, not on the generated instance.
			d.getXmlContext().createWriter().writeDocument(d, os);
			ByteArrayInputStream is = new ByteArrayInputStream(os.toByteArray());
			com.sellefen.easybpmn.bpmn20diagram.api.element.BPMNDiagram read =
					(com.sellefen.easybpmn.bpmn20diagram.api.element.BPMNDiagram) d.getXmlContext().createReader().readDocument(is, com.sellefen.easybpmn.bpmn20diagram.api.element.BPMNDiagram.class);
			{
				// The same bytes are saved as target/test/<diagram id>_diagram.xml for inspection;
				// mkdirs creates missing folders and FileOutputStream overwrites an existing file.
				File dir = new File("target"+File.separator+"test");
				dir.mkdirs();
				File f1 = new File (dir, d.getId()+"_diagram.xml");
				f1.createNewFile();
				FileOutputStream fos1 = new FileOutputStream(f1);
				fos1.write(os.toByteArray());
				fos1.close();
			}
			
			// BPMNDiagram -> IBPMNDiagram
			IBPMNDiagram d2 = BPMNDiagramParser.parseBPMNDiagram(read, associatedDefs);
			// The parser gets the read-back diagram together with the definitions paired with this
			// mock.
			assertNotNull(d2);
			
			// Global coherency check
			assertEquals(d1.getDocument(), d2.getDocument());
			assertEquals(d1.getName(), d2.getName());
			// Same exact boxed comparison as in the first pass.
			assertEquals(Double.valueOf(d1.getResolution()), Double.valueOf(d2.getResolution()));
			assertNotNull(d1.getRootElement());
			assertNotNull(d2.getRootElement());
			
			// Plane level check
			IBPMNPlane plane11 = (IBPMNPlane) d1.getRootElement();
			IBPMNPlane plane21 = (IBPMNPlane) d2.getRootElement();
			// Element counts must match across the full round trip.
			assertEquals(plane11.getOwnedElements().size(), plane21.getOwnedElements().size());

			// DiagramElement level check
			for (IDiagramElement de : plane11.getOwnedElements()) {
				String id1 = ((BaseElementBean) de.getModelElement()).getId();
				IDiagramElement other = null;
				for (IDiagramElement elt : plane21.getOwnedElements()) {
					// In this pass both sides are business-domain beans, so ids are compared
					// directly on the model elements.
					if (((BaseElementBean)elt.getModelElement()).getId().equals(id1)) {
						other = elt;
						break;
					}
				}
				assertNotNull(other);
				if (de instanceof com.sellefen.bpmneditor.business.domain.di.impl.BPMNShape) {
					assertTrue(other instanceof com.sellefen.bpmneditor.business.domain.di.impl.BPMNShape);
					com.sellefen.bpmneditor.business.domain.di.impl.BPMNShape shape1 = (com.sellefen.bpmneditor.business.domain.di.impl.BPMNShape)  de;
					com.sellefen.bpmneditor.business.domain.di.impl.BPMNShape shape2 = (com.sellefen.bpmneditor.business.domain.di.impl.BPMNShape) other;
					assertEquals(Double.valueOf(shape1.getHeight()), Double.valueOf(shape2.getHeight()));
					assertEquals(Double.valueOf(shape1.getWidth()), Double.valueOf(shape2.getWidth()));
					assertEquals(Double.valueOf(shape1.getX()), Double.valueOf(shape2.getX()));
					assertEquals(Double.valueOf(shape1.getY()), Double.valueOf(shape2.getY()));
					// Beyond geometry, the parsed shape must point at the same model element id.
					assertEquals(shape1.getModelElement().getId(), shape2.getModelElement().getId());
					// A null label list on the source accepts a null or empty list after parsing;
					// an empty non-null list requires an equal size of zero.
					if (shape1.getOwnedLabels()==null) {
						assertTrue(shape2.getOwnedLabels()==null || shape2.getOwnedLabels().isEmpty());
					} else {
						assertEquals(shape1.getOwnedLabels().size(), shape2.getOwnedLabels().size());
					}
				} else if (de instanceof com.sellefen.bpmneditor.business.domain.di.impl.BPMNEdge) {
					assertTrue(other instanceof com.sellefen.bpmneditor.business.domain.di.impl.BPMNEdge);
					com.sellefen.bpmneditor.business.domain.di.impl.BPMNEdge edge1 = (com.sellefen.bpmneditor.business.domain.di.impl.BPMNEdge)  de;
					com.sellefen.bpmneditor.business.domain.di.impl.BPMNEdge edge2 = (com.sellefen.bpmneditor.business.domain.di.impl.BPMNEdge)  other;
					// Unlike the first pass, edge ends are compared with equals on the model
					// elements themselves rather than on their ids.
					assertEquals(edge1.getSource().getModelElement(), edge2.getSource().getModelElement());
					assertEquals(edge1.getTarget().getModelElement(), edge2.getTarget().getModelElement());
					assertEquals(edge1.getModelElement().getId(), edge2.getModelElement().getId());
					// Same label rule as for shapes.
					if (edge1.getOwnedLabels()==null) {
						assertTrue(edge2.getOwnedLabels()==null || edge2.getOwnedLabels().isEmpty());
					} else {
						assertEquals(edge1.getOwnedLabels().size(), edge2.getOwnedLabels().size());
					}
				} else {
					fail(de.getClass()+" is not supported.");
				}
				
			}
			
			
		} catch(Throwable t) {
			// As in the generator test, Throwable also covers assertion errors, so any failure is
			// printed and then reported through fail.
			t.printStackTrace();
			fail(t.getMessage());
		}
	}
	
}
