/*
 * Defines the palette type for a top-level message start event and its design rules. Like the
 * other event types, it attaches a model, accepts drops only onto a lane, and keeps the name
 * property and the view label in sync both ways. It also implements HasValidator: validate
 * inspects the connectors on the drawn element and requires at least one outgoing SequenceFlow and
 * no incoming SequenceFlow. Connectors of other kinds do not affect either check. For example, an
 * event whose only outgoing connector is not a SequenceFlow fails the first check.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.event.start;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.connector.SequenceFlow;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.start.StartTopLevelMessageElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameEvent;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameHandler;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.event.start.StartTopLevelMessageModel;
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

public class StartTopLevelMessageType extends DiagramPaletteElementType implements HasValidator {

	public StartTopLevelMessageType() {
		super("Start Top Level Message");
		// The model attached here supplies the Prop_Name property that onInstantiation binds to
		// the label.
		setModel(new StartTopLevelMessageModel());
	}

	@Override
	public ArrayList<DiagramElementType> getDroppableOnElement() {
		// A new one-entry list is returned on every call, naming a lane as the valid drop target.
		ArrayList<DiagramElementType> droppableTypes = new ArrayList<DiagramElementType>();
		droppableTypes.add(new LaneElementType());
		return droppableTypes;
	}

	@Override
	public boolean isDroppableOnDrawingPanel() {
		// A drop straight onto the drawing panel is refused.
		return false;
	}

	/**
	 * Nothing happens when an element is received on this type.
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
		return "images/ico/bpmn/event/start/message.png";
	}

	/**
	 * Runs the base hook, then subscribes to label renames on the view so that each new name is
	 * written into the model's name property.
	 */
	@Override
	public void onInstantiation(DiagramElementInstance instance) {
		super.onInstantiation(instance);
		final DiagramProperty<String> name = (DiagramProperty<String>)instance
				.getElementModel().getPropertyByName(
						StartTopLevelMessageModel.Prop_Name);

		((StartTopLevelMessageElement) instance.getViewInstance())
		.addNameHandler(new NameHandler() {

			@Override
			public void onNameChanged(NameEvent evt) {
				name.setValue(evt.getNewName());
			}

		});
	}

	@Override
	protected void onStringPropertyChange(DiagramProperty<String> property,
			String newValue) {
		// The base handler always runs; only the name property also updates the label.
		super.onStringPropertyChange(property, newValue);

		if (property.getName()
				.equals(StartTopLevelMessageModel.Prop_Name)) {
			((StartTopLevelMessageElement) property
					.getElementInstance().getViewInstance())
					.setLabel(newValue);
		}

	}

	@Override
	public void validate(DiagramElementInstance ei)
			throws DesignValidationException {
		// Connectors are read from the view instance's connectable, so the checks apply to the
		// connections as drawn.
		StartTopLevelMessageElement e = (StartTopLevelMessageElement) ei.getViewInstance();
		// b records whether any outgoing connector is a SequenceFlow; the loop stops at the first
		// one found, since one is enough.
		boolean b = false;
		for (DiagramConnector connector : e.getConnectable()
				.getOutgoingConnectors()) {
			// The cast to Object lets this instanceof compile however SequenceFlow relates to
			// DiagramConnector in the type hierarchy.
			if ((Object) connector instanceof SequenceFlow) {
				b = true;
				break;
			}
		}
		// This check comes before the incoming loop, so an event that breaks both rules reports
		// only the missing outgoing flow.
		if (!b) {
			throw new DesignValidationException(ei,
					"A start event must have at least one outgoing sequence flow.");
		}

		// Any single incoming SequenceFlow fails validation at once, while incoming connectors of
		// other kinds pass. For example, two outgoing sequence flows plus one incoming sequence
		// flow pass the first check and fail here.
		for (DiagramConnector connector : e.getConnectable()
				.getIncommingConnectors()) {
			if ((Object) connector instanceof SequenceFlow) {
				throw new DesignValidationException(ei,
						"A start event should not have incoming sequence flows.");
			}
		}
	}

}
