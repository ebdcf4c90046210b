/*
 * Defines the palette entry for a top-level start event with no trigger and mirrors its name
 * between shape and model. The constructor pairs "StartTopLevelNoneEvent" with a new
 * StartTopLevelNoneModel, whose name property key is PROP_NAME. Drop rules accept only a lane as
 * parent. onInstantiation sends renames from the view to the model, and onStringPropertyChange
 * sends model changes to the label. With no fields, the class takes all per-instance data from
 * method parameters.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.event.start;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.start.StartTopLevelNoneElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameEvent;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameHandler;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.model.event.start.StartTopLevelNoneModel;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.swimlane.LaneElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramPaletteElementType;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;

public class StartTopLevelNoneType extends DiagramPaletteElementType {

	public StartTopLevelNoneType() {
		// The super call must be first in Java, so the model is attached after it.
		super("StartTopLevelNoneEvent");

		setModel(new StartTopLevelNoneModel());
	}

    @Override
    public ArrayList<DiagramElementType> getDroppableOnElement() {
        // A fresh single-entry list is returned each time, naming a lane as the only drop target.
        final ArrayList<DiagramElementType> droppableTypes = new ArrayList<DiagramElementType>();

        droppableTypes.add(new LaneElementType());

        return droppableTypes;
    }
    @Override
    public boolean isDroppableOnDrawingPanel() {
		// False stops the event being dropped on the bare canvas, so it must go inside a lane.
		return false;
	}



    @Override
    public void onLoad(DiagramElementInstance instance) {
    	
    }

    @Override
	public void onReceive(DiagramElementInstance sourceElementInstance,
			Widget target, int x, int y) {

	}

	public String getIco() {
		return "images/ico/bpmn/event/start/none.png";
	}

	public void onInstantiation(final DiagramElementInstance instance) {
		// The base class completes its setup before the handler is registered.
		super.onInstantiation(instance);

		// The property is captured as a final local by the anonymous handler. The cast throws
		// ClassCastException if the view is not a StartTopLevelNoneElement.
		final DiagramProperty<String> name = instance.getElementModel()
				.<String> getPropertyByName(StartTopLevelNoneModel.PROP_NAME);
		((StartTopLevelNoneElement) instance.getViewInstance())
				.addNameHandler(new NameHandler() {
					public void onNameChanged(NameEvent evt) {
						// A rename on the shape, such as to "Begin", becomes the model property's
						// value.
						name.setValue(evt.getNewName());
					}

				});
	}

	@Override
	protected void onStringPropertyChange(DiagramProperty<String> property,
			String newValue) {
		super.onStringPropertyChange(property, newValue);

		// Only PROP_NAME changes reach the label, after the base class runs. The view comes
		// through the property's instance.
		if (property.getName().equals(StartTopLevelNoneModel.PROP_NAME)) {

			((StartTopLevelNoneElement) property.getElementInstance()
					.getViewInstance()).setLabel(newValue);

		}
	}
}
