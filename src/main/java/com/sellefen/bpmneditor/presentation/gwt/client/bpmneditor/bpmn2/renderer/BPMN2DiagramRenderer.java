/*
 * Renders a definitions model as a BPMN drawing panel and keeps the panel's south properties
 * component in step with what the user chooses. render builds the panel and registers a listener.
 * On load, the listener queues the diagram load and shows the panel's own definitions model. On
 * selection, it shows the first selected element's model. On a click, it returns to the
 * definitions model. The selected field is shared by these callbacks, so picking the same element
 * again does not rebuild the properties widget. addExtensionToDefinitions separately merges custom
 * extension groups from the editor into a given model.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.renderer;

import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.BPMNEditor;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.DefinitionsModel;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.extension.BPMNEditorExtension;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.extension.DefinitionsExtension;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.extension.ExtensionType;
import com.sellefen.bpmneditor.presentation.gwt.client.component.BPMNDrawingPanel;
import com.sellefen.webdesigner.presentation.gwt.client.component.DiagramComponent;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramSyntax;
import com.sellefen.webdesigner.presentation.gwt.client.event.DrawingPanelListenerAdapter;
import com.sellefen.webdesigner.presentation.gwt.client.renderer.DiagramRenderer;
import com.sellefen.webdesigner.presentation.gwt.client.renderer.PropertyRenderer;
import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.DeferredCommand;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;

public class BPMN2DiagramRenderer extends DiagramRenderer {

	/**
	 * Last element whose properties were rendered, compared by reference; null when none is shown
	 * or after a panel click.
	 */
	private DiagramElementInstance selected;
	private DefinitionsModel definitionModel = new DefinitionsModel();

	public BPMN2DiagramRenderer(DiagramSyntax syntax) {
		super("BPMN2Renderer", syntax);
		selected = null;
	}

	@Override
	public Widget render(Object modelToRender) {

		// The argument must be a DefinitionsSyntaxModel or the cast throws ClassCastException; the
		// same object feeds the panel, its title and the loader.
		final DefinitionsSyntaxModel defsToRender = (DefinitionsSyntaxModel) modelToRender;

		// Create the drawingPanel
		final BPMNDrawingPanel drawingPanel = new BPMNDrawingPanel(defsToRender);

		// Create a diagramModel for the drawingPanel
		DefinitionsModel defsModel = new DefinitionsModel();
		drawingPanel.setDiagramModel(new DefinitionsModel());
		drawingPanel.setTitle(defsToRender.getId());
		drawingPanel.addListener(new DrawingPanelListenerAdapter() {

			public void onLoad() {
                DefinitionsDiagramLoader defsLoader = new DefinitionsDiagramLoader(defsToRender, drawingPanel);
                // DeferredCommand runs the load after the current event handling returns, so the
                // properties component below is replaced first and the elements are drawn
                // afterwards.
                DeferredCommand.addCommand(new Command() {
                    public void execute() {
                        defsLoader.loadDefsDiagram();
                    }
                });

                DiagramComponent component = getDrawingPanelComponent().getHelper().getComponentByName("southPanelProperyComponent");
                PropertyRenderer pRenderer = new PropertyRenderer();
                getDrawingPanelComponent().getHelper().replaceComponentWidget(component,
                        pRenderer.render(drawingPanel.getDiagramModel()));
			};

			public void onDiagramElementsSelected(
					ArrayList<DiagramElementInstance> elementInstances) {
				// Only the first entry counts, so the list must hold at least one element or
				// get(0) throws; a multi-selection whose first element is already selected changes
				// nothing.
				if (elementInstances.get(0) != selected) {
					selected = elementInstances.get(0);

					//Get Properties Panel
					DiagramComponent component = getDrawingPanelComponent().getHelper().getComponentByName("southPanelProperyComponent");
					PropertyRenderer pRenderer=new PropertyRenderer();
					getDrawingPanelComponent().getHelper().replaceComponentWidget(component,
							pRenderer.render(elementInstances.get(0).getElementModel()));
				}
			}

			// A click on the panel shows the definitions-level properties, and the next selection
			// shows its element again.
			public void onClick(){
				selected = null;
				DiagramComponent component = getDrawingPanelComponent().getHelper().getComponentByName("southPanelProperyComponent");
				PropertyRenderer pRenderer=new PropertyRenderer();
				getDrawingPanelComponent().getHelper().replaceComponentWidget(component,
						pRenderer.render(drawingPanel.getDiagramModel()));	}
		});

		return drawingPanel;
	}

	/**
	 * Returns the instance created with this renderer; render gives each drawing panel its own new
	 * DefinitionsModel instead.
	 */
	public DefinitionsModel getDefinitionModel() {
		return definitionModel;
	}

	public void addExtensionToDefinitions(DefinitionsModel model) {
		// The designer of the panel component must be a BPMNEditor, or the cast fails.
		BPMNEditor editor = (BPMNEditor) getDrawingPanelComponent().getDesigner();
		for (BPMNEditorExtension ext : editor.getExtensions()) {
			for (DefinitionsExtension defsExt: ext.getDefinitionsExtensions().values()){
			    // Only Custom-typed definitions extensions contribute; their groups are appended
			    // to the model's groups for every extension of the editor, in iteration order.
			    if (defsExt.getExtensionType().equals(ExtensionType.Custom)) {
                    model.getModelGroups().addAll(defsExt.getGroups());
                }
			}
		}
	}

}
