/*
 * Round-trips a BPMN 2 model through the service's BPMN/2/XML export and import, and checks that a
 * zip with no BPMN file is refused. Models come from example(), which adds a conditional start
 * trigger, a renamed task and a message flow to the mock example. Export writes a zip under the
 * temporary root. load uploads the bytes as Base64 and then loads from the path the upload
 * returns. describe turns a model into sorted text lines so that two models can be compared with
 * one assertEquals, and XPDLExportImportTest reuses it.
 */
package com.sellefen.webdesigner.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.mock.MockDefinitionsDB;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.ModelVisitor;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.LaneBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.PoolBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.FlowNodeBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.MessageFlowBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.GraphicElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.TaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.EndEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.StartEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.definition.ConditionalEventDefinitionBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.definition.EventDefinitionBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.ExclusiveGatewayBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.GatewayBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.SequenceFlowBean;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.renderer.DefinitionsSyntaxModel;
import com.sellefen.webdesigner.business.domain.exception.WebDesignerServiceException;
import com.sellefen.webdesigner.business.domain.syntaxloader.SyntaxModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WebDesignerServiceImplTest {

	/**
	 * A new empty folder for each test, which serves as the service's root. Returned paths are
	 * relative to it.
	 */
	@Rule
	public TemporaryFolder root = new TemporaryFolder();

	@Test
	public void exportedExampleIsImportedAgain() throws Exception {
		WebDesignerServiceImpl service = new WebDesignerServiceImpl(root.getRoot().getPath());
		// The bean is wrapped in a DefinitionsSyntaxModel for export. The result is a path
		// relative to the root that ends in the base name plus .zip.
		String zip = service.createFileFromModel(new DefinitionsSyntaxModel(example()), "BPMN/2/XML", "exampleDefinitions", "UTF-8");
		assertTrue(zip.endsWith("/exampleDefinitions.zip"));
		// The exported bytes are uploaded again under upload/temp and loaded from there, not read
		// in place.
		SyntaxModel back = load(service, "exampleDefinitions.zip", Files.readAllBytes(new File(root.getRoot(), zip).toPath()));
		// The loaded model must carry the base name as both its id and its name.
		assertEquals("exampleDefinitions exampleDefinitions", back.getId() + " " + back.getName());
		// A fresh example() gives the reference description, so the comparison never uses the bean
		// that was exported.
		assertEquals(describe(example()), describe((DefinitionsBean) back));
	}

	@Test
	public void exclusiveGatewayKeepsItsDefault() throws Exception {
		DefinitionsBean defs = example();
		// First lane of the first lane set of the first process. Its first gateway is cast, so the
		// mock must place an exclusive gateway there.
		LaneBean clerk = defs.getProcesses().get(0).getLaneSets().get(0).getLanes().get(0);
		((ExclusiveGatewayBean) clerk.getGateways().get(0)).setDefaultElement(clerk.getTasks().get(1));
		String zip = new WebDesignerServiceImpl(root.getRoot().getPath()).createFileFromModel(new DefinitionsSyntaxModel(defs), "BPMN/2/XML", "exampleDefinitions", "UTF-8");
		ZipInputStream in = new ZipInputStream(new FileInputStream(new File(root.getRoot(), zip)));
		// All entries are concatenated, so the default attribute may appear in any of them.
		// readAllBytes reads only up to the end of the current entry.
		String xml = "";
		while (in.getNextEntry() != null) {
			xml += new String(in.readAllBytes(), "UTF-8");
		}
		in.close();
		// Compares raw text with double quotes, so the check depends on how the writer quotes
		// attributes. The whole XML becomes the failure message.
		assertTrue(xml, xml.contains("default=\"rejectOrder\""));
	}

	@Test
	public void zipWithoutBPMNFileIsRefused() throws Exception {
		// A zip whose only entry is empty and holds no BPMN file. Loading it must throw
		// WebDesignerServiceException with the expected message. fail() throws an AssertionError,
		// which the catch below does not swallow.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bytes);
		zip.putNextEntry(new ZipEntry("broken.xml"));
		zip.close();
		try {
			load(new WebDesignerServiceImpl(root.getRoot().getPath()), "broken.zip", bytes.toByteArray());
			fail();
		} catch (WebDesignerServiceException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("Could not read BPMN file"));
		}
	}

	private static SyntaxModel load(WebDesignerServiceImpl service, String name, byte[] content) throws Exception {
		// The upload lands under upload/temp with the given name, and the model is loaded from the
		// path uploadFile returns, not from the requested one.
		String path = service.uploadFile("upload/temp/" + name, Base64.getEncoder().encodeToString(content));
		return service.loadModelFromFile("BPMN/2/XML", path, null, "UTF-8");
	}

	/**
	 * The example, with a conditional start and a message flow between two tasks of one name.
	 */
	private static DefinitionsBean example() {
		// Lane 0 gets the conditional start trigger. The first task of lane 1 is renamed. A
		// message flow from lane 0's first task to that renamed task is added to the first
		// collaboration.
		DefinitionsBean defs = MockDefinitionsDB.generateExample();
		List<LaneBean> lanes = defs.getProcesses().get(0).getLaneSets().get(0).getLanes();
		lanes.get(0).getStartEvents().get(0).addTrigger(new ConditionalEventDefinitionBean("orderCondition"));
		lanes.get(1).getTasks().get(0).setName("Check order");
		MessageFlowBean mf = new MessageFlowBean("notifyWarehouse");
		mf.setName("notify");
		mf.setSource(lanes.get(0).getTasks().get(0));
		mf.setTarget(lanes.get(1).getTasks().get(0));
		// Only the flow's left and top are set. Its width and height stay as constructed, and
		// describe still prints them.
		mf.setX_left(180);
		mf.setY_left(115);
		defs.getCollaborations().get(0).addMessageFlow(mf);
		return defs;
	}

	/**
	 * One sorted line per pool, lane, flow node and flow: class, id, name, position, kind and ends.
	 */
	static List<String> describe(DefinitionsBean defs) throws Exception {
		// Collects one line per pool, lane, start event, task, gateway, end event, sequence flow
		// and message flow, through an anonymous ModelVisitor. The list is then sorted.
		final List<String> lines = new ArrayList<String>();
		new ModelVisitor(defs) {
			@Override
			public void visitPool(PoolBean pool) {
				// A pool needs a participant with a partner role, and a process. If the
				// participant or the process is missing, this throws a NullPointerException.
				add(pool, pool.getName() + " " + pool.getParticipant().getPartnerRole().getName() + " "
						+ pool.getProcess().getName() + " " + pool.getProcess().getType());
			}

			@Override
			public void visitLane(LaneBean lane) {
				add(lane, lane.getName());
			}

			@Override
			public void visitStartEvent(StartEventBean seb) {
				add(seb, seb.getName() + types(seb.getTriggers()));
			}

			@Override
			public void visitTask(TaskBean task) {
				add(task, task.getName());
			}

			@Override
			public void visitGateway(GatewayBean gb) {
				add(gb, gb.getName());
			}

			@Override
			public void visitEndEvent(EndEventBean eeb) {
				add(eeb, eeb.getName() + types(eeb.getResults()));
			}

			@Override
			public void visitSequenceFlow(SequenceFlowBean sf) {
				// The expression content is appended only when the flow has an expression. For a
				// flow from task a to task b with no expression, the text is the name, then a>b.
				add(sf, sf.getName() + " " + ends(sf.getSourceNode(), sf.getTargetNode()) + (sf.getExpression() == null ? "" : " " + sf.getExpression().getContent()));
			}

			@Override
			public void visitMessageFlow(MessageFlowBean mf) {
				add(mf, mf.getName() + " " + ends(mf.getSource(), mf.getTarget()));
			}

			// Appends each definition's type after a space. One conditional trigger adds one word.
			// An empty list adds nothing.
			private String types(List<? extends EventDefinitionBean> definitions) {
				String text = "";
				for (EventDefinitionBean definition : definitions) {
					text += " " + definition.getType();
				}
				return text;
			}

			private String ends(Object source, Object target) {
				// Both ends are cast to FlowNodeBean, so an end of any other kind throws a
				// ClassCastException.
				return ((FlowNodeBean) source).getId() + ">" + ((FlowNodeBean) target).getId();
			}

			private void add(GraphicElementBean bean, String text) {
				// Each line is: simple class name, id, text, then x,y,width,height. A change to
				// any of these values makes two descriptions differ.
				lines.add(bean.getClass().getSimpleName() + " " + bean.getId() + " " + text + " "
						+ bean.getX_left() + "," + bean.getY_left() + "," + bean.getWidth() + "," + bean.getHeight());
			}
		}.visitDefinitionsByPools();
		// Sorting makes the result independent of visit order, so an import that lists elements in
		// another order still compares equal.
		Collections.sort(lines);
		return lines;
	}
}
