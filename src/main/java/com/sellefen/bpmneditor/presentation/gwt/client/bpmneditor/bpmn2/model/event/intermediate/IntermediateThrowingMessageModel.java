/*
 * Defines the editable properties of a message-throwing intermediate event. A single "Common"
 * group holds Name, Documentation and ElementQName string properties, each cleared to the empty
 * string before it is added. All three name constants are final, so the property names are fixed.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.event.intermediate;

import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModel;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModelGroup;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;

public class IntermediateThrowingMessageModel extends DiagramModel {
	public static final String Prop_Name = "Name";
	public static final String Prop_Doc = "Documentation";
	public static final String Prop_ElementQName = "ElementQName";

	public IntermediateThrowingMessageModel() {
		// A new group and new property objects are built for each instance, so no property state
		// is shared between models.
		DiagramModelGroup commonProperties = new DiagramModelGroup("Common");
		final DiagramProperty<String> name = new DiagramProperty<String>(Prop_Name, "", this);
		final DiagramProperty<String> documentation = new DiagramProperty<String>(Prop_Doc, "", this);
		final DiagramProperty<String> elementQName = new DiagramProperty<String>(Prop_ElementQName, "", this);
		name.setValue("");
		documentation.setValue("");
		elementQName.setValue("");
		
		commonProperties.addProperty(name);
		commonProperties.addProperty(documentation);
		commonProperties.addProperty(elementQName);
		this.addModelGroup(commonProperties);
	}

}
