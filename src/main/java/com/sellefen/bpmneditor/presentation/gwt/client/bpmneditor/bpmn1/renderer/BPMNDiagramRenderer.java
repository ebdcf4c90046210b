/*
 * Turns a CPatSyntaxModel into a BPMNDrawingPanel widget and keeps the south property panel in
 * step with what the user is looking at. render gives the panel a CPatModel named after the
 * diagram, then registers listeners. On load, the diagram's elements are loaded through
 * CPatDiagramLoader in a deferred command. Clicks, selections, undo and redo each re-render the
 * property component, for either the diagram model or one element's model. The selected field is
 * shared by all these handlers, so selecting the element already on display again does not rebuild
 * the panel.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.renderer;

import com.sellefen.bpmneditor.business.domain.bpmn1.syntaxloader.CPatSyntaxModel;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.model.CPatModel;
import com.sellefen.bpmneditor.presentation.gwt.client.component.BPMNDrawingPanel;
import com.sellefen.webdesigner.presentation.gwt.client.component.DiagramComponent;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramSyntax;
import com.sellefen.webdesigner.presentation.gwt.client.event.DrawingPanelListenerAdapter;
import com.sellefen.webdesigner.presentation.gwt.client.event.LogListenerAdapter;
import com.sellefen.webdesigner.presentation.gwt.client.log.AbstractLogEntry;
import com.sellefen.webdesigner.presentation.gwt.client.renderer.DiagramRenderer;
import com.sellefen.webdesigner.presentation.gwt.client.renderer.PropertyRenderer;
import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.DeferredCommand;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;

public class BPMNDiagramRenderer extends DiagramRenderer {

	/**
	 * First element of the last selection whose properties are on display, or null when the
	 * diagram's own properties, or those of an undone or redone element, are showing.
	 */
	private DiagramElementInstance selected = null;
	
	public BPMNDiagramRenderer(DiagramSyntax syntax) {
		super("BPMN2.0Renderer", syntax);
	}

	@Override
	public Widget render(Object modelToRender) {
		
		// The caller must pass a CPatSyntaxModel; anything else fails here with a
		// ClassCastException. It is later handed to CPatDiagramLoader, which takes a CPat.
		final CPatSyntaxModel cpatToRender = (CPatSyntaxModel) modelToRender;
		
		final BPMNDrawingPanel drawingPanel = new BPMNDrawingPanel(cpatToRender);
		
		CPatModel cpatModel = new CPatModel();
		drawingPanel.setDiagramModel(cpatModel);
		cpatModel.getPropertyByName("Name").setValue(cpatToRender.getName());

		//Set the name of the diagram
		drawingPanel.setTitle(cpatToRender.getName());

		// Add drawing panel listener
		drawingPanel.addListener(new DrawingPanelListenerAdapter() {

			/* (non-Javadoc)
			 * @see com.sellefen.webdesigner.presentation.gwt.client.event.DrawingPanelListenerAdapter#onLoad()
			 */
			public void onLoad() {

				final CPatDiagramLoader cpatLoader = new CPatDiagramLoader(cpatToRender, drawingPanel);
				
				// The load is queued with DeferredCommand, so it runs after this handler returns
				// and the diagram's property panel below is already in place.
				DeferredCommand.addCommand(new Command(){
					public void execute() {
						cpatLoader.loadCPatDiagram();
					}
				});
				
			
				// The property component is found by this exact name, repeated in every handler;
				// each time, the widget it holds is replaced by a fresh PropertyRenderer
				// rendering.
				DiagramComponent component = getDrawingPanelComponent().getHelper().getComponentByName("southPanelProperyComponent");		
				PropertyRenderer pRenderer = new PropertyRenderer();
				getDrawingPanelComponent().getHelper().replaceComponentWidget(component, pRenderer.render(drawingPanel.getDiagramModel()));
				
			}

			/* (non-Javadoc)
			 * @see com.sellefen.webdesigner.presentation.gwt.client.event.DrawingPanelListenerAdapter#onDiagramElementsSelected(java.util.ArrayList)
			 */
			public void onDiagramElementsSelected(ArrayList<DiagramElementInstance> elementInstances) {
				// Assumes at least one selected element. Only the first is shown, and an identity
				// comparison with selected skips rebuilding the panel when that element is already
				// on display.
				if (elementInstances.get(0) != selected){
					selected = elementInstances.get(0);
					DiagramComponent component = getDrawingPanelComponent().getHelper().getComponentByName("southPanelProperyComponent");
					PropertyRenderer pRenderer = new PropertyRenderer();
					getDrawingPanelComponent().getHelper().replaceComponentWidget(component, pRenderer.render(elementInstances.get(0).getElementModel()));		
				}
			}

			/* (non-Javadoc)
			 * @see com.sellefen.webdesigner.presentation.gwt.client.event.DrawingPanelListenerAdapter#onClick()
			 */
			public void onClick() {
				// Clearing selected means that selecting the previously shown element again
				// re-renders its properties instead of being skipped.
				selected = null;
				DiagramComponent component = getDrawingPanelComponent().getHelper().getComponentByName("southPanelProperyComponent");		
				PropertyRenderer pRenderer = new PropertyRenderer();
				getDrawingPanelComponent().getHelper().replaceComponentWidget(component, pRenderer.render(drawingPanel.getDiagramModel()));		
			}
		});
		
		// Add log listener
		drawingPanel.getLog().addListener(new LogListenerAdapter() {

			/**
			 * @param undoEntry
			 */
			public void onUndo(AbstractLogEntry undoEntry) {
				// Shows the properties of the element the undone entry touched. selected is
				// cleared here so the next selection re-renders the panel.
				selected = null;
				DiagramComponent component = getDrawingPanelComponent().getHelper().getComponentByName("southPanelProperyComponent");		
				PropertyRenderer pRenderer = new PropertyRenderer();
				getDrawingPanelComponent().getHelper().replaceComponentWidget(component, pRenderer.render(undoEntry.getElementInstance().getElementModel()));		
			}

			/**
			 * @param redoEntry
			 */
			public void onRedo(AbstractLogEntry redoEntry) {
				// Same as undo, for the redone entry's element.
				selected = null;
				DiagramComponent component = getDrawingPanelComponent().getHelper().getComponentByName("southPanelProperyComponent");		
				PropertyRenderer pRenderer = new PropertyRenderer();
				getDrawingPanelComponent().getHelper().replaceComponentWidget(component, pRenderer.render(redoEntry.getElementInstance().getElementModel()));		
			}			
		});
			
		return drawingPanel;
	}
}
