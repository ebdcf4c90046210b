package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.swimlane;

import com.google.gwt.dom.client.Style.Unit;
import com.google.gwt.event.shared.HandlerRegistration;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.NameLabel;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameEvent;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameHandler;
import com.sellefen.gwt.raphael.client.core.Rectangle;
import com.sellefen.gwt.raphael.client.diagram.element.DiagramElement;
import com.sellefen.gwt.raphael.client.diagram.element.DiagramElementChildData;
import com.sellefen.gwt.raphael.client.diagram.element.DiagramSortableElement;
import com.sellefen.gwt.raphael.client.diagram.event.DiagramElementSortableListenerAdapter;
import com.sellefen.gwt.raphael.client.diagram.semantic.Selectable;

import java.util.ArrayList;

/**
 * A pool: its name in a band on the left and its lanes stacked beside it. The pool is dragged by
 * its band; the lanes are sorted inside it or moved to another pool.
 */
public class PoolElement extends DiagramSortableElement implements Selectable {

	/** Width of the band holding the name. */
	static final int HEADER = 30;

	private NameLabel label;
	private ArrayList<PoolListenerAdapter> listeners = new ArrayList<PoolListenerAdapter>();

	public PoolElement(String id, String name, int x, int y) {
		super(new Rectangle(id, x, y, 600, 150, 0));
		addStyleName("bpmn-pool");
		// The lanes follow each other right of the band.
		getElement().getStyle().setPaddingLeft(HEADER, Unit.PX);
		getElement().getStyle().setProperty("boxSizing", "border-box");
		label = new NameLabel(this, name);
		label.setVertical();
		add(label, 0, 0);
		label.setSize(HEADER + "px", "100%");
		isDraggable(true);
	}

	@Override
	protected void onLoad() {
		// Pools and lanes lie behind everything; the lanes show through their pool.
		getSvgElement().attr("fill", "none");
		getSvgElement().attr("stroke", "#000");
		super.onLoad();
		toBack();
		connectWith(".bpmn-pool");
		sortLanesOnly("#" + getId());
	}

	// A drag starting on a lane sorts the lanes instead of moving the pool.
	private native void sortLanesOnly(String selector) /*-{
		$wnd.$(selector).draggable("option", "cancel", ".bpmn-lane").sortable("option", "items", "> .bpmn-lane");
	}-*/;

	@Override
	protected void attachDefaultListeners() {
		super.attachDefaultListeners();
		addSortableListerner(new DiagramElementSortableListenerAdapter() {
			@Override
			public void onReceive(DiagramElement sortableElement, DiagramElement receivedElement) {
				if (receivedElement instanceof LaneElement) {
					LaneElement lane = (LaneElement) receivedElement;
					lane.setParentPool(PoolElement.this);
					fitLanes(getWidth() - HEADER);
					for (PoolListenerAdapter listener : listeners) {
						listener.onReceiveLane(lane);
					}
				}
			}

			@Override
			public void onRemove(DiagramElement sortableElement, DiagramElement removedElement) {
				if (removedElement instanceof LaneElement) {
					fitLanes(getWidth() - HEADER);
					for (PoolListenerAdapter listener : listeners) {
						listener.onRemoveLane((LaneElement) removedElement);
					}
				}
			}
		});
	}

	public ArrayList<LaneElement> getLanes() {
		ArrayList<LaneElement> lanes = new ArrayList<LaneElement>();
		for (DiagramElementChildData child : getDiagramElementChildren()) {
			lanes.add((LaneElement) child.getDiagramElement());
		}
		return lanes;
	}

	public void addLane(LaneElement lane) {
		lane.setParentPool(this);
		addDiagramElement(lane);
		fitLanes(getWidth() - HEADER);
	}

	/**
	 * Takes the lane out of the pool; its flow nodes stay on the drawing.
	 */
	public void removeLane(LaneElement lane) {
		removeChild(lane);
		lane.removeFromParent();
		if (lane.getDiagramPanel() != null) {
			lane.getDiagramPanel().getRaphael().removeElement(lane.getSvgElement());
		}
		lane.setParentPool(null);
		fitLanes(getWidth() - HEADER);
	}

	/**
	 * Gives every lane that width, and makes the pool as wide as they are and as high as all of them.
	 */
	void fitLanes(int laneWidth) {
		setWidth(laneWidth + HEADER);
		int height = 0;
		for (LaneElement lane : getLanes()) {
			lane.setWidth(laneWidth);
			height += lane.getHeight();
		}
		if (height > 0) {
			setHeight(height);
		}
		if (isLoaded()) {
			refreshSVGPosition();
			// The drawing grows as for a pool dragged there.
			getDiagramPanel().onStop(this);
		}
	}

	public void addListener(PoolListenerAdapter listener) {
		listeners.add(listener);
	}

	public void setLabel(String name) {
		label.setText(name);
	}

	public HandlerRegistration addNameHandler(NameHandler handler) {
		return addHandler(handler, NameEvent.getType());
	}

	public void isSelected() {
		setBorderColor("red");
	}

	public void isDeselected() {
		restorInitialBorderAndBackGroundColor();
	}
}
