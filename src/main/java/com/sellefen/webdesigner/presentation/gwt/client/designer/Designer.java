/*
 * A GWT-Ext panel that hosts the diagram editor, keeping its layout and components in a Registry
 * and its listeners in a local list. The constructor builds the Registry and controller and
 * publishes the new instance through DesignerProxyHelper. A layout must be set before the panel is
 * attached, because onLoad adds that layout, builds its GUI, tells the listeners and then unmasks
 * through the controller. loadDiagram finds the drawing panel component for a syntax, hands it the
 * model, shows its panel in the layout's tab and then tells the listeners.
 */
package com.sellefen.webdesigner.presentation.gwt.client.designer;

import com.allen_sauer.gwt.log.client.Log;
import com.sellefen.webdesigner.business.domain.syntaxloader.SyntaxModel;
import com.sellefen.webdesigner.presentation.gwt.client.component.DiagramComponent;
import com.sellefen.webdesigner.presentation.gwt.client.component.DrawingPanelComponent;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramSyntax;
import com.sellefen.webdesigner.presentation.gwt.client.event.DesignerListener;
import com.sellefen.webdesigner.presentation.gwt.client.layout.DefaultLayout;
import com.sellefen.webdesigner.presentation.gwt.client.layout.DiagramLayout;
import com.sellefen.webdesigner.presentation.gwt.client.layout.DrawingPanel;
import com.sellefen.webdesigner.presentation.gwt.client.view.DiagramView;
import com.gwtext.client.widgets.Panel;

import java.util.ArrayList;

public class Designer extends Panel {

    private Registry registry;
    private ArrayList<DesignerListener> listeners = new ArrayList<DesignerListener>();
    private DesignerController controller;
    
    public Designer() {
        super();
        registry = new Registry(this);
        // Installs gwt-log's handler so that uncaught client exceptions are logged.
        Log.setUncaughtExceptionHandler();
        controller = new DesignerController(this);
        // A static slot that holds only the most recently built Designer, so building a second one
        // replaces the first.
        DesignerProxyHelper.designer = this;
    }
    
    
    /**
     * Dereferences the registry's layout, so setLayout must be called first.
     */
    public void setDefaultView(DiagramView defaultView) {
        getRegistry().getLayout().setCurrentView(defaultView);
    }
    
    public DiagramView getDefaultView() {
        return getRegistry().getLayout().getCurrentView();
    }
    
    public Registry getRegistry() {
        return registry;
    }
    
    public void setLayout(DiagramLayout layout) {
        registry.setLayout(layout);
    }
    
    public DiagramLayout getDiagramLayout() {
        return registry.getLayout();
    }
    
    public void registerComponent(DiagramComponent component) {
        registry.addComponent(component);
    }
    
    /**
     * The layout must be a DefaultLayout, or the cast below throws a ClassCastException after the
     * listeners have already run.
     */
    public void loadDiagram(DiagramSyntax syntax, SyntaxModel model) {
        DrawingPanelComponent drawingPanelComponent = registry.getDrawingPanelComponentBySyntax(syntax);
        drawingPanelComponent.setModel(model);
        DrawingPanel drawingPanel = (DrawingPanel) drawingPanelComponent.getComponent();
        registry.getLayout().getDrawingPanelTab().addDrawingPanel(drawingPanel);
        registry.getLayout().getDrawingPanelTab().doLayout();
        // Listeners get the panel only after it is in the tab and laid out, so they can rely on it
        // being attached.
        for(DesignerListener listener : listeners) {
            listener.onLoadDiagram(syntax, model,drawingPanel);
        }
        DefaultLayout dl = (DefaultLayout) getDiagramLayout();
        dl.getSouthPanel().expand();
    }

    /**
     * Returns the live list, so changes made by callers change who is notified.
     */
    public ArrayList<DesignerListener> getListeners() {
        return listeners;
    }
    
    public void addDesignerListener(DesignerListener listener) {
        this.listeners.add(listener);
    }
    
    public DesignerController getController() {
        return controller;
    }
    
    @Override
    protected void onLoad() {
        // The layout is attached before initGUI runs, and listeners run only after the GUI exists.
        add(registry.getLayout());
        registry.getLayout().initGUI();
        for(DesignerListener listener : listeners) {
            listener.onLoad();
        }
        getController().unmask();
        // The superclass hook runs last, after the listeners and the unmask.
        super.onLoad();
    }
    
}
