/*
 * Abstract gwt-ext panel that holds one diagram. It creates element instances from types or takes
 * existing ones, registers each in a map keyed by its view widget, and notifies its listeners of
 * adds, removals and selections. A default listener installed in the constructor turns those
 * notifications into Log entries, which undo and redo replay, and it keeps the current selection
 * that copy and removeSelectedInstances read. Subclasses supply placing and removing views, lookup
 * by id, palette listeners on instances, the drawing zone and refresh.
 */
package com.sellefen.webdesigner.presentation.gwt.client.layout;

import com.sellefen.gwt.raphael.client.diagram.DiagramPanel;
import com.sellefen.webdesigner.business.domain.syntaxloader.SyntaxModel;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramSyntax;
import com.sellefen.webdesigner.presentation.gwt.client.event.DiagramElementTypeInstantiationHandler;
import com.sellefen.webdesigner.presentation.gwt.client.event.DrawingPanelListener;
import com.sellefen.webdesigner.presentation.gwt.client.event.DrawingPanelListenerAdapter;
import com.sellefen.webdesigner.presentation.gwt.client.log.AddElementLogEntry;
import com.sellefen.webdesigner.presentation.gwt.client.log.ImpossibleOperationException;
import com.sellefen.webdesigner.presentation.gwt.client.log.Log;
import com.sellefen.webdesigner.presentation.gwt.client.log.PropertyChangedLogEntry;
import com.sellefen.webdesigner.presentation.gwt.client.log.RemoveElementLogEntry;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModel;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModelGroup;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.PropertyChangedHandler;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.user.client.ui.Widget;
import com.gwtext.client.widgets.Panel;
import com.gwtext.client.widgets.event.PanelListenerAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class DrawingPanel extends Panel {

	private DiagramSyntax syntax;

	private DiagramModel diagramModel;
	private SyntaxModel syntaxModel;

	/**
	 * Bound back to this panel in the constructor, so its default drop adds elements to this
	 * panel.
	 */
	private DDPaletteHandler ddPaletteHander;

	private DrawingPanelTab drawingPanelTab;

	/**
	 * Empty until the first selection event reaches the default listener. copy and
	 * removeSelectedInstances read it.
	 */
	private ArrayList<DiagramElementInstance> selectedInstances = new ArrayList<DiagramElementInstance>();

	protected ArrayList<DrawingPanelListener> listeners = new ArrayList<DrawingPanelListener>();

	/**
	 * Keyed by each instance's view widget. removeElement looks entries up by getViewInstance, so
	 * the key must be that same widget.
	 */
	private HashMap<Widget, DiagramElementInstance> elementIntances = new HashMap<Widget, DiagramElementInstance>();
	/**
	 * Run by paste in the order they were added, once per pasted element.
	 */
	private ArrayList<PasteHandler> pasteHandlers = new ArrayList<PasteHandler>();

	private Log log;

	/**
	 * The Listener used as a default listener in the diagram panel
	 * to treat main events for the logs and the selection
	 */
	private DrawingPanelListenerAdapter defaultDrawingPanelListener;

	/**
	 * List of elements that are in the "copy buffer"
	 */
	private ArrayList<DiagramElementInstance> copiedElements = new ArrayList<DiagramElementInstance>();

	/**
	 * Constructor of the DrawingPanel
	 * @param syntax the diagram syntax
	 * @param syntaxModel the syntax model
	 * @param ddPaletteHandler handler to redirect drag and drop from palette
	 */
	public DrawingPanel(DiagramSyntax syntax, SyntaxModel syntaxModel, final DDPaletteHandler ddPaletteHandler) {
		this.syntax = syntax;
		this.ddPaletteHander = ddPaletteHandler;
		this.ddPaletteHander.setDrawingPanel(this);

		// The log must exist before addDefaultListeners, because the default listener writes every
		// add, removal and property change to it.
		this.log = new Log(this);

		setBorder(false);
		setClosable(true);

		this.syntaxModel = syntaxModel;

		// The default listener becomes the first entry of listeners, so it is notified before any
		// listener added later.
		addDefaultListeners();

		// Subclass hook run from inside this constructor, so the subclass's own field initializers
		// have not run yet when it executes.
		bindListeners();
	}
	
	protected abstract void bindListeners();
	
	/**
	 * Scans every registered instance and keeps those whose type equals the given one; returns an
	 * empty list when none match.
	 */
	public ArrayList<DiagramElementInstance> getElementsInstancesByType(DiagramElementType type) {
		ArrayList<DiagramElementInstance> result = new ArrayList<DiagramElementInstance>();
		for(DiagramElementInstance instance:elementIntances.values()) {
			if(instance.getElementType().equals(type)) {
				result.add(instance);
			}
		}
		return result;
	}

	public void setSyntaxModel(SyntaxModel syntaxModel) {
		this.syntaxModel = syntaxModel;
	}

	public SyntaxModel getSyntaxModel() {
		return syntaxModel;
	}

	public Log getLog() {
		return log;
	}

	public void setDrawingPanelTab(DrawingPanelTab drawingPanelTab) {
		this.drawingPanelTab = drawingPanelTab;
	}

	public DrawingPanelTab getDrawingPanelTab() {
		return drawingPanelTab;
	}
	
	public abstract DiagramElementInstance getElementInstanceById(String id);

	protected void addElementInstance(Widget element, DiagramElementInstance elementInstance) {
		elementIntances.put(element, elementInstance);
	}

	/**
	 * Returns the map itself, not a copy, so changes made by callers change this panel's lookup.
	 */
	public HashMap<Widget, DiagramElementInstance> getElementIntances() {
		return elementIntances;
	}

	public void addListener(DrawingPanelListener listener) {
		listeners.add(listener);
	}

	public DiagramSyntax getSyntax() {
		return syntax;
	}

	public DDPaletteHandler getDDPaletteHander() {
		return ddPaletteHander;
	}

	public ArrayList<PasteHandler> getPasteHandlers() {
		return pasteHandlers;
	}

	public void addPasteHandler(PasteHandler h) {
		pasteHandlers.add(h);
	}

	public void undo() throws ImpossibleOperationException {
		log.undo();
	}

	public void redo() throws ImpossibleOperationException {
		log.redo();
	}

	public void copy() {
		// Empties the old buffer, then replaces it with a new list holding the current selection,
		// so later changes to the selection list don't reach the buffer.
		this.copiedElements.clear();

		ArrayList<DiagramElementInstance> copiedElements = new ArrayList<DiagramElementInstance>();
		copiedElements.addAll(getSelectedInstances());
		this.copiedElements = copiedElements;
	}

	public void paste() {
		// Each paste clones every buffered element again, so pasting twice adds two separate
		// clones per element. When the buffer is empty, nothing happens.
		for(DiagramElementInstance ei:copiedElements) {
			DiagramElementInstance eiCloned = ei.getClone();
			// The clone is registered and announced before the paste handlers see it, so each
			// handler gets an instance that is already in the map.
			addElement(eiCloned);
			for(PasteHandler p:pasteHandlers) {
				p.onPaste(ei, eiCloned);
			}
		}
	}
	
	public void removeElement(DiagramElementInstance elementInstance) {
		// Listeners run first, while the instance is still in the map and on the panel; the
		// default listener logs the removal here.
		for (DrawingPanelListener listener : listeners) {
			listener.onDiagramElementRemoved(elementInstance);
		}
		
		elementIntances.remove(elementInstance.getViewInstance());
		
		removeElementViewFromPanel(elementInstance);
	}
	
	protected abstract void removeElementViewFromPanel(DiagramElementInstance elementInstance);
	
	/**
	 * Registers an existing instance in this order: view, then map, then listeners, then
	 * instantiation handlers. The values its model held (a paste's copy, a redo's last state)
	 * are put back after the handlers and shown by its view.
	 */
	public void addElement(DiagramElementInstance instance) {
		// Snapshot of every property value, taken before the instantiation handlers below run, so
		// the values can be restored after them.
		HashMap<DiagramProperty, Object> values = new HashMap<DiagramProperty, Object>();
		for (DiagramModelGroup group : instance.getElementModel().getModelGroups()) {
			for (DiagramProperty property : group.getProperties()) {
				values.put(property, property.getValue());
			}
		}
		addElementViewToPanel(instance.getViewInstance());

		this.addElementInstance(instance.getViewInstance(), instance);
		addPaletteListenersToInstance(instance);
		
		for (DrawingPanelListener listener : listeners) {
			listener.onDiagramElementAdded(instance);
		}

		for (DiagramElementTypeInstantiationHandler handler : instance.getElementType().getInstantiationHandlers()) {
			handler.onInstantiation(instance);
		}
		// Only non-null snapshot values are restored. For example, a property that held 5 ends at
		// 5 whatever the handlers set, while one that held null keeps what the handlers left. The
		// restore order follows HashMap iteration. The event is fired explicitly so the view shows
		// the value.
		for (DiagramProperty property : values.keySet()) {
			if (values.get(property) != null) {
				property.setValue(values.get(property), false);
				ValueChangeEvent.fire(property, values.get(property));
			}
		}
	}
	
	/**
	 * Puts back an instance that was removed (undo and redo): its type's instantiation handlers
	 * ran when it was first added and don't run again, so its model keeps its values.
	 */
	public void addElement(DiagramElementInstance instance, int x, int y) {
		addElementViewToPanel(instance.getViewInstance(), x, y);
		
		this.addElementInstance(instance.getViewInstance(), instance);
		
		for (DrawingPanelListener listener : listeners) {
			// The default listener is skipped. Otherwise it would log a new add entry and attach
			// another property-change handler to the same model, and each later change would be
			// logged once per attached handler.
			if (listener != defaultDrawingPanelListener) {
				listener.onDiagramElementAdded(instance, x, y);
			}
		}
	}

	public DiagramElementInstance addElement(DiagramElementType type, int x, int y) {
		// The instance is created, mapped, given palette listeners and passed to its type's
		// instantiation handlers before its view is placed. Listeners then receive the
		// coordinates, so the logged add entry holds x and y.
		DiagramElementInstance elementInstance = genericAddElement(type);

		addElementViewToPanel(elementInstance.getViewInstance(), x, y);

		for (DrawingPanelListener listener : listeners) {
			listener.onDiagramElementAdded(elementInstance, x, y);
		}

		return elementInstance;
	}

	public DiagramElementInstance addElement(DiagramElementType type, Widget viewInstance, int x, int y) {
		// Same steps as the type-only variant, except that the caller's widget becomes the view
		// and map key instead of one generated by the type.
		DiagramElementInstance elementInstance = genericAddElement(viewInstance, type);

		addElementViewToPanel(elementInstance.getViewInstance(), x, y);

		for (DrawingPanelListener listener : listeners) {
			listener.onDiagramElementAdded(elementInstance, x, y);
		}

		return elementInstance;
	}
	
	public DiagramElementInstance addElement(DiagramElementType type) {
		// Listeners get the call without coordinates, so the logged add entry holds no position.
		DiagramElementInstance elementInstance = genericAddElement(type);

		addElementViewToPanel(elementInstance.getViewInstance());

		for (DrawingPanelListener listener : listeners) {
			listener.onDiagramElementAdded(elementInstance);
		}

		return elementInstance;
	}

	public DiagramElementInstance addElement(DiagramElementType type, Widget viewInstance) {
		DiagramElementInstance elementInstance = genericAddElement(viewInstance, type);

		addElementViewToPanel(viewInstance);

		for (DrawingPanelListener listener : listeners) {
			listener.onDiagramElementAdded(elementInstance);
		}

		return elementInstance;
	}

	private DiagramElementInstance genericAddElement(DiagramElementType type) {
		Widget elementInstanceView = type.generateViewInstance();

		// The generated view becomes the map key and is placed on the panel, so a type must always
		// yield one.
		assert elementInstanceView != null;

		DiagramElementInstance elementInstance = new DiagramElementInstance(elementInstanceView, this, type);

		addElementInstance(elementInstanceView, elementInstance);
		addPaletteListenersToInstance(elementInstance);
		
		// Handlers run after the instance is in the map but before its view is on the panel and
		// before any listener is told about it.
		for (DiagramElementTypeInstantiationHandler handler : type.getInstantiationHandlers()) {
			handler.onInstantiation(elementInstance);
		}
		
		return elementInstance;
	}

	public abstract DiagramPanel getDrawingZone();

	private DiagramElementInstance genericAddElement(Widget elementInstanceView, DiagramElementType type) {
		DiagramElementInstance elementInstance = new DiagramElementInstance(elementInstanceView, this, type);

		addElementInstance(elementInstanceView, elementInstance);
		addPaletteListenersToInstance(elementInstance);
		
		for (DiagramElementTypeInstantiationHandler handler : type.getInstantiationHandlers()) {
			handler.onInstantiation(elementInstance);
		}
		
		return elementInstance;
	}

	protected abstract void addElementViewToPanel(Widget viewInstance, int x, int y);
	
	protected abstract void addElementViewToPanel(Widget viewInstance);

	protected abstract void addPaletteListenersToInstance(final DiagramElementInstance elementInstance);

	public void setDiagramModel(DiagramModel diagramModel) {
		this.diagramModel = diagramModel;
	}

	public DiagramModel getDiagramModel() {
		return diagramModel;
	}

	@Override
	protected void onLoad() {
		super.onLoad();
	}

	public ArrayList<DrawingPanelListener> getListeners() {
		return listeners;
	}

	/**
	 * This methods adds all defaults Listener.
	 * So all listeners treat the default behavior.
	 * For example: log, selection, closing of the panel
	 */
	private void addDefaultListeners() {
		// Kept in a field so that addElement(instance, x, y) can skip it by identity.
		defaultDrawingPanelListener = new DrawingPanelListenerAdapter() {
			@Override
			public void onDiagramElementsSelected(
					ArrayList<DiagramElementInstance> elementInstance) {
				// Stores the list it is given rather than a copy, so the selection is exactly the
				// list the sender passed.
				DrawingPanel.this.selectedInstances = elementInstance;
			}

			@Override
			public void onDiagramElementAdded(
					final DiagramElementInstance elementInstance, int x, int y) {

				// Make the log
				AddElementLogEntry log = new AddElementLogEntry(elementInstance, x, y);
				DrawingPanel.this.log.addEntry(log);

				// Listeners on this element
				elementInstance.getElementModel().addPropertyChangedHandler(
						new PropertyChangedHandler() {
							public void onChange(DiagramProperty property,
									Object oldValue, Object newValue) {
								// Make the log
								PropertyChangedLogEntry log = new PropertyChangedLogEntry(elementInstance, property, oldValue, newValue);
								DrawingPanel.this.log.addEntry(log);
							}
						});
			}

			@Override
			public void onDiagramElementAdded(
					final DiagramElementInstance elementInstance) {
				// Adds without coordinates (paste, flows of a loaded model) are logged and watched
				// the same way; undone and redone, the view keeps its own position.
				DrawingPanel.this.log.addEntry(new AddElementLogEntry(elementInstance));
				elementInstance.getElementModel().addPropertyChangedHandler(
						new PropertyChangedHandler() {
							public void onChange(DiagramProperty property,
									Object oldValue, Object newValue) {
								DrawingPanel.this.log.addEntry(new PropertyChangedLogEntry(elementInstance, property, oldValue, newValue));
							}
						});
			}

			@Override
			public void onDiagramElementRemoved(
					DiagramElementInstance elementInstance) {
				// Make the log
				RemoveElementLogEntry log = new RemoveElementLogEntry(elementInstance);
				DrawingPanel.this.log.addEntry(log);
			}
		};

		addListener(defaultDrawingPanelListener);

		// When the panel closes, the tab set through setDrawingPanelTab removes it, so that tab
		// must be set before the panel can be closed.
		addListener(new PanelListenerAdapter() {
			public void onClose(Panel panel) {
				drawingPanelTab.removeDrawingPanel(DrawingPanel.this);
			}
		});
	}

	public DrawingPanelListenerAdapter getDefaultDrawingPanelListener() {
		return defaultDrawingPanelListener;
	}

	public void removeSelectedInstances() {
		// Removes each selected instance in turn, and each removal is logged. Before any selection
		// event the list is empty and nothing is removed.
		for(DiagramElementInstance instance:getSelectedInstances()) {
			removeElement(instance);
		}
	}

	public ArrayList<DiagramElementInstance> getSelectedInstances() {
		return selectedInstances;
	}

	public abstract void refresh();
}
