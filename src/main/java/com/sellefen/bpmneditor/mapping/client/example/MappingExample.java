/*
 * Demo page for AssignmentPanel. It loads the example definitions, adds a service task, and builds
 * a small file tree: the file with a pool-group service, two lane-group ports, and a task-group
 * operation under the warehouse port. Three diagram ids start out mapped to the infos of those
 * nodes. The "Show mapping" button passes the panel and its completeness to a local
 * AssignmentEndCallBack. The callback writes the sorted mapping into a label.
 */
package com.sellefen.bpmneditor.mapping.client.example;

import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.dom.client.Style.WhiteSpace;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.RootPanel;
import com.gwtext.client.core.EventObject;
import com.gwtext.client.widgets.Button;
import com.gwtext.client.widgets.Panel;
import com.gwtext.client.widgets.event.ButtonListenerAdapter;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.mock.MockDefinitionsDB;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.DefinitionsHelper;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.LaneBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.ServiceTaskBean;
import com.sellefen.bpmneditor.mapping.client.file.upload.FileInformationNode;
import com.sellefen.bpmneditor.mapping.client.file.upload.MappingInformation;
import com.sellefen.bpmneditor.mapping.client.ui.assign.AssignmentEndCallBack;
import com.sellefen.bpmneditor.mapping.client.ui.assign.AssignmentPanel;
import com.sellefen.bpmneditor.mapping.client.ui.assign.DragAndDropGroup;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Example of an AssignmentPanel: the example definitions on the right, the data of an imported
 * order.wsdl on the left. The pool and lanes start mapped; "Show mapping" hands the panel's state
 * to an AssignmentEndCallBack, which prints it with getMapping().
 */
public class MappingExample implements EntryPoint {

	/**
	 * Used both as the root node's name and as the file in each node's MappingInformation.
	 */
	private static final String FILE = "order.wsdl";

	public void onModuleLoad() {
		DefinitionsBean defs = MockDefinitionsDB.generateExample();
		// The example has plain tasks only, which the panel does not list: a service task is added.
		ServiceTaskBean reserve = new ServiceTaskBean();
		// Matches the name of the task-group node under WarehousePort.
		reserve.setId("reserveStock");
		reserve.setName("Reserve stock");
		((LaneBean) DefinitionsHelper.getInstance().getElementById(defs, "warehouseLane")).addTask(reserve);

		// The root has no MappingInformation and is not draggable, so it only groups its children.
		FileInformationNode file = new FileInformationNode(FILE, null, null, true, false, null);
		FileInformationNode service = node("OrderService", DragAndDropGroup.POOL);
		FileInformationNode clerk = node("ClerkPort", DragAndDropGroup.LANE);
		FileInformationNode warehouse = node("WarehousePort", DragAndDropGroup.LANE);
		file.getChildNodes().add(service);
		service.getChildNodes().add(clerk);
		service.getChildNodes().add(warehouse);
		warehouse.getChildNodes().add(node("reserveStock", DragAndDropGroup.TASK));
		List<FileInformationNode> nodes = new ArrayList<FileInformationNode>();
		nodes.add(file);

		// Keys are diagram element ids of the example definitions; values are the infos of the
		// file nodes they start mapped to.
		Map<String, MappingInformation> mapping = new HashMap<String, MappingInformation>();
		mapping.put("shopPool", service.getInfo());
		mapping.put("clerkLane", clerk.getInfo());
		mapping.put("warehouseLane", warehouse.getInfo());

		final AssignmentPanel assignment = new AssignmentPanel(defs);
		assignment.setHeight(400);
		assignment.build(nodes, mapping);

		final Label result = new Label();
		result.getElement().setId("mappingResult");
		// PRE white-space makes the "\n" separators written by the callback show as line breaks.
		result.getElement().getStyle().setWhiteSpace(WhiteSpace.PRE);
		final AssignmentEndCallBack callBack = new AssignmentEndCallBack() {
			public void onMappingOK(Panel newSubmitFormPanel, boolean complete) {
				String text = "Mapping complete: " + complete;
				// The TreeMap sorts the entries by key, so lines print in the same order whatever
				// order getMapping returns them in.
				for (Map.Entry<String, List<Object>> e : new TreeMap<String, List<Object>>(assignment.getMapping()).entrySet()) {
					text += "\n" + e.getKey() + " = " + e.getValue();
				}
				result.setText(text);
			}

			public void onError(String error) {
				result.setText("Error: " + error);
			}
		};

		RootPanel.get().add(assignment);
		RootPanel.get().add(new Button("Show mapping", new ButtonListenerAdapter() {
			@Override
			public void onClick(Button button, EventObject e) {
				// Calls the callback directly, with the assignment panel as its panel argument and
				// isMappingComplete as the flag it prints.
				callBack.onMappingOK(assignment, assignment.isMappingComplete());
			}
		}));
		RootPanel.get().add(result);
	}

	/**
	 * Builds an expanded, draggable node that can be dropped on elements of the given group only,
	 * and whose info maps the item in FILE.
	 */
	private FileInformationNode node(String item, DragAndDropGroup group) {
		return new FileInformationNode(item, null, new MappingInformation(FILE, item), true, true, EnumSet.of(group));
	}
}
