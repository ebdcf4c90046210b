package com.sellefen.gwt.raphael.client.diagram.connector;

import com.google.gwt.user.client.DOM;
import com.sellefen.gwt.raphael.client.core.Rectangle;
import com.sellefen.gwt.raphael.client.diagram.element.DiagramElement;

/**
 * A small square on the edge of a connectable element where a connector end attaches. It is hidden
 * unless a connector end is dragged over the element.
 */
public class Magnet extends DiagramElement {

	public static final int SIZE = 6;

	private Connectable connectable;

	public Magnet(Connectable connectable) {
		super(new Rectangle(DOM.createUniqueId(), 0, 0, SIZE, SIZE, 0));
		this.connectable = connectable;
	}

	@Override
	protected void onLoad() {
		super.onLoad();
		hide();
	}

	// A hidden div has no page position, so the square follows the position set on the magnet.
	@Override
	public void refreshSVGPosition() {
		getSvgElement().setX(x);
		getSvgElement().setY(y);
	}

	public Connectable getConnectable() {
		return connectable;
	}

	/**
	 * Registers the connector end with this magnet's connectable, and takes it from the connectable
	 * it was attached to before, if another.
	 */
	public void addExtremity(ConnectorExtremity extremity) {
		Magnet previous = extremity.getAttachedToMagnet();
		if (previous != null && previous.getConnectable() != connectable) {
			previous.getConnectable().removeConnectorExtremity(extremity);
		}
		connectable.addConnectorExtrimity(extremity);
	}
}
