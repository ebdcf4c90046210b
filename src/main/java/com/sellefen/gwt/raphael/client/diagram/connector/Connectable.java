/*
 * Gives a diagram element magnets that connector ends snap to, and keeps the attached connectors
 * in step with the element. The constructor registers show and hide handlers and calls
 * initializeMagnets, which makes the element droppable and adds drop, drag and element listeners.
 * Magnets are built and added to the panel only once the element is loaded. Dropping a connector
 * extremity on the element calls DiagramConnector.connect with this object as source or target,
 * and moves or resizes reposition the magnets and then pull each attached extremity onto its
 * magnet. The connectorExtremities list is the shared record that incoming and outgoing lookups,
 * hiding and removal all read.
 */
package com.sellefen.gwt.raphael.client.diagram.connector;

import com.sellefen.gwt.raphael.client.diagram.element.DiagramElement;
import com.sellefen.gwt.raphael.client.diagram.event.DiagramElementDragListenerAdapter;
import com.sellefen.gwt.raphael.client.diagram.event.DiagramElementDropListenerAdapter;
import com.sellefen.gwt.raphael.client.diagram.event.DiagramElementListenerAdapter;
import com.sellefen.gwt.raphael.client.diagram.event.HideEvent;
import com.sellefen.gwt.raphael.client.diagram.event.HideHandler;
import com.sellefen.gwt.raphael.client.diagram.event.ShowEvent;
import com.sellefen.gwt.raphael.client.diagram.event.ShowHandler;
import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.DeferredCommand;

import java.util.ArrayList;

public class Connectable implements HideHandler, ShowHandler {

	private DiagramElement connectableElement;
	private MagnetDisposition magnetDisposition = MagnetDisposition.All;
	/**
	 * Extremities of connectors attached here, with no duplicates. Begin points count as incoming
	 * and end points as outgoing.
	 */
	private ArrayList<ConnectorExtremity> connectorExtremities = new ArrayList<ConnectorExtremity>();

	/**
	 * One field per magnet position. Each is created in attachMagnetsToConnectableElement even
	 * when the disposition leaves it off the panel, and refreshMagnetsPosition only moves the ones
	 * the disposition enables.
	 */
	private Magnet tLMagnet;
	private Magnet tMMagnet;
	private Magnet tRMagnet;

	private Magnet lMMagnet;

	private Magnet bLMagnet;
	private Magnet bMMagnet;
	private Magnet bRMagnet;

	private Magnet rMMagnet;

	/**
	 * Only the magnets actually added to the panel: eight for All, four for Extremities or
	 * Middles. Drop hovering shows and hides just these, and remove empties the list.
	 */
	private ArrayList<Magnet> actualMagnets = new ArrayList<Magnet>();

	/**
	 * Set once the element is loaded. Position and size refreshes do nothing until then.
	 */
	private boolean connectableElementIsLoaded = false;

	public Connectable(DiagramElement diagramElement, MagnetDisposition magnetDisposition) {
		this.connectableElement = diagramElement;
		this.magnetDisposition = magnetDisposition;
		diagramElement.addShowHandler(this);
		diagramElement.addHideHandler(this);
		initializeMagnets();
	}

	public Connectable(DiagramElement diagramElement) {
		this(diagramElement, MagnetDisposition.All);
	}

