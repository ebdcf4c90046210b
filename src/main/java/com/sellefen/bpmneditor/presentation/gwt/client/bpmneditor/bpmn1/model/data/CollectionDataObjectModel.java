/*
 * Builds the property model for a collection data object. The constructor creates string
 * properties, each bound to this model, and sorts them into a Common group and an Advanced group.
 * It then registers both groups with the inherited model. Reading and editing the values is left
 * to the DiagramModel base class.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.model.data;

import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModel;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModelGroup;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;

public class CollectionDataObjectModel extends DiagramModel {

	public CollectionDataObjectModel() {
		
		// The four Common properties are held in locals so that their values can be set before
		// each one is added to the group.
		DiagramModelGroup group1 = new DiagramModelGroup("Common");
		DiagramProperty<String> namedp = new DiagramProperty<String>("Name", "", this);
		DiagramProperty<String> documentationdp = new DiagramProperty<String>("Documentation", "", this);
		DiagramProperty<String> multiinstancedp = new DiagramProperty<String>("Multi instance", "", this);
		DiagramProperty<String> processtypedp = new DiagramProperty<String>("Process type", "", this);
		
		namedp.setValue("");
		documentationdp.setValue("");
		multiinstancedp.setValue("");
		processtypedp.setValue("");
		
		group1.addProperty(namedp);
		group1.addProperty(documentationdp);
		group1.addProperty(multiinstancedp);
		group1.addProperty(processtypedp);
		
		DiagramModelGroup group2 = new DiagramModelGroup("Advanced");
		// The Advanced properties are created inline and get no setValue call, so their only value
		// source here is the constructor argument.
		group2.addProperty(new DiagramProperty<String>("Autiting", "", this));
		group2.addProperty(new DiagramProperty<String>("Monitoring", "", this));
		group2.addProperty(new DiagramProperty<String>("Process name", "", this));
		
		addModelGroup(group1);
		addModelGroup(group2);

	}



}
