/*
 * Builds the property model for an end event. Its Common group holds a name, documentation and a
 * PropertySet-valued Properties entry. Its Advanced group holds three string properties. Every
 * property is bound to this model, and both groups are registered with the inherited model.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.model.event.end;

import com.sellefen.bpmneditor.presentation.gwt.client.bpm1.metamodel.properties.editor.PropertySet;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModel;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModelGroup;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;

public class EndNoneModel extends DiagramModel {
	/**
	 * Key for the name property; unlike in EndMessageModel, nothing in this class reacts to
	 * changes of that property.
	 */
	public static String NAME = "Name";

	public EndNoneModel() {
		
		DiagramModelGroup group1 = new DiagramModelGroup("Common");
		
		DiagramProperty<String> namedp = new DiagramProperty<String>(NAME, "", this);
		
		DiagramProperty<String> documentationdp = new DiagramProperty<String>("Documentation", "", this);
		// The only property in these files whose value type is not String.
		DiagramProperty<PropertySet> propertiesdp = new DiagramProperty<PropertySet>("Properties", new PropertySet(), this);
		
		namedp.setValue("");
		
		documentationdp.setValue("");
		// setValue stores a second, separate PropertySet, so the instance passed to the
		// constructor is not the one set here.
		propertiesdp.setValue(new PropertySet());
		
		group1.addProperty(namedp);
		group1.addProperty(documentationdp);
		group1.addProperty(propertiesdp);
		
		DiagramModelGroup group2 = new DiagramModelGroup("Advanced");
		group2.addProperty(new DiagramProperty<String>("Autiting", "", this));
		group2.addProperty(new DiagramProperty<String>("Monitoring", "", this));
		group2.addProperty(new DiagramProperty<String>("Process name", "", this));
		
		addModelGroup(group1);
		addModelGroup(group2);

	}
}