	public void initializeMagnets() {
		// If the element is already loaded the magnets are attached now; otherwise the onLoad
		// listener below attaches them later.
		if (connectableElement.isLoaded()) {
			connectableElementIsLoaded = true;
			attachMagnetsToConnectableElement();
		}
		connectableElement.isDroppable(true);
		connectableElement.addDropListener(new DiagramElementDropListenerAdapter() {
			@Override
			public void onOver(DiagramElement targetElement, DiagramElement overElement) {
				// Only connector ends make the magnets appear; other elements dragged over leave
				// them hidden.
				if (overElement instanceof ConnectorExtremity) {
					for (Magnet magnet : actualMagnets) {
						magnet.show();
					}
				}
			}

			@Override
			public void onOut(DiagramElement targetElement, DiagramElement outElement) {
				if (outElement instanceof ConnectorExtremity) {
					for (Magnet magnet : actualMagnets) {
						magnet.hide();
					}
				}
			}

			@Override
			public void onDrop(DiagramElement targetElement, DiagramElement droppedElement) {
				// Magnets are hidden on any drop. A dropped begin point makes this connectable the
				// target, and a dropped end point makes it the source. The ends are attached once
				// both sides are set.
				for (Magnet magnet : actualMagnets) {
					magnet.hide();
				}
				if (droppedElement instanceof ConnectorBeginPoint) {
					ConnectorBeginPoint bP = (ConnectorBeginPoint) droppedElement;
					bP.getConnector().connect(bP.getConnector().getSource(), Connectable.this);
				} else if (droppedElement instanceof ConnectorEndPoint) {
					ConnectorEndPoint eP = (ConnectorEndPoint) droppedElement;
					eP.getConnector().connect(Connectable.this, eP.getConnector().getTarget());
				}
			}
		});

		connectableElement.addDragListener(new DiagramElementDragListenerAdapter() {
			// Runs on every drag step, so magnets and connector ends follow the element while it
			// moves.
			public void onDrag(DiagramElement diagramElement) {
				refreshMagnetsPosition();
				refreshConnectedConnectors();
			}

			public void onStop(DiagramElement diagramElement) {
				// Deferred until the current browser event has been handled, then repeats the
				// refresh and reconnects.
				DeferredCommand.addCommand(new Command() {

					@Override
					public void execute() {
						refreshMagnetsPosition();
						refreshConnectedConnectors();
						// Reconnecting each fully attached connector reruns the closest-magnet
						// choice, so after a move an end may switch to another magnet. Listeners
						// are not told again because the pair has not changed.
						for (DiagramConnector connector : getIncommingConnectors()) {
							if (connector.getSource() != null && connector.getTarget() != null) {
								connector.connect(connector.getSource(), connector.getTarget());
							}
						}
						for (DiagramConnector connector : getOutgoingConnectors()) {
							if (connector.getSource() != null && connector.getTarget() != null) {
								connector.connect(connector.getSource(), connector.getTarget());
							}
						}

					}
				});

			}

		});

		getConnectableElement().addDiagramElementListener(new DiagramElementListenerAdapter() {
			public void onRefreshSVGPosition() {
				// Ignored until loaded, because before attachMagnetsToConnectableElement runs the
				// magnet fields are still null.
				if (connectableElementIsLoaded) {
					refreshMagnetsPosition();
					refreshConnectedConnectors();
				}
			}

			@Override
			public void onRefreshSVGSize() {
				if (connectableElementIsLoaded) {
					refreshMagnetsPosition();
					refreshConnectedConnectors();
				}
			}

			@Override
			public void onLoad() {
				// Each load builds a fresh set of magnets; remove clears the previous set first.
				connectableElementIsLoaded = true;
				attachMagnetsToConnectableElement();
			}

			@Override
			public void onRemove() {
				// Removing the element cascades to its magnets and every connector attached to it.
				Connectable.this.remove();
			}
		});

	}

