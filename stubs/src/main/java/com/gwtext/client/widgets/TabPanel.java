// Stands in for GWT-Ext (com.gwtext.client.widgets.TabPanel), on plain GWT widgets.
package com.gwtext.client.widgets;

import com.google.gwt.dom.client.Style.Overflow;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.Widget;
import com.gwtext.client.widgets.layout.ColumnLayoutData;

/**
 * Panels as tabs: a strip of their titles above, the active one shown below. A closable panel's
 * tab has a close button. Clicking a tab, or closing the active one, goes through setActiveTab.
 */
public class TabPanel extends Panel {

	private final FlowPanel strip = new FlowPanel();
	private Panel activeTab;
	private boolean resizeTabs;
	private int tabWidth;
	private int minTabWidth;

	public TabPanel() {
		addStyleName("x-tab-panel");
		strip.setStyleName("x-tab-strip");
		add(strip, tbar);
	}

	@Override
	public void add(Widget widget, ColumnLayoutData data) {
		super.add(widget, data);
		final Panel panel = (Panel) widget;
		FlowPanel tab = new FlowPanel();
		tab.setStyleName("x-tab-strip-item");
		// The resize settings take effect only on tabs added after they are set, and give each tab
		// a fixed width, unlike Ext, where resizeTabs sizes the tabs to fill the strip.
		if (resizeTabs) {
			tab.setWidth(tabWidth + "px");
			tab.getElement().getStyle().setProperty("minWidth", minTabWidth + "px");
		}
		panel.tabText = new Label(panel.getTitle());
		panel.tabText.setStyleName("x-tab-strip-text");
		panel.tabText.addClickHandler(new ClickHandler() {
			public void onClick(ClickEvent event) {
				setActiveTab(items.indexOf(panel));
			}
		});
		tab.add(panel.tabText);
		if (panel.closable) {
			Label close = new Label("\u00d7");
			close.setStyleName("x-tab-strip-close");
			close.addClickHandler(new ClickHandler() {
				public void onClick(ClickEvent event) {
					panel.fireClose();
					if (panel.getParent() == TabPanel.this) {
						remove(panel);
					}
				}
			});
			tab.add(close);
		}
		strip.add(tab);
		panel.updateHeader();
		if (activeTab == null) {
			setActiveTab(items.size() - 1);
		} else {
			panel.hide();
		}
	}

	@Override
	public boolean remove(Widget widget) {
		int index = items.indexOf(widget);
		if (index >= 0) {
			strip.remove(index);
			((Panel) widget).tabText = null;
			((Panel) widget).updateHeader();
		}
		boolean removed = super.remove(widget);
		if (widget == activeTab) {
			activeTab = null;
			if (!items.isEmpty()) {
				setActiveTab(Math.min(index, items.size() - 1));
			}
		}
		return removed;
	}

	public void setActiveTab(int index) {
		Panel panel = (Panel) items.get(index);
		if (activeTab != null && activeTab != panel) {
			activeTab.hide();
			strip.getWidget(items.indexOf(activeTab)).removeStyleName("x-tab-strip-active");
		}
		activeTab = panel;
		strip.getWidget(index).addStyleName("x-tab-strip-active");
		panel.show();
	}

	public Panel getActiveTab() {
		return activeTab;
	}

	/**
	 * Tabs then take the tab width, and at least the minimum width.
	 */
	public void setResizeTabs(boolean resizeTabs) {
		this.resizeTabs = resizeTabs;
	}

	public void setTabWidth(int tabWidth) {
		this.tabWidth = tabWidth;
	}

	public void setMinTabWidth(int minTabWidth) {
		this.minTabWidth = minTabWidth;
	}

	/**
	 * In this stub the tab strip only scrolls sideways, whereas Ext's enableTabScroll adds scroll
	 * buttons to the strip.
	 */
	public void setEnableTabScroll(boolean enableTabScroll) {
		strip.getElement().getStyle().setOverflowX(enableTabScroll ? Overflow.AUTO : Overflow.VISIBLE);
	}
}
