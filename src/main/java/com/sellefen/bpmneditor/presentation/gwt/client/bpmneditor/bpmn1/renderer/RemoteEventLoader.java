/*
 * Supplies palette entries for the editor: two entries labelled "Event1" and "Event2", both built
 * on the StartTopLevelMessage type taken from a new BPMNSyntax. Each entry carries an
 * instantiation handler that, once an element is created from it, sets the element's Name property
 * to "Event 1" or "Event 2" in a deferred command.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.renderer;

import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.syntax.BPMNSyntax;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.event.start.StartTopLevelMessageType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.sellefen.webdesigner.presentation.gwt.client.event.DiagramElementTypeInstantiationHandler;
import com.sellefen.webdesigner.presentation.gwt.client.renderer.PaletteElement;
import com.sellefen.webdesigner.presentation.gwt.client.renderer.RemoteDataLoader;
import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.DeferredCommand;

import java.util.ArrayList;

public class RemoteEventLoader implements RemoteDataLoader {
	
	public ArrayList<PaletteElement> loadPaletteElements() {
		
		ArrayList<PaletteElement> pes = new ArrayList<PaletteElement>();
		
		// 1. Instantiate the element from model for example: StartTopLevelMessageType
		// 2. Instantiate the PaletteElement with the ElementType(Provided above).
		// 3. Add a DiagramElementTypeInstantiationHandler that sets the element name once instantiated.
		BPMNSyntax bpmnsyntax = new BPMNSyntax();

		StartTopLevelMessageType tet = (StartTopLevelMessageType) bpmnsyntax
				.getTypeByName("StartTopLevelMessage");
		// The assert checks only when assertions are enabled. A type of another class fails the
		// cast above with a ClassCastException.
		assert tet != null;	
		
		PaletteElement el1 = new PaletteElement(tet, "Event1");
		// The name is set in a DeferredCommand, so it takes effect after the code that triggered
		// instantiation has returned. The instance parameter is final so the command can capture
		// it.
		DiagramElementTypeInstantiationHandler eh1 = new DiagramElementTypeInstantiationHandler() {
			public void onInstantiation(final DiagramElementInstance instance) {
				DeferredCommand.addCommand(new Command() {
					public void execute() {
						instance.getElementModel()
								.getPropertyByName(
										"Name")
								.setValue("Event 1");
					}
				});
			}
		};
		el1.setInstantiationHandler(eh1);
		pes.add(el1);
		

		// Shares the same type object tet and differs only in label and in the name it assigns.
		PaletteElement el2 = new PaletteElement(tet, "Event2");
		DiagramElementTypeInstantiationHandler eh2 = new DiagramElementTypeInstantiationHandler() {
			public void onInstantiation(final DiagramElementInstance instance) {
				DeferredCommand.addCommand(new Command() {
					public void execute() {
						instance.getElementModel()
								.getPropertyByName(
										"Name")
								.setValue("Event 2");
					}
				});
			}
		};
		el2.setInstantiationHandler(eh2);
		pes.add(el2);

		// A new list is built on every call, with the entries in insertion order.
		return pes;
	}

}