	/**
	 * Creates all eight magnets but adds to the panel and to actualMagnets only those the
	 * disposition allows. Extremities keeps the four positions named top-left, top-right,
	 * bottom-left and bottom-right, and Middles keeps the other four.
	 */
	private void attachMagnetsToConnectableElement() {
		tLMagnet = new Magnet(this);
		if (magnetDisposition == MagnetDisposition.All || magnetDisposition == MagnetDisposition.Extremities) {
			getConnectableElement().getDiagramPanel().add(tLMagnet);
			actualMagnets.add(tLMagnet);
		}

		tMMagnet = new Magnet(this);
		if (magnetDisposition == MagnetDisposition.All || magnetDisposition == MagnetDisposition.Middles) {
			getConnectableElement().getDiagramPanel().add(tMMagnet);
			actualMagnets.add(tMMagnet);
		}

		tRMagnet = new Magnet(this);
		if (magnetDisposition == MagnetDisposition.All || magnetDisposition == MagnetDisposition.Extremities) {
			getConnectableElement().getDiagramPanel().add(tRMagnet);
			actualMagnets.add(tRMagnet);
		}

		lMMagnet = new Magnet(this);
		if (magnetDisposition == MagnetDisposition.All || magnetDisposition == MagnetDisposition.Middles) {
			getConnectableElement().getDiagramPanel().add(lMMagnet);
			actualMagnets.add(lMMagnet);
		}

		bLMagnet = new Magnet(this);
		if (magnetDisposition == MagnetDisposition.All || magnetDisposition == MagnetDisposition.Extremities) {
			getConnectableElement().getDiagramPanel().add(bLMagnet);
			actualMagnets.add(bLMagnet);
		}

		bMMagnet = new Magnet(this);
		if (magnetDisposition == MagnetDisposition.All || magnetDisposition == MagnetDisposition.Middles) {
			getConnectableElement().getDiagramPanel().add(bMMagnet);
			actualMagnets.add(bMMagnet);
		}

		bRMagnet = new Magnet(this);
		if (magnetDisposition == MagnetDisposition.All || magnetDisposition == MagnetDisposition.Extremities) {
			getConnectableElement().getDiagramPanel().add(bRMagnet);
			actualMagnets.add(bRMagnet);
		}

		rMMagnet = new Magnet(this);
		if (magnetDisposition == MagnetDisposition.All || magnetDisposition == MagnetDisposition.Middles) {
			getConnectableElement().getDiagramPanel().add(rMMagnet);
			actualMagnets.add(rMMagnet);
		}

		// Positions the new magnets at once instead of waiting for the first move or resize event.
		refreshMagnetsPosition();
	}

	/**
	 * This element holds the begin point of each incoming connector and the end point of each
	 * outgoing one. Each such point is moved to the coordinates of the magnet it hangs on, and the
	 * connector is redrawn. Points that are not loaded yet are skipped.
	 */
	public void refreshConnectedConnectors() {
		for (DiagramConnector connector : getIncommingConnectors()) {
			if (connector.getBeginPoint().isLoaded()) {
				connector.getBeginPoint().setX(connector.getBeginPoint().getAttachedToMagnet().getX());
				connector.getBeginPoint().setY(connector.getBeginPoint().getAttachedToMagnet().getY());
				connector.refresh();
			}
		}

		for (DiagramConnector connector : getOutgoingConnectors()) {
			if (connector.getEndPoint().isLoaded()) {
				connector.getEndPoint().setX(connector.getEndPoint().getAttachedToMagnet().getX());
				connector.getEndPoint().setY(connector.getEndPoint().getAttachedToMagnet().getY());
				connector.refresh();
			}
		}

	}

