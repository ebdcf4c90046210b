// Stands in for GWT-Ext (com.gwtext.client.widgets.Container), on plain GWT widgets.
package com.gwtext.client.widgets;

import com.google.gwt.dom.client.Element;
import com.google.gwt.user.client.ui.Widget;
import com.gwtext.client.widgets.layout.ColumnLayoutData;
import com.gwtext.client.widgets.layout.ContainerLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A component holding items, placed by its layout. Items added or removed at any time show at
 * once.
 */
public class Container extends BoxComponent {

	final List<Widget> items = new ArrayList<Widget>();
	private final Map<Widget, ColumnLayoutData> layoutData = new HashMap<Widget, ColumnLayoutData>();
	private ContainerLayout layout = new ContainerLayout();
	/** Where the items go: the root element unless a subclass sets another. */
	protected Element body;

	protected Container(Element element) {
		super(element);
		body = element;
	}

	@Override
	public void add(Widget widget) {
		add(widget, (ColumnLayoutData) null);
	}

	public void add(Widget widget, ColumnLayoutData data) {
		add(widget, body);
		items.add(widget);
		layoutData.put(widget, data);
		layout.layoutItem(this, widget, items.size() - 1, data);
	}

	@Override
	public boolean remove(Widget widget) {
		items.remove(widget);
		layoutData.remove(widget);
		return super.remove(widget);
	}

	public void remove(Widget widget, boolean destroy) {
		remove(widget);
	}

	public void removeAll() {
		for (Widget widget : new ArrayList<Widget>(items)) {
			remove(widget);
		}
	}

	/**
	 * Places the items again, after a change of the layout's state.
	 */
	public void doLayout() {
		for (int i = 0; i < items.size(); i++) {
			layout.layoutItem(this, items.get(i), i, layoutData.get(items.get(i)));
		}
	}

	public void setLayout(ContainerLayout layout) {
		this.layout = layout;
		doLayout();
	}

	public ContainerLayout getLayout() {
		return layout;
	}
}
