package com.sellefen.gwt.raphael.client.diagram.connector;

import com.sellefen.gwt.raphael.client.core.SVGElement;
import com.sellefen.gwt.raphael.client.diagram.element.DiagramElement;
import com.sellefen.gwt.raphael.client.diagram.semantic.DiagramEntity;

/**
 * One end of a connector. Once connected it is attached to a magnet of the connectable it ends on.
 */
public class ConnectorExtremity extends DiagramElement implements DiagramEntity {

	private DiagramConnector connector;
	private Magnet attachedToMagnet;

	public ConnectorExtremity(SVGElement svgElement, DiagramConnector connector) {
		super(svgElement, new ConnectorExtremityType());
		this.connector = connector;
	}

	public DiagramConnector getConnector() {
		return connector;
	}

	public Magnet getAttachedToMagnet() {
		return attachedToMagnet;
	}

	public void setAttachedToMagnet(Magnet attachedToMagnet) {
		this.attachedToMagnet = attachedToMagnet;
	}
}
