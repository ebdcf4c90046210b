/*
 * Gives a plain end event a single "Common" group with Name and Documentation string properties,
 * both set to the empty string.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.event.end;

import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModel;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModelGroup;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;

public class EndNoneModel extends DiagramModel {

	/**
	 * These names are static but not final. Assigning a new value changes the names given to
	 * properties of every EndNoneModel built afterwards; models that already exist keep the old
	 * names.
	 */
	public static String NAME = "Name";
	public static String DOC = "Documentation";
	
	public EndNoneModel() {
		DiagramModelGroup commonProperties = new DiagramModelGroup("Common");
		final DiagramProperty<String> name = new DiagramProperty<String>(NAME, "", this);
		final DiagramProperty<String> documentation = new DiagramProperty<String>(DOC, "", this);
		name.setValue("");
		documentation.setValue("");
		
		commonProperties.addProperty(name);
		commonProperties.addProperty(documentation);
		this.addModelGroup(commonProperties);
	}
	
}
