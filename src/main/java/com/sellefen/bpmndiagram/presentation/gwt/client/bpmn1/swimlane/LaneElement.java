package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.swimlane;

import com.google.gwt.dom.client.Style;
import com.google.gwt.dom.client.Style.Position;
import com.google.gwt.dom.client.Style.Unit;
import com.google.gwt.event.shared.HandlerRegistration;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.FlowNodeElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.NameLabel;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameEvent;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameHandler;
import com.sellefen.gwt.raphael.client.core.Rectangle;
import com.sellefen.gwt.raphael.client.diagram.connector.ConnectorExtremityType;
import com.sellefen.gwt.raphael.client.diagram.element.DiagramElement;
import com.sellefen.gwt.raphael.client.diagram.element.DiagramElementChildData;
import com.sellefen.gwt.raphael.client.diagram.element.DiagramGroupElement;
import com.sellefen.gwt.raphael.client.diagram.event.DiagramElementMouseListenerAdapter;
import com.sellefen.gwt.raphael.client.diagram.event.DiagramElementResizableListenerAdapter;
import com.sellefen.gwt.raphael.client.diagram.event.DiagramGroupElementListenerAdapter;
import com.sellefen.gwt.raphael.client.diagram.semantic.Selectable;
import com.sellefen.gwt.raphael.client.diagram.type.DiagramDefaultType;

import java.util.ArrayList;

/**
 * A lane of a pool: its name in a band on the left; it holds flow nodes at positions relative to
 * itself, and they move with it.
 */
public class LaneElement extends DiagramGroupElement implements Selectable {

	private NameLabel label;
	private PoolElement parentPool;
	private ArrayList<LaneListener> listeners = new ArrayList<LaneListener>();

	public LaneElement(String id) {
		super(new Rectangle(id, 0, 0, 570, 150, 0));
		addStyleName("bpmn-lane");
		label = new NameLabel(this, "");
		label.setVertical();
		add(label, 0, 0);
		label.setSize(PoolElement.HEADER + "px", "100%");
		addAcceptedType(FlowNodeElement.TYPE);
		// Connector ends, pools, lanes and magnets pass over a lane without effect.
		addFilteredElementType(new ConnectorExtremityType());
		addFilteredElementType(new DiagramDefaultType());
		isResizable(true);
		// The pool, not the panel, puts a lane on the drawing, so the lane selects itself.
		setDefaultMouseListener(new DiagramElementMouseListenerAdapter() {
			@Override
			public void onMouseDown() {
				getDiagramPanel().uniqueElementSelected(LaneElement.this);
			}
		});
		addListener(new DiagramGroupElementListenerAdapter() {
			@Override
			public void onDiagramElementAdded(DiagramElement element, int x, int y) {
				if (element instanceof FlowNodeElement) {
					((FlowNodeElement) element).setParentLane(LaneElement.this);
					for (LaneListener listener : listeners) {
						listener.onReceiveFlowNode((FlowNodeElement) element, x, y);
					}
				}
			}

			@Override
			public void onDiagramElementRemoved(DiagramElement element, int x, int y) {
				if (element instanceof FlowNodeElement) {
					for (LaneListener listener : listeners) {
						listener.onFlowNodeOut((FlowNodeElement) element, x, y);
					}
				}
			}
		});
	}

	@Override
	protected void onLoad() {
		FlowNodeElement.paint(getSvgElement());
		// Lanes follow each other down their pool.
		Style s = getElement().getStyle();
		s.setPosition(Position.RELATIVE);
		s.setLeft(0, Unit.PX);
		s.setTop(0, Unit.PX);
		super.onLoad();
		toBack();
		for (FlowNodeElement node : getFlowNodes()) {
			place(node);
		}
		refreshSVGPosition();
	}

	@Override
	protected void attachDefaultListeners() {
		super.attachDefaultListeners();
		addResizableListener(new DiagramElementResizableListenerAdapter() {
			@Override
			public void onStop() {
				if (parentPool != null) {
					parentPool.fitLanes(getWidth());
				}
			}
		});
	}

	/**
	 * A lane wider or narrower than the others sets the width of its pool and of the other lanes.
	 */
	@Override
	public void setWidth(int width) {
		super.setWidth(width);
		if (parentPool != null && parentPool.getWidth() != width + PoolElement.HEADER) {
			parentPool.fitLanes(width);
		}
	}

	public ArrayList<FlowNodeElement> getFlowNodes() {
		ArrayList<FlowNodeElement> nodes = new ArrayList<FlowNodeElement>();
		for (DiagramElement child : getChilds()) {
			nodes.add((FlowNodeElement) child);
		}
		return nodes;
	}

	/**
	 * Puts the node in this lane at x, y from the lane's corner.
	 */
	public void addFlowNode(FlowNodeElement node, int x, int y) {
		removeChild(node);
		getChildData().add(new DiagramElementChildData(node, x, y, false));
		node.setParentLane(this);
		if (isLoaded()) {
			place(node);
			refreshSVGPosition();
		}
	}

	// A node not yet on the drawing is put there; refreshSVGPosition then moves it into place.
	private void place(FlowNodeElement node) {
		if (!node.isAttached()) {
			getDiagramPanel().add(node);
		}
	}

	public void removeFlowNode(FlowNodeElement node) {
		removeChild(node);
		if (node.getParentLane() == this) {
			node.setParentLane(null);
		}
	}

	public PoolElement getParentPool() {
		return parentPool;
	}

	void setParentPool(PoolElement parentPool) {
		this.parentPool = parentPool;
	}

	public void addListener(LaneListener listener) {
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
