/*
 * Exports an extended BPMN 2 example as XPDL, uploads the written file again and loads it. It then
 * compares the loaded model with a freshly built example using
 * WebDesignerServiceImplTest.describe. So only what describe prints (class, id, name, geometry,
 * event definition types and flow ends) is compared. example() adds a message start, a parallel
 * gateway leading to a new service task, a message end result and a message flow to the mock
 * example.
 */
package com.sellefen.webdesigner.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.mock.MockDefinitionsDB;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.ModelVisitor;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.LaneBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.MessageFlowBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.ServiceTaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.EndEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.definition.MessageEventDefinitionBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.ParallelGatewayBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.SequenceFlowBean;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.renderer.DefinitionsSyntaxModel;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class XPDLExportImportTest {

	@Rule
	public TemporaryFolder root = new TemporaryFolder();

	@Test
	public void exportedXPDLIsImportedAgain() throws Exception {
		WebDesignerServiceImpl service = new WebDesignerServiceImpl(root.getRoot().getPath());
		// Unlike the BPMN/2/XML export, this one returns the path of a single XML file named
		// BPMN_, then the base name, then _XPDL.xml.
		String xpdl = service.createFileFromModel(new DefinitionsSyntaxModel(example()), "BPMN/2/XPDL", "exampleDefinitions", "UTF-8");
		assertTrue(xpdl, xpdl.endsWith("/BPMN_exampleDefinitions_XPDL.xml"));
		// The file is read back and Base64-encoded because uploadFile takes encoded text. It is
		// uploaded under a different name, order.xpdl.
		String content = Base64.getEncoder().encodeToString(Files.readAllBytes(new File(root.getRoot(), xpdl).toPath()));
		String path = service.uploadFile("upload/temp/order.xpdl", content);
		// The cast expects the XPDL import to return a DefinitionsBean.
		DefinitionsBean back = (DefinitionsBean) service.loadModelFromFile("BPMN/2/XPDL", path, null, "UTF-8");
		// Both sides come from separate example() calls, so the exported bean is never compared
		// with itself.
		assertEquals(WebDesignerServiceImplTest.describe(example()), WebDesignerServiceImplTest.describe(back));
	}

	/**
	 * The example with a message start, a service task behind a parallel gateway, a message end
	 * and a message flow.
	 */
	private static DefinitionsBean example() {
		DefinitionsBean defs = MockDefinitionsDB.generateExample();
		List<LaneBean> lanes = defs.getProcesses().get(0).getLaneSets().get(0).getLanes();
		// Each message definition gets its own id and message name. describe prints only the
		// definition's type, though, so the names are not compared.
		MessageEventDefinitionBean order = new MessageEventDefinitionBean("orderMessage");
		order.setMessageQName("order");
		lanes.get(0).getStartEvents().get(0).addTrigger(order);
		// The gateway and the task get explicit ids and positions, because describe compares ids
		// and all four geometry values.
		ParallelGatewayBean split = new ParallelGatewayBean();
		split.setId("split");
		split.setName("Split");
		split.setPosition(40, 50, 40, 40);
		lanes.get(1).addGateway(split);
		ServiceTaskBean invoice = new ServiceTaskBean();
		invoice.setId("invoice");
		invoice.setName("Invoice");
		invoice.setServiceName("invoicing");
		invoice.setPosition(150, 40, 90, 60);
		lanes.get(1).addTask(invoice);
		EndEventBean sent = lanes.get(1).getEndEvents().get(0);
		MessageEventDefinitionBean shipped = new MessageEventDefinitionBean("shippedMessage");
		shipped.setMessageQName("shipped");
		sent.addResult(shipped);
		// The same flow object is added to both the process and the second lane.
		SequenceFlowBean toInvoice = new SequenceFlowBean("toInvoice");
		toInvoice.setSourceNode(split);
		toInvoice.setTargetNode(invoice);
		toInvoice.setX_left(80);
		toInvoice.setY_left(230);
		defs.getProcesses().get(0).addSequenceFlow(toInvoice);
		lanes.get(1).addSequenceFlow(toInvoice);
		// This message flow runs from lane 0's first task to the new service task, so it ends at a
		// node that exists only in this example.
		MessageFlowBean mf = new MessageFlowBean("notifyWarehouse");
		mf.setName("notify");
		mf.setSource(lanes.get(0).getTasks().get(0));
		mf.setTarget(invoice);
		mf.setX_left(180);
		mf.setY_left(115);
		defs.getCollaborations().get(0).addMessageFlow(mf);
		return defs;
	}
}
