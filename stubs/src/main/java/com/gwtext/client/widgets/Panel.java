// Stands in for GWT-Ext (com.gwtext.client.widgets.Panel), on plain GWT widgets.
package com.gwtext.client.widgets;

import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.Style.Overflow;
import com.google.gwt.dom.client.Style.Unit;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.UIObject;
import com.gwtext.client.widgets.event.PanelListenerAdapter;
import com.gwtext.client.widgets.layout.CardLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A container with a header showing its title, top and bottom toolbars, its items in a body and
 * a footer of buttons. It may collapse to its header.
 */
public class Panel extends Container {

	final Element header = DOM.createDiv();
	private final Element headerText = DOM.createSpan();
	final Element tbar = DOM.createDiv();
	private final Element bbar = DOM.createDiv();
	private final Element footer = DOM.createDiv();
	private final List<PanelListenerAdapter> listeners = new ArrayList<PanelListenerAdapter>();
	private String title = "";
	private boolean headerOn = true;
	private boolean collapsed;
	boolean closable;
	private Label toggle;
	/** Its label in the tab strip, while the panel is a tab of a TabPanel. */
	Label tabText;

	public Panel() {
		super(DOM.createDiv());
		setStyleName("x-panel");
		header.setClassName("x-panel-header");
		headerText.setClassName("x-panel-header-text");
		header.appendChild(headerText);
		body = DOM.createDiv();
		body.setClassName("x-panel-body");
		footer.setClassName("x-panel-footer");
		for (Element part : new Element[] { header, tbar, body, bbar, footer }) {
			getElement().appendChild(part);
		}
		updateHeader();
	}

	public Panel(String title) {
		this();
		setTitle(title);
	}

	/**
	 * Sets the header text (and the tab text).
	 */
	@Override
	public void setTitle(String title) {
		this.title = title == null ? "" : title;
		headerText.setInnerText(this.title);
		if (tabText != null) {
			tabText.setText(this.title);
		}
		updateHeader();
	}

	@Override
	public String getTitle() {
		return title;
	}

	public void setHeader(boolean header) {
		headerOn = header;
		updateHeader();
	}

	public void setBorder(boolean border) {
		setStyleName("x-panel-noborder", !border);
	}

	public void setFrame(boolean frame) {
		setStyleName("x-panel-frame", frame);
	}

	public void setPaddings(int padding) {
		body.getStyle().setPadding(padding, Unit.PX);
	}

	public void setAutoScroll(boolean autoScroll) {
		body.getStyle().setOverflow(autoScroll ? Overflow.AUTO : Overflow.VISIBLE);
	}

	public void setTopToolbar(Toolbar toolbar) {
		add(toolbar, tbar);
	}

	public void setBottomToolbar(Toolbar toolbar) {
		add(toolbar, bbar);
	}

	public void addButton(Button button) {
		add(button, footer);
	}

	/**
	 * In a TabPanel, a closable panel's tab has a close button.
	 */
	public void setClosable(boolean closable) {
		this.closable = closable;
	}

	/**
	 * A collapsible panel has a button in its header to collapse and expand it.
	 */
	public void setCollapsible(boolean collapsible) {
		if (collapsible && toggle == null) {
			toggle = new Label(collapsed ? "+" : "\u2212");
			toggle.setStyleName("x-tool x-tool-toggle");
			toggle.addClickHandler(new ClickHandler() {
				public void onClick(ClickEvent event) {
					if (collapsed) {
						expand();
					} else {
						collapse();
					}
				}
			});
			add(toggle, header);
		} else if (!collapsible && toggle != null) {
			remove(toggle);
			toggle = null;
		}
		updateHeader();
	}

	/**
	 * Collapsing is not animated.
	 */
	public void setAnimCollapse(boolean animCollapse) {
	}

	public void collapse() {
		if (!collapsed) {
			setCollapsed(true);
			for (PanelListenerAdapter listener : new ArrayList<PanelListenerAdapter>(listeners)) {
				listener.onCollapse(this);
			}
		}
	}

	public void expand() {
		if (collapsed) {
			setCollapsed(false);
			for (PanelListenerAdapter listener : new ArrayList<PanelListenerAdapter>(listeners)) {
				listener.onExpand(this);
			}
		}
	}

	public boolean isCollapsed() {
		return collapsed;
	}

	public void addListener(PanelListenerAdapter listener) {
		listeners.add(listener);
	}

	/**
	 * Shows the item of this index, under a CardLayout.
	 */
	public void setActiveItem(int index) {
		if (getLayout() instanceof CardLayout) {
			((CardLayout) getLayout()).setActiveItem(index);
		}
	}

	public int getInnerWidth() {
		return body.getClientWidth();
	}

	public int getInnerHeight() {
		return body.getClientHeight();
	}

	@Override
	public void show() {
		super.show();
		for (PanelListenerAdapter listener : new ArrayList<PanelListenerAdapter>(listeners)) {
			listener.onShow(this);
		}
	}

	@Override
	public void setWidth(int width) {
		super.setWidth(width);
		fireResize();
	}

	@Override
	public void setHeight(int height) {
		super.setHeight(height);
		fireResize();
	}

	void fireClose() {
		for (PanelListenerAdapter listener : new ArrayList<PanelListenerAdapter>(listeners)) {
			listener.onClose(this);
		}
	}

	/**
	 * The header shows when it has a title or buttons, unless turned off or the panel is a tab.
	 */
	void updateHeader() {
		UIObject.setVisible(header, headerOn && tabText == null && (title.length() > 0 || header.getChildCount() > 1));
	}

	private void fireResize() {
		for (PanelListenerAdapter listener : new ArrayList<PanelListenerAdapter>(listeners)) {
			listener.onResize(this, getOffsetWidth(), getOffsetHeight(), getOffsetWidth(), getOffsetHeight());
		}
	}

	private void setCollapsed(boolean collapsed) {
		this.collapsed = collapsed;
		for (Element part : new Element[] { tbar, body, bbar, footer }) {
			UIObject.setVisible(part, !collapsed);
		}
		if (toggle != null) {
			toggle.setText(collapsed ? "+" : "\u2212");
		}
	}
}
