/*
 * Builds the property sheet for a pool in three groups: "Common" (name, documentation,
 * multi-instance, process type), "Advanced" (three strings) and "Graphics" (x, y, background
 * color). Every value is a string owned by this model, and the first two groups match the lane
 * model's.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.model.swimlane;

import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModel;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModelGroup;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;

public class PoolModel extends DiagramModel {

	/**
	 * Key of the name property; the loader sets a pool's name through getPropertyByName("Name"),
	 * so this value must match that literal.
	 */
	public static String PROP_NAME	 		 																= "Name";

	public PoolModel() {
		DiagramModelGroup commonModelGroup = new DiagramModelGroup("Common");
		DiagramProperty<String> name 	 	  			  = new DiagramProperty<String>(PROP_NAME,				"", this);
		DiagramProperty<String> documentation 			  = new DiagramProperty<String>("Documentation",		"", this);
		DiagramProperty<String> multiInstanceProperty 	  = new DiagramProperty<String>("Multi instance",		"", this);
		DiagramProperty<String> processType				  = new DiagramProperty<String>("Process type",			"", this);

		// Only the four Common properties get an explicit setValue(""), on top of the empty string
		// passed to their constructors; the Advanced and Graphics properties rely on the
		// constructor argument alone.
		name.setValue("");
		documentation.setValue("");
		multiInstanceProperty.setValue("");
		processType.setValue("");
		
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
		
		DiagramModelGroup graphicsModelGroup = new DiagramModelGroup("Graphics");
		// Coordinates are held as strings here. The loader passes a pool's parsed integer position
		// to the panel and does not write it into these properties.
		DiagramProperty<String> x 							= new DiagramProperty<String>("x",											"", this);
		DiagramProperty<String> y		 					= new DiagramProperty<String>("y",											"", this);
		DiagramProperty<String> backgroundColor				= new DiagramProperty<String>("Background color",							"", this);

		graphicsModelGroup.addProperty(x);
		graphicsModelGroup.addProperty(y);
		graphicsModelGroup.addProperty(backgroundColor);

		addModelGroup(commonModelGroup);
		addModelGroup(advancedModelGroup);
		addModelGroup(graphicsModelGroup);

	}

}
