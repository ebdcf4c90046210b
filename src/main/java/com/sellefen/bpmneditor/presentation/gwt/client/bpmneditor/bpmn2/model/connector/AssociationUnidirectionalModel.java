/*
 * Declares the properties of a one-way association connector. It has one "Common" group with Name,
 * Documentation and Condition string properties, each created with an empty value and then set to
 * the empty string again before the group is registered. Its property set matches
 * ConditionalFlowModel's.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.connector;

import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModel;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModelGroup;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;

public class AssociationUnidirectionalModel extends DiagramModel {
	public static String Prop_Name = "Name";
	public static String Prop_Doc = "Documentation";
	public static String Prop_Condition = "Condition";

	public AssociationUnidirectionalModel() {
		// Common Data Details
		DiagramModelGroup commonGroup = new DiagramModelGroup("Common");

		DiagramProperty<String> nameProp = new DiagramProperty<String>(
				Prop_Name, "", this);
		DiagramProperty<String> docProp = new DiagramProperty<String>(Prop_Doc,
				"", this);
		// Condition is a free-text string with no parsing or checking in this class.
		DiagramProperty<String> conditionProp = new DiagramProperty<String>(
				Prop_Condition, "", this);

		// Connectors Properties
		nameProp.setValue("");
		docProp.setValue("");
		conditionProp.setValue("");

		commonGroup.addProperty(nameProp);
		commonGroup.addProperty(docProp);
		commonGroup.addProperty(conditionProp);

		addModelGroup(commonGroup);
	}
}
