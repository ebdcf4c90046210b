/*
 * Draws a connector as two draggable extremities joined by a line that is rebuilt on each refresh.
 * connect records the source and target, and once both are set it picks the closest magnet pair
 * through MagnetPositionHelper. It then hangs each extremity on its magnet and asks both
 * connectables to move the points and redraw. A DiagramPanel must be set before refresh or remove,
 * because both use it.
 */
package com.sellefen.gwt.raphael.client.diagram.connector;

import com.sellefen.gwt.raphael.client.core.Line;
import com.sellefen.gwt.raphael.client.core.Path;
import com.sellefen.gwt.raphael.client.core.Rectangle;
import com.sellefen.gwt.raphael.client.core.SVGElement;
import com.sellefen.gwt.raphael.client.diagram.DiagramPanel;
import com.sellefen.gwt.raphael.client.diagram.element.DiagramElement;
import com.sellefen.gwt.raphael.client.diagram.event.DiagramConnectorListener;
import com.sellefen.gwt.raphael.client.diagram.event.DiagramElementDragListenerAdapter;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;

public class DiagramConnector extends Widget {

	private String id;
	private ConnectorBeginPoint beginPoint;
	private ConnectorEndPoint endPoint;
	private Line line;
	private DiagramPanel diagramPanel;

	private Connectable source;
	private Connectable target;
	private ArrayList<DiagramConnectorListener> listeners = new ArrayList<DiagramConnectorListener>();

	/**
	 * Offset of the default end point from the begin point in the coordinate constructor. Changing
	 * it affects only connectors created afterwards.
	 */
	public static int X2_DISTANCE = 100;
	public static int Y2_DISTANCE = 100;

	public DiagramConnector(String id, int x1, int y1) {
		this.id = id;
		// The begin point is a triangular path at (x1, y1), and the end point is a Rectangle
		// shifted by the distances above. For example, (10, 20) gives an end at (110, 120).
		this.beginPoint = new ConnectorBeginPoint(new Path(DOM.createUniqueId(), "M 0 0 L 10 5 L 0 10 z", x1, y1), this);
		this.endPoint = new ConnectorEndPoint(new Rectangle(DOM.createUniqueId(), x1 + DiagramConnector.X2_DISTANCE, y1
				+ DiagramConnector.Y2_DISTANCE, 6, 6, 3), this);
		init();
	}

