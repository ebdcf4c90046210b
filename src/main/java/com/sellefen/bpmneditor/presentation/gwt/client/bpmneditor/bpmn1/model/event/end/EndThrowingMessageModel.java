/*
 * Builds the property model for an end throwing message event. The constructor creates name,
 * documentation, multi-instance and process-type string properties and gives each an empty value.
 * It groups them under Common, adds three more strings under Advanced, and registers both groups
 * with the inherited model. No change handler is defined here.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.model.event.end;

import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModel;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModelGroup;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;

public class EndThrowingMessageModel extends DiagramModel {
	/**
	 * Names the name property; no code in this class compares against it after construction.
	 */
	public static String NAME = "Name";

	public EndThrowingMessageModel() {
		
		DiagramModelGroup group1 = new DiagramModelGroup("Common");
		
		
		DiagramProperty<String> namedp = new DiagramProperty<String>(NAME, "", this);
		
		DiagramProperty<String> documentationdp = new DiagramProperty<String>("Documentation", "", this);
		DiagramProperty<String> multiinstancedp = new DiagramProperty<String>("Multi instance", "", this);
		DiagramProperty<String> processtypedp = new DiagramProperty<String>("Process type", "", this);
		
		namedp.setValue("");
		
		documentationdp.setValue("");
		multiinstancedp.setValue("");
		processtypedp.setValue("");
		
		// Properties are added in construction order, so Name comes first in the Common group.
		group1.addProperty(namedp);
		group1.addProperty(documentationdp);

		
		group1.addProperty(multiinstancedp);
		group1.addProperty(processtypedp);
		
		DiagramModelGroup group2 = new DiagramModelGroup("Advanced");
		// The Advanced properties are constructed with an empty default and added directly,
		// without a setValue call.
		group2.addProperty(new DiagramProperty<String>("Autiting", "", this));
		group2.addProperty(new DiagramProperty<String>("Monitoring", "", this));
		group2.addProperty(new DiagramProperty<String>("Process name", "", this));
		
		addModelGroup(group1);
		addModelGroup(group2);

	}
}
