/*
 * Holds the editable properties of an end message event and keeps the drawn element's label in
 * step with its name. The constructor builds Common and Advanced groups of string properties, each
 * created with this model. This model is also a ValueChangeHandler. When a change event arrives,
 * onValueChange updates the label only if the changed property is the one named NAME.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.model.event.end;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.end.EndMessageElement;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModel;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModelGroup;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;

public class EndMessageModel extends DiagramModel implements ValueChangeHandler<String>{
	/**
	 * Shared key: the constructor names the property with it and onValueChange matches against it,
	 * so both must see the same value.
	 */
	public static String NAME = "Name";
	
	public EndMessageModel() {
		
		DiagramModelGroup group1 = new DiagramModelGroup("Common");
		
		DiagramProperty<String> namedp = new DiagramProperty<String>(NAME, "", this);
		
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
		group2.addProperty(new DiagramProperty<String>("Autiting", "", this));
		group2.addProperty(new DiagramProperty<String>("Monitoring", "", this));
		group2.addProperty(new DiagramProperty<String>("Process name", "", this));
		
		addModelGroup(group1);
		addModelGroup(group2);

	}
	
	@Override
	public void onValueChange(ValueChangeEvent<String> event) {
		// Expects the event source to be a DiagramProperty, otherwise the cast throws
		// ClassCastException; the assert checks for null only when assertions are enabled.
		DiagramProperty<String> dp = (DiagramProperty<String>) event.getSource();
		assert(dp != null);
		
		// Changes to any other property are ignored. For Name, the property's element must have an
		// EndMessageElement view, or the cast fails.
		if(dp.getName().equals(NAME)){
			((EndMessageElement)dp.getElementInstance().getViewInstance()).setLabel(event.getValue());
		}
		
		
	}
}
