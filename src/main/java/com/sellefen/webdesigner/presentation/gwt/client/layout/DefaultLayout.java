package com.sellefen.webdesigner.presentation.gwt.client.layout;

import com.google.gwt.user.client.ui.FlowPanel;
import com.gwtext.client.widgets.Panel;

/**
 * The menus across the top ("menuPanel"), the palette on the left ("westPanel"), the drawing
 * panel tabs in the centre and the properties along the bottom ("southPanel", collapsible).
 */
public class DefaultLayout extends DiagramLayout {

	private Panel menuPanel = new Panel();
	private Panel westPanel = new Panel();
	private Panel southPanel = new Panel("Properties");

	@Override
	public void initGUI() {
		setBorder(false);
		addStyleName("wd-layout");
		menuPanel.setBorder(false);
		westPanel.addStyleName("wd-west");
		southPanel.addStyleName("wd-south");
		southPanel.setCollapsible(true);
		FlowPanel middle = new FlowPanel();
		middle.setStyleName("wd-middle");
		middle.add(westPanel);
		middle.add(getDrawingPanelTab());
		add(menuPanel);
		add(middle);
		add(southPanel);
		placeComponents();
	}

	@Override
	protected Panel getRegion(String position) {
		if ("menuPanel".equals(position)) {
			return menuPanel;
		} else if ("westPanel".equals(position)) {
			return westPanel;
		} else if ("southPanel".equals(position)) {
			return southPanel;
		}
		return null;
	}

	public Panel getWestPanel() {
		return westPanel;
	}

	public Panel getSouthPanel() {
		return southPanel;
	}
}
