// Stands in for GWT-Ext (com.gwtext.client.widgets.BoxComponent), on plain GWT widgets.
package com.gwtext.client.widgets;

import com.google.gwt.dom.client.Element;

/**
 * A component with a size in pixels.
 */
public class BoxComponent extends Component {

	protected BoxComponent(Element element) {
		super(element);
	}

	public void setWidth(int width) {
		setWidth(width + "px");
	}

	public void setHeight(int height) {
		setHeight(height + "px");
	}

	/**
	 * Lets the height follow the content.
	 */
	public void setAutoHeight(boolean autoHeight) {
		if (autoHeight) {
			setHeight("");
		}
	}

	public void setAutoWidth(boolean autoWidth) {
		if (autoWidth) {
			setWidth("");
		}
	}
}
