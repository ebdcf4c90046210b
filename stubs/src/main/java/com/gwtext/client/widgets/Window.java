// Stands in for GWT-Ext (com.gwtext.client.widgets.Window), on plain GWT widgets.
package com.gwtext.client.widgets;

import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.Style.Position;
import com.google.gwt.dom.client.Style.Unit;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.RootPanel;

/**
 * A panel floating above the page, centred when shown, with a close button in its header. A
 * modal window greys out the page behind it.
 */
public class Window extends Panel {

	private static int zIndex = 10000;
	private boolean modal;
	private Element glass;

	public Window() {
		addStyleName("x-window");
		getElement().getStyle().setPosition(Position.FIXED);
		Label close = new Label("\u00d7");
		close.setStyleName("x-tool x-tool-close");
		close.addClickHandler(new ClickHandler() {
			public void onClick(ClickEvent event) {
				close();
			}
		});
		add(close, header);
		updateHeader();
	}

	public void setModal(boolean modal) {
		this.modal = modal;
	}

	@Override
	public void show() {
		if (getParent() == null) {
			RootPanel.get().add(this);
		}
		zIndex += 2;
		if (modal && glass == null) {
			glass = DOM.createDiv();
			glass.setClassName("ext-el-mask");
			glass.getStyle().setPosition(Position.FIXED);
			Document.get().getBody().appendChild(glass);
		}
		if (glass != null) {
			glass.getStyle().setZIndex(zIndex - 1);
		}
		getElement().getStyle().setZIndex(zIndex);
		super.show();
		int left = (com.google.gwt.user.client.Window.getClientWidth() - getOffsetWidth()) / 2;
		int top = (com.google.gwt.user.client.Window.getClientHeight() - getOffsetHeight()) / 2;
		getElement().getStyle().setLeft(Math.max(0, left), Unit.PX);
		getElement().getStyle().setTop(Math.max(0, top), Unit.PX);
	}

	@Override
	public void hide() {
		super.hide();
		removeGlass();
	}

	/**
	 * Tells the listeners, then takes the window off the page.
	 */
	public void close() {
		fireClose();
		destroy();
	}

	@Override
	public void destroy() {
		removeGlass();
		super.destroy();
	}

	private void removeGlass() {
		if (glass != null) {
			glass.removeFromParent();
			glass = null;
		}
	}
}
