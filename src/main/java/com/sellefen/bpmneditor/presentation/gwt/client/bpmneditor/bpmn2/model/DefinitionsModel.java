/*
 * Declares the property set for a definitions model. The constructor builds one "Definitions
 * Details" group holding six string properties and one File property, then registers that group on
 * this model. Only the Id property carries behaviour: each change to its value is copied into the
 * title of the drawing panel currently open in the editor.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model;

import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.BPMNEditor;
import com.sellefen.webdesigner.presentation.gwt.client.designer.DesignerProxyHelper;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModel;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModelGroup;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.editors.File;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;

public class DefinitionsModel extends DiagramModel {
	/**
	 * Property keys: each one is passed to a DiagramProperty in the constructor. The Documentation
	 * key is the same string that the task and connector models use.
	 */
	public static String Prop_Id = "Id";
	public static String Prop_Doc = "Documentation";
	public static String Prop_URI = "DocumentBaseURI";
	public static String Prop_namespace = "TargetNamespace";
	public static String Prop_typeLanguage = "TypeLanguage";
	public static String Prop_expressionLanguage = "ExpressionLanguage";
	public static String Prop_Import = "Import";

	/**
	 * Initial name of the Import File value. The clone handler builds a File from name, URL and
	 * extension in that order, so "none" in the constructor sits in the URL slot.
	 */
	public static String Import_Message = "[Upload a XSD file ...]";
	
	public DefinitionsModel() {
		// Definitions Details
		DiagramModelGroup defsGroup = new DiagramModelGroup("Definitions Details");

		DiagramProperty<String> pId = new DiagramProperty<String>(Prop_Id, "", this);
		// Keep the current drawing panel's title in sync with the definitions id
		pId.addValueChangeHandler(new ValueChangeHandler<String>() {
			@Override
			public void onValueChange(ValueChangeEvent<String> event) {
				// The cast requires the shared designer to be a BPMNEditor, and any other designer
				// type makes this handler throw ClassCastException. The new Id, empty or not,
				// becomes the title unchanged.
				BPMNEditor editor = (BPMNEditor) DesignerProxyHelper.designer;
				editor.getDiagramLayout().getDrawingPanelTab().getCurrentDrawingPanel().setTitle(event.getValue());
			}
		});
		defsGroup.addProperty(pId);
		defsGroup.addProperty(new DiagramProperty<String>(Prop_URI, "", this));
		defsGroup.addProperty(new DiagramProperty<String>(Prop_namespace, "", this));
		defsGroup.addProperty(new DiagramProperty<String>(Prop_expressionLanguage, "", this));
		defsGroup.addProperty(new DiagramProperty<String>(Prop_typeLanguage, "", this));
		defsGroup.addProperty(new DiagramProperty<String>(Prop_Doc, "", this));
		defsGroup.addProperty(new DiagramProperty<File>(Prop_Import, new File(Import_Message, "none", ""), this));

		addModelGroup(defsGroup);
	}
}