	public void refreshMagnetsPosition() {
		// Builds one MagnetPositionHelper for this connectable and copies each computed point onto
		// the matching magnet. It uses the same disposition checks as
		// attachMagnetsToConnectableElement, so only magnets on the panel are touched.
		MagnetPositionHelper mph = new MagnetPositionHelper(this);

		if (magnetDisposition == MagnetDisposition.All || magnetDisposition == MagnetDisposition.Extremities) {
			tLMagnet.setX(mph.getMagetTopLeftPosition().getX());
			tLMagnet.setY(mph.getMagetTopLeftPosition().getY());
		}

		if (magnetDisposition == MagnetDisposition.All || magnetDisposition == MagnetDisposition.Middles) {
			tMMagnet.setX(mph.getMagetTopMiddlePosition().getX());
			tMMagnet.setY(mph.getMagetTopMiddlePosition().getY());
		}

		if (magnetDisposition == MagnetDisposition.All || magnetDisposition == MagnetDisposition.Extremities) {
			tRMagnet.setX(mph.getMagetTopRightPosition().getX());
			tRMagnet.setY(mph.getMagetTopRightPosition().getY());
		}

		if (magnetDisposition == MagnetDisposition.All || magnetDisposition == MagnetDisposition.Middles) {
			lMMagnet.setX(mph.getMagetLeftMiddlePosition().getX());
			lMMagnet.setY(mph.getMagetLeftMiddlePosition().getY());
		}

		if (magnetDisposition == MagnetDisposition.All || magnetDisposition == MagnetDisposition.Extremities) {
			bLMagnet.setX(mph.getMagetBottomLeftPosition().getX());
			bLMagnet.setY(mph.getMagetBottomLeftPosition().getY());
		}

		if (magnetDisposition == MagnetDisposition.All || magnetDisposition == MagnetDisposition.Middles) {
			bMMagnet.setX(mph.getMagetBottomMiddlePosition().getX());
			bMMagnet.setY(mph.getMagetBottomMiddlePosition().getY());
		}

		if (magnetDisposition == MagnetDisposition.All || magnetDisposition == MagnetDisposition.Extremities) {
			bRMagnet.setX(mph.getMagetBottomRightPosition().getX());
			bRMagnet.setY(mph.getMagetBottomRightPosition().getY());
		}

		if (magnetDisposition == MagnetDisposition.All || magnetDisposition == MagnetDisposition.Middles) {
			rMMagnet.setX(mph.getMagetRightMidlePosition().getX());
			rMMagnet.setY(mph.getMagetRightMidlePosition().getY());
		}
	}

	public MagnetDisposition getMagnetDisposition() {
		return magnetDisposition;
	}

	public DiagramElement getConnectableElement() {
		return connectableElement;
	}

	public void addConnectorExtrimity(ConnectorExtremity extremity) {
		// Adding the same extremity twice leaves a single entry, so a connector is never listed
		// twice for one end.
		if (!connectorExtremities.contains(extremity)) {
			connectorExtremities.add(extremity);
		}
	}

	public void removeConnectorExtremity(ConnectorExtremity extremity) {
		// An extremity that is not in the list is ignored.
		connectorExtremities.remove(extremity);
	}

	public ArrayList<DiagramConnector> getIncommingConnectors() {
		// Builds a new list on each call. A connector with both ends on this element appears here
		// and also in the outgoing list.
		ArrayList<DiagramConnector> result = new ArrayList<DiagramConnector>();
		for (ConnectorExtremity extremity : connectorExtremities) {
			if (extremity instanceof ConnectorBeginPoint) {
				result.add(extremity.getConnector());
			}
		}
		return result;
	}

	public ArrayList<DiagramConnector> getOutgoingConnectors() {
		ArrayList<DiagramConnector> result = new ArrayList<DiagramConnector>();
		for (ConnectorExtremity extremity : connectorExtremities) {
			if (extremity instanceof ConnectorEndPoint) {
				result.add(extremity.getConnector());
			}
		}
		return result;
	}

	/**
	 * Called when the element is removed. Removes the shown magnets, then every connector attached
	 * in either direction. New magnets are made if the element is loaded again.
	 */
	public void remove() {
		// Magnets go first, and the list is cleared so a later load can rebuild it.
		for (Magnet m : actualMagnets) {

			m.remove();
		}
		actualMagnets.clear();

		// Both lists are fresh copies, so DiagramConnector.remove calling removeConnectorExtremity
		// inside the loop does not change what is iterated.
		for (DiagramConnector c : getIncommingConnectors()) {
			c.remove();
		}

		for (DiagramConnector c : getOutgoingConnectors()) {
			c.remove();
		}

	}

	public ArrayList<Magnet> getActualMagnets() {
		// Returns the live list, not a copy.
		return actualMagnets;
	}

	@Override
	public void onHide(HideEvent event) {
		// Hides the extremities of every attached connector together with the element. Their lines
		// are left as they are.
		for (ConnectorExtremity connection : connectorExtremities) {
			connection.hide();
		}
	}

	@Override
	public void onShow(ShowEvent event) {
		for (ConnectorExtremity connection : connectorExtremities) {
			connection.show();
		}
	}

}
