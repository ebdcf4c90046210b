/*
 * Sets up the property sheet for a data output. It fills a "Common" group and an "Advanced" group
 * with string properties built with this model as their third argument, then attaches the groups
 * in that order.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.data;

import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModel;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModelGroup;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;

public class DataOutputModel extends DiagramModel {
	
	public DataOutputModel() {
		// Only local variables are used here. Each model instance therefore gets its own pair of
		// groups and seven fresh property objects, and nothing is shared between instances.
		DiagramModelGroup commonProperties = new DiagramModelGroup("Common");
		final DiagramProperty<String> name = new DiagramProperty<String>("Name", "", this);
		final DiagramProperty<String> documentation = new DiagramProperty<String>("Documentation", "", this);
		final DiagramProperty<String> multiInstance = new DiagramProperty<String>("Multi instance", "", this);
		final DiagramProperty<String> processType = new DiagramProperty<String>("Process type", "", this);
		name.setValue("");
		documentation.setValue("");
		multiInstance.setValue("");
		processType.setValue("");
		commonProperties.addProperty(name);
		commonProperties.addProperty(documentation);
		commonProperties.addProperty(multiInstance);
		commonProperties.addProperty(processType);
		
		DiagramModelGroup advancedProperties = new DiagramModelGroup("Advanced");
		advancedProperties.addProperty(new DiagramProperty<String>("Autiting", "", this));
		advancedProperties.addProperty(new DiagramProperty<String>("Monitoring", "", this));
		advancedProperties.addProperty(new DiagramProperty<String>("Process name", "", this));
		
		this.addModelGroup(commonProperties); //0
		this.addModelGroup(advancedProperties); //1
	}

}
