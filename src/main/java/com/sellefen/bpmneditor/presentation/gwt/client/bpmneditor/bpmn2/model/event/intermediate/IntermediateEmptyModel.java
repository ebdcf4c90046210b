/*
 * Holds the properties of an empty intermediate event and reacts to edits of them. The constructor
 * puts Name and Documentation properties in a "Common" group. When a change event arrives whose
 * source property is named Prop_Name, the new text becomes the label of that element's
 * IntermediateEmptyElement view.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.event.intermediate;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.intermediate.IntermediateEmptyElement;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModel;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModelGroup;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;

public class IntermediateEmptyModel extends DiagramModel implements ValueChangeHandler<String>{

	public static String Prop_Name = "Name";
	public static String Prop_Doc = "Documentation";
	
	public IntermediateEmptyModel() {
		DiagramModelGroup commonProperties = new DiagramModelGroup("Common");
		final DiagramProperty<String> name = new DiagramProperty<String>(Prop_Name, "", this);
		final DiagramProperty<String> documentation = new DiagramProperty<String>(Prop_Doc, "", this);
		// Unlike the sibling models, these properties are added without first being set to the
		// empty string.
		commonProperties.addProperty(name);
		commonProperties.addProperty(documentation);
		
		this.addModelGroup(commonProperties);
	}
	

	@Override
	public void onValueChange(ValueChangeEvent<String> event) {
		DiagramProperty<String> source = (DiagramProperty<String>) event.getSource();
		// The assert runs only when assertions are enabled. Otherwise a null source fails at the
		// getName call below.
		assert(source != null);
		// Only the name property updates the view. Changes to Documentation or any other property
		// do nothing.
		if(source.getName().equals(Prop_Name)){
			// Throws ClassCastException if the element's view is not an IntermediateEmptyElement.
			IntermediateEmptyElement ev = (IntermediateEmptyElement) source.getElementInstance().getViewInstance();
			ev.setLabel(event.getValue());
		}
	}
	
}
