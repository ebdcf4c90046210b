package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation;

import com.google.gwt.dom.client.Style.Overflow;
import com.google.gwt.event.shared.HandlerRegistration;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameEvent;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameHandler;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.swimlane.LaneElement;
import com.sellefen.gwt.raphael.client.core.Path;
import com.sellefen.gwt.raphael.client.core.SVGElement;
import com.sellefen.gwt.raphael.client.diagram.connector.Connectable;
import com.sellefen.gwt.raphael.client.diagram.element.DiagramElement;
import com.sellefen.gwt.raphael.client.diagram.event.ShowHandler;
import com.sellefen.gwt.raphael.client.diagram.semantic.Selectable;
import com.sellefen.gwt.raphael.client.diagram.type.DiagramElementType;

/**
 * Base of the views of tasks, events and gateways: a draggable shape showing its name, held by a
 * lane at a position relative to it, that flows connect to.
 */
public abstract class FlowNodeElement extends DiagramElement implements Selectable {

	/** The type lanes accept. */
	public static final DiagramElementType TYPE = new DiagramElementType() {
		public String getElementTypeName() {
			return "FlowNode";
		}

		public String getElementTypeDescription() {
			return "BPMN flow node";
		}
	};

	// Paths of the events (36 pixels) and gateways (40 pixels), drawn by paint
	protected static final String START = circle(18, 18) + circle(18, 17);
	protected static final String END = circle(18, 18) + circle(18, 15);
	protected static final String INTERMEDIATE = START + circle(18, 16) + circle(18, 15);
	protected static final String ENVELOPE = "M9 11H27V25H9Z M10 12H26V24H10Z M10 12.5L18 18.5L26 12.5L26 14L18 20L10 14Z";
	protected static final String FILLED_ENVELOPE = "M9 11H27V25H9Z M10 12L18 18L26 12L26 13.5L18 19.5L10 13.5Z";
	protected static final String GATEWAY = "M20 0L40 20L20 40L0 20Z M20 1.5L38.5 20L20 38.5L1.5 20Z";

	protected NameLabel label;
	private LaneElement parentLane;
	private Connectable connectable;

	protected FlowNodeElement(SVGElement shape, String name) {
		super(shape, TYPE);
		label = new NameLabel(this, name);
		getElement().getStyle().setOverflow(Overflow.VISIBLE);
		isDraggable(true);
	}

	/**
	 * An event or a gateway: a path in a square of the given size, with the name below.
	 */
	protected FlowNodeElement(String id, String name, int x, int y, String path, int size) {
		this(new Path(id, path, x, y), name);
		add(label, -40, size + 2);
		label.setWidth(size + 80 + "px");
	}

	/**
	 * A circle around (c, c), as a path.
	 */
	protected static String circle(int c, int r) {
		return "M" + (c - r) + " " + c + "A" + r + " " + r + " 0 1 1 " + (c + r) + " " + c + "A" + r + " " + r
				+ " 0 1 1 " + (c - r) + " " + c + "Z ";
	}

	/**
	 * Paths are filled in black, their inner outlines making holes; other shapes are white with a
	 * black border. Called once the shape is drawn.
	 */
	public static void paint(SVGElement shape) {
		if (shape instanceof Path) {
			shape.attr("fill", "#000");
			shape.attr("stroke", "none");
			shape.getElement().setAttribute("fill-rule", "evenodd");
		} else {
			shape.attr("fill", "#fff");
			shape.attr("stroke", "#000");
		}
	}

	@Override
	protected void onLoad() {
		// A node that no syntax factory made connectable (loaders, the CPat palette) gets its own
		// Connectable, so that flows can end on it.
		getConnectable();
		paint(getSvgElement());
		super.onLoad();
	}

	/**
	 * A Connectable built on this node registers itself here; it is the one getConnectable returns.
	 */
	@Override
	public HandlerRegistration addShowHandler(ShowHandler handler) {
		if (handler instanceof Connectable) {
			connectable = (Connectable) handler;
		}
		return super.addShowHandler(handler);
	}

	public Connectable getConnectable() {
		if (connectable == null) {
			connectable = new Connectable(this);
		}
		return connectable;
	}

	public LaneElement getParentLane() {
		return parentLane;
	}

	public void setParentLane(LaneElement parentLane) {
		this.parentLane = parentLane;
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
