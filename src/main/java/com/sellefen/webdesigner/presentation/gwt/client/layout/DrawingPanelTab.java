package com.sellefen.webdesigner.presentation.gwt.client.layout;

import com.sellefen.webdesigner.presentation.gwt.client.event.DrawingPanelTabListener;
import com.gwtext.client.widgets.TabPanel;

import java.util.ArrayList;

/**
 * One closable tab per drawing panel, titled with the panel's title. Each change of the shown
 * tab is told to the listeners.
 */
public class DrawingPanelTab extends TabPanel {

	private DiagramLayout diagramLayout;
	private ArrayList<DrawingPanel> drawingPanels = new ArrayList<DrawingPanel>();
	private ArrayList<DrawingPanelTabListener> listeners = new ArrayList<DrawingPanelTabListener>();

	public DrawingPanelTab(DiagramLayout diagramLayout) {
		this.diagramLayout = diagramLayout;
		setBorder(false);
	}

	public DiagramLayout getDiagramLayout() {
		return diagramLayout;
	}

	/**
	 * Adds the panel in a new tab and shows it; the panel is given this tab once it is shown, so
	 * it can size itself.
	 */
	public void addDrawingPanel(DrawingPanel drawingPanel) {
		drawingPanels.add(drawingPanel);
		add(drawingPanel);
		setActiveTab(drawingPanels.size() - 1);
		drawingPanel.setDrawingPanelTab(this);
	}

	public void removeDrawingPanel(DrawingPanel drawingPanel) {
		drawingPanels.remove(drawingPanel);
		remove(drawingPanel);
	}

	/**
	 * The panels in tab order; live list.
	 */
	public ArrayList<DrawingPanel> getDrawingPanels() {
		return drawingPanels;
	}

	/**
	 * The panel shown, or null when no tab is open.
	 */
	public DrawingPanel getCurrentDrawingPanel() {
		return (DrawingPanel) getActiveTab();
	}

	public void addDrawingPanelTabListener(DrawingPanelTabListener listener) {
		listeners.add(listener);
	}

	/**
	 * Tab clicks and the closing of the shown tab come here too.
	 */
	@Override
	public void setActiveTab(int index) {
		boolean changed = getActiveTab() != drawingPanels.get(index);
		super.setActiveTab(index);
		if (changed) {
			for (DrawingPanelTabListener listener : listeners) {
				listener.onTabChange(drawingPanels.get(index));
			}
		}
	}
}
