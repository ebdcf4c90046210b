/*
 * Builds the BPMN editor on top of the generic Designer. It registers property editors and clone
 * handlers, creates the controllers, and registers the palette, property, drawing panel, menu and
 * toolbar components at their layout positions and on their views. Both constructors set
 * configuration before calling loadEditor, because loadEditor and the onLoad listener it installs
 * both read it. The configuration decides whether a second drawing panel for the BPMN 1 syntax is
 * registered, and whether the south panel is hidden once the designer has loaded.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor;

import com.sellefen.bpmneditor.presentation.gwt.client.bpm1.metamodel.properties.editor.PropertiesEditor;
import com.sellefen.bpmneditor.presentation.gwt.client.bpm1.metamodel.properties.editor.PropertySet;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmn1.cpat.CPatMainController;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmn2.definitions.DefinitionsMainController;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.renderer.BPMNDiagramRenderer;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.syntax.BPMNSyntax;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.FilePropertyValueCloneHandler;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.activity.TaskTypeMarker;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.activity.TaskTypeMarkerCloneHandler;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.swimlane.ProcessTypeMarker;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.swimlane.ProcessTypeMarkerCloneHandler;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.renderer.BPMN2DiagramRenderer;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.syntax.BPMN2Syntax;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.extension.BPMNEditorExtension;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.extension.ExtensionHelper;
import com.sellefen.bpmneditor.presentation.gwt.client.component.BPMNEditorMainMenu;
import com.sellefen.bpmneditor.presentation.gwt.client.component.ToolBarMenu;
import com.sellefen.webdesigner.presentation.gwt.client.component.DrawingPanelComponent;
import com.sellefen.webdesigner.presentation.gwt.client.component.PaletteComponent;
import com.sellefen.webdesigner.presentation.gwt.client.component.PropertyComponent;
import com.sellefen.webdesigner.presentation.gwt.client.designer.Designer;
import com.sellefen.webdesigner.presentation.gwt.client.event.DesignerListenerAdapter;
import com.sellefen.webdesigner.presentation.gwt.client.layout.DefaultLayout;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.PropertyHelper;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.editors.File;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.editors.PropertyEditorFactory;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.editors.PropertyEditorRegistratorHandler;
import com.sellefen.webdesigner.presentation.gwt.client.view.AllView;
import com.sellefen.webdesigner.presentation.gwt.client.view.DiagramView;

import java.util.ArrayList;

public class BPMNEditor extends Designer {

	/**
	 * One shared syntax instance, used by the palette and by the renderer that
	 * getBPMN2DiagramRenderer returns.
	 */
	private BPMN2Syntax BPMN2_SYNTAX = new BPMN2Syntax();

	// Different BPMN2 components and menu component

	private PaletteComponent paletteComponent;
	private PropertyComponent propertyComponent;
	private DrawingPanelComponent drawingPanelComponent;
	private BPMNEditorMainMenu menuComponent;
	// Service palette component
	private PaletteComponent servicePaletteComponent;
	// Event palette component
	private PaletteComponent eventPaletteComponent;
	// Toolbar Menu
	private ToolBarMenu toolBarMenu;
	// BPMN2 Editor configuration
	private BPMNEditorConfiguration configuration;

	// Different views
	private DiagramView CPAT_VIEW = new DiagramView("BPMN Process");
	private DiagramView BPMN2_VIEW = new DiagramView("BPMN 2.0");
	private DiagramView EVENT_VIEW = new DiagramView("Event");
	private AllView ALL_VIEW = new AllView();

	// Different controllers

	private CPatMainController cpatController;
	private DefinitionsMainController defsController;

	/**
	 * List of dynamically added extensions
	 */
	private ArrayList<BPMNEditorExtension> extensions = new ArrayList<BPMNEditorExtension>();

	private BPMN2DiagramRenderer BPMN2DiagramRenderer;

	/**
	 * The configuration is kept by reference. The onLoad listener reads its view configuration
	 * only when it fires, so changes made before loading still take effect.
	 */
	public BPMNEditor(BPMNEditorConfiguration configuration) {

		this.configuration = configuration;
		loadEditor();
	}

	/**
	 * Uses the default configuration, in which the BPMN 1 drawing panel is registered and the
	 * south panel stays visible.
	 */
	public BPMNEditor() {

		this.configuration = new BPMNEditorConfiguration();
		loadEditor();

	}

	public CPatMainController getCpatController() {
		return cpatController;
	}

	public DefinitionsMainController getDefsController() {
		return defsController;
	}

	public PaletteComponent getPaletteComponent() {
		return paletteComponent;
	}

	public PropertyComponent getPropertyComponent() {
		return propertyComponent;
	}

	public PaletteComponent getServicePaletteComponent() {
		return servicePaletteComponent;
	}

	public PaletteComponent getEventPaletteComponent() {
		return eventPaletteComponent;
	}

	public DrawingPanelComponent getDrawingPanelComponent() {
		return drawingPanelComponent;
	}

	public BPMNEditorMainMenu getMenuComponent() {
		return menuComponent;
	}

	/**
	 * The extension gets its editor reference before ExtensionHelper receives it and before its
	 * onLoad runs, so onLoad can already reach this editor.
	 */
	public void addExtension(BPMNEditorExtension extension) {
		extensions.add(extension);
		extension.setBpmnEditor(this);
		ExtensionHelper.addExtensionAfterDispatch(extension);
		extension.onLoad();
	}

	/**
	 * Returns the live list, not a copy; adding to it directly skips the setBpmnEditor and onLoad
	 * steps that addExtension performs.
	 */
	public ArrayList<BPMNEditorExtension> getExtensions() {
		return extensions;
	}

	private void loadEditor() {

		// Each time this handler is called with a property whose value is a PropertySet, a new
		// PropertiesEditor wrapping that property is registered for the whole PropertySet class.
		PropertyEditorFactory.registerPropertyEditorRegistratorHandler(new PropertyEditorRegistratorHandler() {

			@SuppressWarnings("unchecked")
			@Override
			public void registerEditor(DiagramProperty<?> p) {
				
				if(p.getValue() instanceof PropertySet) {				
					PropertiesEditor pe = new PropertiesEditor((DiagramProperty<PropertySet>)p);
					PropertyEditorFactory.registerType(PropertySet.class,pe);
				}
			}

		});

		// These three value types get their own clone handlers in PropertyHelper, keyed by class.
		PropertyHelper.registerPropertyValueCloneHandler(ProcessTypeMarker.class, new ProcessTypeMarkerCloneHandler());
		PropertyHelper.registerPropertyValueCloneHandler(TaskTypeMarker.class, new TaskTypeMarkerCloneHandler());
		PropertyHelper.registerPropertyValueCloneHandler(File.class, new FilePropertyValueCloneHandler());

		cpatController = new CPatMainController(this);
		defsController = new DefinitionsMainController(this);

		// Specify default view on loading
		setDefaultView(CPAT_VIEW);

		// Specify palette component
		paletteComponent = new PaletteComponent("BPMN 2.0", getBPMN2Syntax());
		// Display palette component on west panel
		paletteComponent.displayInPosition("westPanel");
		// Each component is placed at a layout position, registered, and then attached to the
		// views where it appears. The palette shows only on the CPat view, while the property
		// component shows on every view.
		registerComponent(paletteComponent);
		// Display palette on concerned view
		paletteComponent.displayOnView(CPAT_VIEW);

		// Specify the property component with its identifier
		propertyComponent = new PropertyComponent("southPanelProperyComponent");

		// Display property component on south panel
		propertyComponent.displayInPosition("southPanel");
		registerComponent(propertyComponent);
		// Display property component on all view
		propertyComponent.displayOnView(ALL_VIEW);

		// Specify drawing panel component
		BPMN2Syntax bpmn2syntax = getBPMN2Syntax();
		// This renderer, built on the shared syntax, is the one getBPMN2DiagramRenderer returns.
		// The drawing panel component below gets its own syntax and renderer instances.
		BPMN2DiagramRenderer = new BPMN2DiagramRenderer(bpmn2syntax);

		DrawingPanelComponent dpc = new DrawingPanelComponent("BPMN2DrawingPanelComponent", new BPMN2Syntax(),
				new BPMN2DiagramRenderer(new BPMN2Syntax()));
		drawingPanelComponent = dpc;
		registerComponent(dpc);
		// CPat diagrams are loaded with the BPMN 1 syntax, so they need a drawing panel component too
		if (configuration.getFunctionnalityConfiguration().isCPAT()) {
			// Registered only when the functionality configuration has CPAT on, which is the
			// default.
			registerComponent(new DrawingPanelComponent("BPMNDrawingPanelComponent", new BPMNSyntax(), new BPMNDiagramRenderer(new BPMNSyntax())));
		}

		// Menu component
		menuComponent = new BPMNEditorMainMenu(this);
		// The menu and the toolbar share the menuPanel position and are shown on the same two
		// views.
		menuComponent.displayInPosition("menuPanel");
		registerComponent(menuComponent);
		menuComponent.displayOnView(CPAT_VIEW);
		menuComponent.displayOnView(ALL_VIEW);
		menuComponent.displayViewMenu();

		// Toolbar component
		toolBarMenu = new ToolBarMenu();
		toolBarMenu.displayInPosition("menuPanel");
		registerComponent(toolBarMenu);
		toolBarMenu.displayOnView(CPAT_VIEW);
		toolBarMenu.displayOnView(ALL_VIEW);

		// Runs last and only adds a listener; the south panel check itself waits for the
		// designer's onLoad.
		proceedViewConfiguration();

	}

	/**
	 * On load operations configuration
	 */
	private void proceedViewConfiguration() {

		// The cast requires the diagram layout to be a DefaultLayout. The south panel is hidden
		// only when displaySouthPanel is false.
		addDesignerListener(new DesignerListenerAdapter() {
			public void onLoad() {

				// View configuration
				if (!configuration.getViewConfiguration().isDisplaySouthPanel()) {
					// Hide south panel
					((DefaultLayout) getDiagramLayout()).getSouthPanel().hide();
				}

			}
		});

	}

	/**
	 * Return cpat view
	 */
	private DiagramView getCPatView() {
		return CPAT_VIEW;
	}

	/**
	 * Return BPMN2 view
	 */
	private DiagramView getBPMN2View() {
		return BPMN2_VIEW;
	}

	public BPMN2DiagramRenderer getBPMN2DiagramRenderer() {
		return BPMN2DiagramRenderer;
	}

	public BPMN2Syntax getBPMN2Syntax() {
		return BPMN2_SYNTAX;
	}

	public BPMNEditorConfiguration getConfiguration() {
		return configuration;
	}

}
