/*
 * Builds the property model for a data input. The constructor creates four Common string
 * properties and three Advanced ones, all bound to this model. It fills the Common group, fills
 * the Advanced group, and registers both with the inherited model, Common first. Nothing else is
 * added beyond construction.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.model.data;

import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModel;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModelGroup;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;

public class DataInputModel extends DiagramModel {

	public DataInputModel() {
		
		DiagramModelGroup group1 = new DiagramModelGroup("Common");
		DiagramProperty<String> namedp = new DiagramProperty<String>("Name", "", this);
		DiagramProperty<String> documentationdp = new DiagramProperty<String>("Documentation", "", this);
		DiagramProperty<String> multiinstancedp = new DiagramProperty<String>("Multi instance", "", this);
		DiagramProperty<String> processtypedp = new DiagramProperty<String>("Process type", "", this);
		
		// Each Common property gets the empty string through setValue, which is the same value
		// passed as its default.
		namedp.setValue("");
		documentationdp.setValue("");
		multiinstancedp.setValue("");
		processtypedp.setValue("");
		
		group1.addProperty(namedp);
		group1.addProperty(documentationdp);
		group1.addProperty(multiinstancedp);
		group1.addProperty(processtypedp);
		
		DiagramModelGroup group2 = new DiagramModelGroup("Advanced");
		// Unlike the Common properties, these get no setValue call and are added as soon as they
		// are created.
		group2.addProperty(new DiagramProperty<String>("Autiting", "", this));
		group2.addProperty(new DiagramProperty<String>("Monitoring", "", this));
		group2.addProperty(new DiagramProperty<String>("Process name", "", this));
		
		addModelGroup(group1);
		addModelGroup(group2);

	}


}
