/*
 * Builds the property model for a data output. The constructor creates string properties bound to
 * this model, assigns empty values to the Common ones, and places them in a Common group. It
 * places three more in an Advanced group and registers both groups with the inherited model.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.model.data;

import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModel;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModelGroup;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;

public class DataOutputModel extends DiagramModel {

	public DataOutputModel() {
		
		DiagramModelGroup group1 = new DiagramModelGroup("Common");
		DiagramProperty<String> namedp = new DiagramProperty<String>("Name", "", this);
		DiagramProperty<String> documentationdp = new DiagramProperty<String>("Documentation", "", this);
		DiagramProperty<String> multiinstancedp = new DiagramProperty<String>("Multi instance", "", this);
		DiagramProperty<String> processtypedp = new DiagramProperty<String>("Process type", "", this);
		
		// Each Common property is given the empty string again through setValue, which matches the
		// default passed at construction.
		namedp.setValue("");
		documentationdp.setValue("");
		multiinstancedp.setValue("");
		processtypedp.setValue("");
		
		group1.addProperty(namedp);
		group1.addProperty(documentationdp);
		group1.addProperty(multiinstancedp);
		group1.addProperty(processtypedp);
		
		DiagramModelGroup group2 = new DiagramModelGroup("Advanced");
		// These are added inline with no separate setValue step, unlike the Common properties
		// above.
		group2.addProperty(new DiagramProperty<String>("Autiting", "", this));
		group2.addProperty(new DiagramProperty<String>("Monitoring", "", this));
		group2.addProperty(new DiagramProperty<String>("Process name", "", this));
		
		addModelGroup(group1);
		addModelGroup(group2);

	}
	


}
