/*
 * Supplies the palette with two preset entries, Service1 and Service2, both built on the Task
 * element type taken from a fresh BPMN syntax. Each entry carries an instantiation handler. Once
 * an instance is created from that entry, the handler queues a deferred command that writes the
 * task's name and sets its marker to the service marker. The two entries differ only in their
 * label and in the name written (service1 or service2).
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.renderer;

import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.model.activity.TaskModel;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.model.activity.TaskTypeMarker;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.syntax.BPMNSyntax;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.activity.TaskElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.sellefen.webdesigner.presentation.gwt.client.event.DiagramElementTypeInstantiationHandler;
import com.sellefen.webdesigner.presentation.gwt.client.renderer.PaletteElement;
import com.sellefen.webdesigner.presentation.gwt.client.renderer.RemoteDataLoader;
import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.DeferredCommand;

import java.util.ArrayList;

public class RemoteServiceLoader implements RemoteDataLoader {

    @Override
    public ArrayList<PaletteElement> loadPaletteElements() {
        ArrayList<PaletteElement> pes = new ArrayList<PaletteElement>();
        // A new BPMNSyntax is built on every call, so neither the type object nor the returned
        // list is shared between calls.
        BPMNSyntax bpmnsyntax = new BPMNSyntax();
        // The cast throws ClassCastException if the name resolves to some other type; the assert
        // only catches a missing Task type when assertions are enabled.
        TaskElementType tet = (TaskElementType) bpmnsyntax.getTypeByName("Task");
        assert tet!=null;
        PaletteElement el1 = new PaletteElement(tet, "Service1");
        DiagramElementTypeInstantiationHandler eh1 = new DiagramElementTypeInstantiationHandler() {

            @Override
            public void onInstantiation(final DiagramElementInstance instance) {
                // The property writes are queued to run after the current browser event has been
                // handled, not inside onInstantiation, so they happen after anything else done
                // during the same event.
                DeferredCommand.addCommand(new Command() {

                    @Override
                    public void execute() {
                        instance.getElementModel().getPropertyByName(TaskModel.PROP_NAME).setValue("service1");
                        instance.getElementModel().getPropertyByName(TaskModel.PROP_MARKER).setValue(TaskTypeMarker.SERVICE);
                    }
                });
            }
        };
        el1.setInstantiationHandler(eh1);
        pes.add(el1);
        // This entry uses the same Task type object as the first one; only its label and the name
        // written later differ.
        PaletteElement el2 = new PaletteElement(tet, "Service2");
        DiagramElementTypeInstantiationHandler eh2 = new DiagramElementTypeInstantiationHandler() {

            @Override
            public void onInstantiation(final DiagramElementInstance instance) {
                DeferredCommand.addCommand(new Command() {

                    @Override
                    public void execute() {
                        instance.getElementModel().getPropertyByName(TaskModel.PROP_NAME).setValue("service2");
                        instance.getElementModel().getPropertyByName(TaskModel.PROP_MARKER).setValue(TaskTypeMarker.SERVICE);
                    }
                });
            }
        };
        el2.setInstantiationHandler(eh2);
        pes.add(el2);

        return pes;
    }

}
