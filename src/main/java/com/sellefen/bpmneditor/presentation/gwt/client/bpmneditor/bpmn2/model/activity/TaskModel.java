/*
 * Declares the properties of a task in two groups. "Common" holds the name, documentation and
 * task-type marker, and "Advanced" holds only a WSDL file. The groups are registered in the order
 * Common then Advanced, after all properties are built.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.activity;

import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModel;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModelGroup;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.editors.File;

public class TaskModel extends DiagramModel {

	public static String PROP_NAME = "Name";
	public static String PROP_DOC = "Documentation";
	public static String PROP_MARKER = "Marker";
	public static String PROP_WSDL = "WSDL";

	public TaskModel() {
		// Common Data Details
		DiagramModelGroup commonGroup = new DiagramModelGroup("Common");

		DiagramProperty<String> nameProp = new DiagramProperty<String>(
				PROP_NAME, "", this);
		DiagramProperty<String> docProp = new DiagramProperty<String>(PROP_DOC,
				"", this);
		// The marker starts at TaskTypeMarker.NONE, whose label is "None".
		DiagramProperty<TaskTypeMarker> markerProp = new DiagramProperty<TaskTypeMarker>(
				PROP_MARKER, TaskTypeMarker.NONE, this);
		// Starts with a placeholder File whose name prompts for a WSDL upload, with "none" in the
		// URL slot and an empty extension. This matches the shape of the Import value in
		// DefinitionsModel.
		DiagramProperty<File> wsdlProp = new DiagramProperty<File>(PROP_WSDL,
				new File("[Upload a WSDL file ...]", "none", ""), this);

		commonGroup.addProperty(nameProp);
		commonGroup.addProperty(docProp);
		commonGroup.addProperty(markerProp);

		DiagramModelGroup advancedGroup = new DiagramModelGroup("Advanced");

		advancedGroup.addProperty(wsdlProp);

		addModelGroup(commonGroup);
		addModelGroup(advancedGroup);
	}
}
