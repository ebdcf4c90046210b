/*
 * Defines the palette type for a top-level start event with no trigger and checks its connections.
 * A StartTopLevelNoneModel is attached at construction, drops are allowed onto a lane but not onto
 * the drawing panel, and the model's name property and the view label stay in step both ways.
 * Through HasValidator, validate reads the drawn element's connectors. It rejects the event when
 * none of its outgoing connectors is a SequenceFlow, or when any incoming connector is one. Other
 * connector kinds are ignored, so an event with one outgoing SequenceFlow and other incoming
 * connectors passes.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.event.start;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.connector.SequenceFlow;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.start.StartTopLevelNoneElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameEvent;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameHandler;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.event.start.StartTopLevelNoneModel;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.swimlane.LaneElementType;
import com.sellefen.gwt.raphael.client.diagram.connector.DiagramConnector;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramPaletteElementType;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;
import com.sellefen.webdesigner.presentation.gwt.client.validator.DesignValidationException;
import com.sellefen.webdesigner.presentation.gwt.client.validator.HasValidator;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;

public class StartTopLevelNoneType extends DiagramPaletteElementType implements HasValidator {

	public StartTopLevelNoneType() {
		super("Start Top Level None");
		// The model set here provides the Prop_Name property used by the label binding.
		setModel(new StartTopLevelNoneModel());
	}

	@Override
	public ArrayList<DiagramElementType> getDroppableOnElement() {
		// Each call builds a fresh list whose only entry is a lane, the allowed drop target.
		ArrayList<DiagramElementType> droppableTypes = new ArrayList<DiagramElementType>();
		droppableTypes.add(new LaneElementType());
		return droppableTypes;
	}

	@Override
	public boolean isDroppableOnDrawingPanel() {
		// The event may not be dropped on the drawing panel directly.
		return false;
	}

	/**
	 * This type does nothing when an element is received on it.
	 */
	@Override
	public void onReceive(DiagramElementInstance sourceElementInstance,
			Widget target, int x, int y) {

	}

	@Override
	public void onLoad(DiagramElementInstance e) {

	}

	@Override
	public String getIco() {
		return "images/ico/bpmn/event/start/none.png";
	}

	// Keeps the name property in sync with the label edited on the view.
	@Override
	public void onInstantiation(DiagramElementInstance instance) {
		// The base hook runs before the handler is attached.
		super.onInstantiation(instance);
		// The final local is what the anonymous handler writes to later; the unchecked cast
		// assumes the name property holds a String.
		final DiagramProperty<String> name = (DiagramProperty<String>)instance.getElementModel()
				.getPropertyByName(StartTopLevelNoneModel.Prop_Name);

		((StartTopLevelNoneElement) instance.getViewInstance()).
		addNameHandler(new NameHandler() {

			@Override
			public void onNameChanged(NameEvent evt) {
				// Copies each new label text into the model's name property.
				name.setValue(evt.getNewName());
			}

		});
	}

	@Override
	protected void onStringPropertyChange(DiagramProperty<String> property,
			String newValue) {
		// The base handler runs first; only the name property also updates the label.
		super.onStringPropertyChange(property, newValue);

		// The cast assumes this instance's view is a StartTopLevelNoneElement; other string
		// properties leave the view unchanged.
		if (property.getName().equals(StartTopLevelNoneModel.Prop_Name)) {
			((StartTopLevelNoneElement) property.getElementInstance().getViewInstance()).setLabel(newValue);
		}
	}

	@Override
	public void validate(DiagramElementInstance ei)
			throws DesignValidationException {
		// The checks read the connectable of the view instance, so they see the connections that
		// exist on the diagram.
		StartTopLevelNoneElement e = (StartTopLevelNoneElement) ei.getViewInstance();
		// b becomes true at the first outgoing SequenceFlow, and the loop then stops because one
		// flow is enough to satisfy the rule.
		boolean b = false;
		for (DiagramConnector connector : e.getConnectable()
				.getOutgoingConnectors()) {
			// Casting to Object first keeps this instanceof check legal for the compiler whatever
			// the relation between the two connector types.
			if ((Object) connector instanceof SequenceFlow) {
				b = true;
				break;
			}
		}
		// The outgoing rule is checked first, so an event with neither an outgoing flow nor a
		// clean incoming side reports the outgoing error.
		if (!b) {
			throw new DesignValidationException(ei,
					"A start event must have at least one outgoing sequence flow.");
		}

		// The first incoming SequenceFlow ends validation with an exception; an event with no
		// incoming connectors, or only connectors of other kinds, passes.
		for (DiagramConnector connector : e.getConnectable()
				.getIncommingConnectors()) {
			if ((Object) connector instanceof SequenceFlow) {
				throw new DesignValidationException(ei,
						"A start event should not have incoming sequence flows.");
			}
		}
	}

}
