/*
 * Builds the property sheet for a lane: a "Common" group with name, documentation, multi-instance
 * and process-type strings, and an "Advanced" group with three more strings, each registered on
 * this model.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.model.swimlane;

import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModel;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModelGroup;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;

public class LaneModel extends DiagramModel {

	/**
	 * Key of the name property; the loader sets an element's name through the literal "Name", so
	 * this value has to stay equal to it.
	 */
	public static String PROP_NAME	 		 																= "Name";

	public LaneModel() {
		DiagramModelGroup commonModelGroup = new DiagramModelGroup("Common");
		// Every property is created with an empty string as its second argument and with this
		// model as owner.
		DiagramProperty<String> name 	 	  			  = new DiagramProperty<String>(PROP_NAME,				"", this);
		DiagramProperty<String> documentation 			  = new DiagramProperty<String>("Documentation",		"", this);
		DiagramProperty<String> multiInstanceProperty 	  = new DiagramProperty<String>("Multi instance",		"", this);
		DiagramProperty<String> processType				  = new DiagramProperty<String>("Process type",			"", this);

		commonModelGroup.addProperty(name);
		commonModelGroup.addProperty(documentation);
		commonModelGroup.addProperty(multiInstanceProperty);
		commonModelGroup.addProperty(processType);
		
		DiagramModelGroup advancedModelGroup = new DiagramModelGroup("Advanced");
		DiagramProperty<String> auditing 					= new DiagramProperty<String>("Autiting",									"", this);
		DiagramProperty<String> monitoring		 			= new DiagramProperty<String>("Monitoring",									"", this);
		DiagramProperty<String> processName		 			= new DiagramProperty<String>("Process name",								"", this);

		advancedModelGroup.addProperty(auditing);
		advancedModelGroup.addProperty(monitoring);
		advancedModelGroup.addProperty(processName);
		
		// Groups are attached only after they are filled, Common first, then Advanced.
		addModelGroup(commonModelGroup);
		addModelGroup(advancedModelGroup);

	}

}
