package com.sellefen.webdesigner.presentation.gwt.client.layout;

import com.sellefen.webdesigner.presentation.gwt.client.component.DiagramComponent;
import com.sellefen.webdesigner.presentation.gwt.client.designer.Registry;
import com.sellefen.webdesigner.presentation.gwt.client.view.DiagramView;
import com.google.gwt.user.client.ui.Widget;
import com.gwtext.client.widgets.Panel;

/**
 * The screen of a designer: regions, named by position, that show the registered components of
 * the current view, and the tabs of the drawing panels.
 */
public abstract class DiagramLayout extends Panel {

	private Registry registry;
	private DiagramView currentView;
	private DrawingPanelTab drawingPanelTab = new DrawingPanelTab(this);

	/**
	 * Builds the regions and places the components in them.
	 */
	public abstract void initGUI();

	/**
	 * The region of that position, or null.
	 */
	protected abstract Panel getRegion(String position);

	public void setRegistry(Registry registry) {
		this.registry = registry;
	}

	public void setCurrentView(DiagramView currentView) {
		this.currentView = currentView;
		placeComponents();
	}

	public DiagramView getCurrentView() {
		return currentView;
	}

	public DrawingPanelTab getDrawingPanelTab() {
		return drawingPanelTab;
	}

	/**
	 * Empties the regions, then puts in each the widgets of its components shown on the current
	 * view, in the order they were registered.
	 */
	public void placeComponents() {
		for (DiagramComponent component : registry.getComponents()) {
			Panel region = getRegion(component.getPosition());
			if (region != null) {
				region.removeAll();
			}
		}
		for (DiagramComponent component : registry.getComponents()) {
			Panel region = getRegion(component.getPosition());
			Widget widget = component.getComponent();
			if (region != null && widget != null && component.isDisplayedOnView(currentView)) {
				region.add(widget);
			}
		}
	}
}