	public DiagramConnector(String id, SVGElement beginPoint, SVGElement endPoint) {
		this.id = id;
		this.beginPoint = new ConnectorBeginPoint(beginPoint, this);
		this.endPoint = new ConnectorEndPoint(endPoint, this);
		init();
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Both sides are stored even when one is null. Magnets are picked only once both sides are
	 * set; listeners hear of it when the pair is a new one.
	 */
	public void connect(Connectable source, Connectable target) {
		// Checked before the fields change. For example, connect(A, null) and then connect(A, B)
		// notifies listeners once. Calling connect(A, B) again does not notify them but still
		// re-picks the magnets.
		boolean isNewPair = source != this.source || target != this.target;
		this.target = target;
		this.source = source;
		if (target != null && source != null) {
			if (isNewPair) {
				for (DiagramConnectorListener listener : listeners) {
					listener.onConnected(source, target);
				}
			}
			connectConnectables();
		}
	}

	/**
	 * Needs both sides non-null. The begin point hangs on connectable2's magnet and the end point
	 * on connectable1's, which matches Connectable counting begin points as incoming.
	 */
	private void connectConnectables() {
		MagnetPositionHelper mph = new MagnetPositionHelper(source, target);
		MagnetPositionHelper.ClosestMagnets cm = mph.getClosestsMagnets();
		cm.getConnectable2Magnet().addExtremity(beginPoint);
		beginPoint.setAttachedToMagnet(cm.getConnectable2Magnet());
		cm.getConnectable1Magnet().addExtremity(endPoint);
		endPoint.setAttachedToMagnet(cm.getConnectable1Magnet());
		source.refreshConnectedConnectors();
		target.refreshConnectedConnectors();
	}

	public void setBorderColor(String color) {
		getBeginPoint().getSvgElement().attr("stroke", color);
		getEndPoint().getSvgElement().attr("stroke", color);
		getLine().attr("stroke", color);
	}

	public void setBackgroundColor(String color) {
		getBeginPoint().getSvgElement().attr("fill", color);
		getEndPoint().getSvgElement().attr("fill", color);
		getLine().attr("fill", color);
	}

	/**
	 * Clears the drawing and panel entry first, then detaches each extremity from the connectable
	 * whose magnet holds it, so those connectables stop listing this connector. Listeners hear of
	 * the removal last.
	 */
	public void remove() {
		getBeginPoint().remove();
		getEndPoint().remove();
		line.remove();
		diagramPanel.removeDiagramConnector(this);

		if (getBeginPoint().getAttachedToMagnet() != null) {
			getBeginPoint().getAttachedToMagnet().getConnectable().removeConnectorExtremity(beginPoint);
		}

		if (getEndPoint().getAttachedToMagnet() != null) {
			getEndPoint().getAttachedToMagnet().getConnectable().removeConnectorExtremity(endPoint);
		}
		for (DiagramConnectorListener listener : listeners) {
			listener.onRemove();
		}
	}

	public void addListener(DiagramConnectorListener listener) {
		listeners.add(listener);
	}

	public ArrayList<DiagramConnectorListener> getListeners() {
		return listeners;
	}

	public void init() {
		beginPoint.isDraggable(true);
		endPoint.isDraggable(true);
		beginPoint.addDragListener(new DiagramElementDragListenerAdapter() {
			@Override
			public void onDrag(DiagramElement diagramElement) {
				refresh();
			}

			@Override
			public void onStop(DiagramElement diagramElement) {
				refresh();
			}

			@Override
			public void onStart(DiagramElement diagramElement) {
				refresh();
			}
		});

		endPoint.addDragListener(new DiagramElementDragListenerAdapter() {
			@Override
			public void onDrag(DiagramElement diagramElement) {
				refresh();
			}

			@Override
			public void onStop(DiagramElement diagramElement) {
				refresh();
			}

			@Override
			public void onStart(DiagramElement diagramElement) {
				refresh();
			}
		});

	}

	public Line getLine() {
		return line;
	}

	/**
	 * The line is replaced on every call, so attributes set on an earlier line object are lost;
	 * only stroke-width and the selection colour are applied again. Coordinates move to the
	 * extremity centres using integer halves. For example, a begin point at (10, 20) sized 7 by 10
	 * starts the line at (13, 25).
	 */
	protected void update(int x1, int y1, int x2, int y2) {
		if (line != null) {
			line.remove();
		}
		int beginPointWidth = beginPoint.getSvgElement().getWidth();
		int beginPointHeight = beginPoint.getSvgElement().getHeight();
		int endPointWidth = endPoint.getSvgElement().getWidth();
		int endPointHeight = endPoint.getSvgElement().getHeight();
		// move the line to the center of the two extremities
		x1 += beginPointWidth / 2;
		y1 += beginPointHeight / 2;
		x2 += endPointWidth / 2;
		y2 += endPointHeight / 2;
		line = new Line(DOM.createUniqueId(), x1, y1, x2, y2);
		diagramPanel.getRaphael().addElement(line);
		line.attr("stroke-width", "2");

		// Selected connectors are stroked red again after each rebuild.
		if (diagramPanel.getSelectedElements().contains(this)) {
			line.attr("stroke", "red");
		}
	}

	/**
	 * Returns degrees in the atan2 range from -180 to 180. For example, deltaX 0 and deltaY 100
	 * gives 90.
	 */
	private double calculateRotation(int deltaX, int deltaY) {
		double angle_rad = Math.atan2(deltaY, deltaX);
		double angle_deg = angle_rad * 180.0 / Math.PI;

		return angle_deg;
	}

	private double getEndPointRotation() {
		int deltaX = this.endPoint.getX() - this.beginPoint.getX();
		int deltaY = this.endPoint.getY() - this.beginPoint.getY();
		return calculateRotation(deltaX, deltaY);
	}

	private double getBeginPointRotation() {
		// Uses the reversed difference so the begin point faces the opposite way. With an end
		// straight below, the begin point turns to -90 while the end point turns to 90.
		int deltaX = this.beginPoint.getX() - this.endPoint.getX();
		int deltaY = this.beginPoint.getY() - this.endPoint.getY();
		return calculateRotation(deltaX, deltaY);
	}

	public ConnectorBeginPoint getBeginPoint() {
		return beginPoint;
	}

	public ConnectorEndPoint getEndPoint() {
		return endPoint;
	}

	public void setDiagramPanel(DiagramPanel diagramPanel) {
		this.diagramPanel = diagramPanel;
	}

	public void refresh() {
		// The int cast truncates toward zero, so 44.9 becomes 44 and -44.9 becomes -44.
		beginPoint.getSvgElement().rotate((int) getBeginPointRotation(), true);
		endPoint.getSvgElement().rotate((int) getEndPointRotation(), true);
		update(beginPoint.getX(), beginPoint.getY(), endPoint.getX(), endPoint.getY());
	}

	public void onLoad() {
		// Re-picks magnets on load only when both sides are already set.
		if (source != null && target != null) {
			connectConnectables();
		}
	}

	public Connectable getSource() {
		return source;
	}

	public void setSource(Connectable source) {
		// Sets only the field, unlike connect, which also picks magnets and notifies listeners.
		this.source = source;
	}

	public Connectable getTarget() {
		return target;
	}

	public void setTarget(Connectable target) {
		this.target = target;
	}

	public void hide() {
		beginPoint.hide();
		endPoint.hide();
		// The line is only made transparent, not removed.
		line.attr("opacity", "0.0");
	}

	public void show() {
		beginPoint.show();
		endPoint.show();
		line.attr("opacity", "1.0");
	}

}
