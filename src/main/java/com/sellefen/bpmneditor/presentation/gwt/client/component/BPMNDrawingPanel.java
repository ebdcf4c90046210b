/*
 * Lets the user draw BPMN diagrams on a diagram panel and records an undo/redo log entry for each
 * move, resize, connection, lane or flow-node transfer, property change and removal position. The
 * default listeners registered in the constructor watch elements as they are added and attach
 * drag, resize, pool, lane and connector listeners that build these entries. Anonymous maps
 * (startPools, startLanes) are filled when a lane or flow node leaves its container and read when
 * it arrives in another, so a move is logged only after an out event. The removedFrom map links
 * removeElementViewFromPanel to addElementViewToPanel so an undone removal puts a node back in its
 * lane or a lane back in its pool. The drawing zone is created in bindListeners, sized in
 * setDrawingPanelTab, and then kept in step with the west and south panels of the layout.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.component;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.activity.TaskElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.data.AbstractDataElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.ConnectorFlowNodeElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.FlowNodeElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.swimlane.LaneElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.swimlane.LaneListener;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.swimlane.PoolElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.swimlane.PoolListenerAdapter;
import com.sellefen.bpmneditor.business.domain.bpmn1.syntaxloader.CPatSyntaxModel;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.syntax.BPMNSyntax;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.syntax.BPMN2Syntax;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.activity.TaskElementType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.swimlane.LaneElementType;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.swimlane.PoolElementType;
import com.sellefen.bpmneditor.presentation.gwt.client.component.bpmnLogEntries.AddElementToElementLogEntry;
import com.sellefen.gwt.raphael.client.diagram.DiagramPanel;
import com.sellefen.gwt.raphael.client.diagram.connector.Connectable;
import com.sellefen.gwt.raphael.client.diagram.connector.DiagramConnector;
import com.sellefen.gwt.raphael.client.diagram.element.DiagramElement;
import com.sellefen.gwt.raphael.client.diagram.event.DiagramConnectorListenerAdapter;
import com.sellefen.gwt.raphael.client.diagram.event.DiagramElementDragListenerAdapter;
import com.sellefen.gwt.raphael.client.diagram.event.DiagramElementResizableListenerAdapter;
import com.sellefen.gwt.raphael.client.diagram.event.DiagramPanelListenerAdapter;
import com.sellefen.gwt.raphael.client.diagram.semantic.DiagramEntity;
import com.sellefen.gwt.raphael.client.diagram.semantic.Selectable;
import com.sellefen.webdesigner.business.domain.syntaxloader.SyntaxModel;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DDPaletteElement;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementType;
import com.sellefen.webdesigner.presentation.gwt.client.event.DiagramElementTypeInstantiationHandler;
import com.sellefen.webdesigner.presentation.gwt.client.event.DrawingPanelListener;
import com.sellefen.webdesigner.presentation.gwt.client.event.DrawingPanelListenerAdapter;
import com.sellefen.webdesigner.presentation.gwt.client.event.LogListenerAdapter;
import com.sellefen.webdesigner.presentation.gwt.client.layout.DefaultLayout;
import com.sellefen.webdesigner.presentation.gwt.client.layout.DrawingPanel;
import com.sellefen.webdesigner.presentation.gwt.client.layout.DrawingPanelTab;
import com.sellefen.webdesigner.presentation.gwt.client.layout.PaletteDDHelper;
import com.sellefen.webdesigner.presentation.gwt.client.layout.PasteHandler;
import com.sellefen.webdesigner.presentation.gwt.client.log.AbstractLogEntry;
import com.sellefen.webdesigner.presentation.gwt.client.log.PropertyChangedLogEntry;
import com.sellefen.webdesigner.presentation.gwt.client.log.RemoveElementLogEntry;
import com.sellefen.webdesigner.presentation.gwt.client.log.UpdateElementLogEntry;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.PropertyChangedHandler;
import com.google.gwt.event.dom.client.MouseOutEvent;
import com.google.gwt.event.dom.client.MouseOutHandler;
import com.google.gwt.event.dom.client.MouseOverEvent;
import com.google.gwt.event.dom.client.MouseOverHandler;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.Widget;
import com.gwtext.client.core.Function;
import com.gwtext.client.widgets.BoxComponent;
import com.gwtext.client.widgets.MessageBox;
import com.gwtext.client.widgets.Panel;
import com.gwtext.client.widgets.event.PanelListenerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BPMNDrawingPanel extends DrawingPanel {
	/** The dashboard where the user creates elements. */
	private DiagramPanel drawingZone;
	/**
	 * Set in setDrawingPanelTab and again in addResizeListeners; updateCentralBoundaries reads it,
	 * so boundaries cannot be computed before a tab has been set.
	 */
	private DefaultLayout defaultLayout;
	/** The lane or pool each removed flow node or lane was taken from, for undoing the removal. */
	private Map<Widget, DiagramElement> removedFrom = new HashMap<Widget, DiagramElement>();

	public BPMNDrawingPanel(SyntaxModel syntaxModel) {
		// A CPat is drawn with the BPMN 1 types, which its loaders and its export read.
		super(syntaxModel instanceof CPatSyntaxModel ? new BPMNSyntax() : new BPMN2Syntax(), syntaxModel, new BPMNDDPaletteHandler());
		// Registers the paste handler, the log listener and the drawing-panel listener once for
		// this panel; the listeners they attach later depend on them being in place.
		addDefaultListener();
	}

	/**
	 * Here we listen different event, to know which instance is copied and with
	 * which cloned instance.
	 */
	private void addDefaultListener() {
		// Add default listener which moves the cloned element as we specified
		// from some position
		this.addPasteHandler(new PasteHandler() {
			@Override
			public void onPaste(DiagramElementInstance copiedInstance,
					DiagramElementInstance clonedInstance) {
				if (clonedInstance.getViewInstance() instanceof DiagramElement) {
					DiagramElement el = (DiagramElement) copiedInstance
							.getViewInstance();
					DiagramElement elc = (DiagramElement) clonedInstance
							.getViewInstance();
					// Offsets the copy 50 px right and down from the original, e.g. an original at
					// (120, 80) gives a copy at (170, 130); refresh redraws it at the new place.
					elc.setX(el.getX() + 50);
					elc.setY(el.getY() + 50);
					elc.refresh();
					// A copied flow node goes in the lane of the original.
					if (el instanceof FlowNodeElement && ((FlowNodeElement) el).getParentLane() != null) {
						LaneElement lane = ((FlowNodeElement) el).getParentLane();
						// addFlowNode takes coordinates relative to the lane, so the lane origin
						// is subtracted: a copy at (170, 130) in a lane at (100, 50) is placed at
						// (70, 80) inside it.
						lane.addFlowNode((FlowNodeElement) elc, elc.getX() - lane.getX(), elc.getY() - lane.getY());
					}
				}

			}
		});

		// Add default listener which stores the position of a removed element
		// in its log entry
		getLog().addListener(new LogListenerAdapter() {

			@Override
			public void onEntryAdded(AbstractLogEntry addedLogEntry) {
				// Only removals are handled; the position is read as the entry is added, so the
				// entry keeps where the element stood before it left the panel.
				if (addedLogEntry instanceof RemoveElementLogEntry) {
					DiagramElementInstance ei = addedLogEntry
							.getElementInstance();
					if (ei.getViewInstance() instanceof DiagramElement) {
						DiagramElement el = (DiagramElement) ei
								.getViewInstance();
						RemoveElementLogEntry rl = (RemoveElementLogEntry) addedLogEntry;
						rl.setX(el.getX());
						rl.setY(el.getY());
					}
				}
			}
		});

		// Add default DrawingPanelListener
		addListener(new DrawingPanelListenerAdapter() {
			// Represents the 'start' pool before moving Lane
			// The key is a Lane which is drag from a start pool
			private Map<DiagramElementInstance, DiagramElementInstance> startPools = new HashMap<DiagramElementInstance, DiagramElementInstance>();
			// Represents the 'start' lane before moving FlowNode
			// The key is a FlowNode which is drag from a start Lane.
			private Map<DiagramElementInstance, DiagramElementInstance> startLanes = new HashMap<DiagramElementInstance, DiagramElementInstance>();

			@Override
			public void onDiagramElementAdded(
					final DiagramElementInstance elementInstance, int x, int y) {
				// Every added element view gets drag undo and, when it can be resized, resize
				// undo; pools also get palette hover tracking and a listener that logs lanes
				// moving between pools.
				if (elementInstance.getViewInstance() instanceof DiagramElement) {
					DiagramElement el = (DiagramElement) elementInstance
							.getViewInstance();
					el.addDragListener(new DragListener());
					if (el.canBeResized()) {
						el.addResizableListener(new ResizeListener(
								elementInstance));
					}

					if (elementInstance.getViewInstance() instanceof PoolElement) {
						final PoolElement pool = (PoolElement) elementInstance
								.getViewInstance();
						addPaletteListenersOnPool(pool);
						pool.addListener(new PoolListenerAdapter() {
							public void onReceiveLane(
									final LaneElement receivedlane) {
								// We receive an element on a Pool.'receivedlane'
								// represents the element which is added on 'pool'
								final DiagramElementInstance laneEi = getElementInstanceById(receivedlane
										.getId());
								// A lane found in startPools was first reported by onRemoveLane on
								// some pool, so its arrival here is a move and an undoable entry
								// is logged; a lane with no entry is treated as new to this pool.
								if (startPools.get(laneEi) != null) {
									// 'laneEi' was in a start pool
									// set the undo/redo functions to move
									// 'laneEi' from a pool to another
									// 'departurePoolInstance' is the pool where
									// 'laneEi' comes from.
									// 'laneEi' is the element which is added.
									final DiagramElementInstance arrivalPoolInstance = elementInstance;
									final DiagramElementInstance departurePoolInstance = startPools
											.get(laneEi);
									// Undo and redo fetch the view of each instance when run,
									// rather than holding the views captured now.
									Function undo = new Function() {
										public void execute() {
											PoolElement departurePool = (PoolElement) departurePoolInstance
													.getViewInstance();
											PoolElement arrivalPool = (PoolElement) arrivalPoolInstance
													.getViewInstance();
											LaneElement lane = (LaneElement) laneEi
													.getViewInstance();
											arrivalPool.removeLane(lane);
											departurePool.addLane(lane);
										}
									};
									Function redo = new Function() {
										public void execute() {
											PoolElement departurePool = (PoolElement) departurePoolInstance
													.getViewInstance();
											PoolElement arrivalPool = (PoolElement) arrivalPoolInstance
													.getViewInstance();
											LaneElement lane = (LaneElement) laneEi
													.getViewInstance();
											departurePool.removeLane(lane);
											arrivalPool.addLane(lane);
										}
									};
									// The entry is tied to the lane instance; undo takes the lane
									// out of this pool and back into the departure pool, redo does
									// the reverse.
									getLog().addEntry(
											new UpdateElementLogEntry(laneEi,
													undo, redo));
								} else {
									// Listen to the flow nodes moved into
									// the received lane
									receivedlane
											.addListener(new LaneListener() {

												@Override
												public void onReceiveFlowNode(
														final FlowNodeElement receivedNode,
														final int x,
														final int y) {
													// 'receivedNode' represents
													// the FlowNode which is
													// added on 'receivedlane'
													final DiagramElementInstance flowNodeEi = getElementInstanceById(receivedNode
															.getId());
													// A non-null departure lane means onFlowNodeOut
													// recorded the node leaving a lane before this
													// arrival, so the move is logged; both undo and redo
													// pass the x and y received with this event to
													// addFlowNode.
													if (startLanes
															.get(flowNodeEi) != null) {
														// 'flowNodeEi' was in a
														// start lane
														// set the undo/redo
														// functions to move
														// 'flowNodeEi' from a lane
														// to another
														// 'departureLaneInstance' is
														// the lane where
														// 'flowNodeEi' comes from.
														// 'flowNodeEi' is the
														// element which is
														// added.
														final DiagramElementInstance departureLaneInstance = startLanes
																.get(flowNodeEi);
														final DiagramElementInstance arrivalLaneInstance = laneEi;
														Function undo = new Function() {
															public void execute() {
																LaneElement departureLane = (LaneElement) departureLaneInstance
																		.getViewInstance();
																LaneElement arrivalLane = (LaneElement) arrivalLaneInstance
																		.getViewInstance();
																FlowNodeElement node = (FlowNodeElement) flowNodeEi
																		.getViewInstance();
																arrivalLane
																		.removeFlowNode(node);
																departureLane
																		.addFlowNode(
																				node,
																				x,
																				y);
															}
														};
														Function redo = new Function() {
															public void execute() {
																LaneElement departureLane = (LaneElement) departureLaneInstance
																		.getViewInstance();
																LaneElement arrivalLane = (LaneElement) arrivalLaneInstance
																		.getViewInstance();
																FlowNodeElement node = (FlowNodeElement) flowNodeEi
																		.getViewInstance();
																departureLane
																		.removeFlowNode(node);
																arrivalLane
																		.addFlowNode(
																				node,
																				x,
																				y);
															}
														};
														getLog().addEntry(
																new UpdateElementLogEntry(
																		flowNodeEi,
																		undo,
																		redo));
													} else if (!startLanes
															.keySet().contains(
																	flowNodeEi)
															&& flowNodeEi != null) {
														// We are here if we
														// just place a flow
														// node in a lane and
														// not drag it from
														// another lane.
														startLanes.put(
																flowNodeEi, null);
													}

												}

												// Leaving a lane stores that lane as the departure
												// lane of the node; the next onReceiveFlowNode for
												// that node, in any tracked lane, reads it.
												public void onFlowNodeOut(
														FlowNodeElement outFlowNode,
														int x, int y) {
													DiagramElementInstance flowNodeEi = getElementInstanceById(outFlowNode
															.getId());
													// We save the lane where
													// the flow node comes
													// from.
													// it can be the same lane
													// if we just move the flow
													// node inside
													startLanes.put(flowNodeEi,
															laneEi);

												}
											});
								}
							}

							public void onRemoveLane(final LaneElement removedlane) {
								// We save the pool where the lane
								// comes from.
								// it can be the same pool if we just move the
								// lane inside it
								DiagramElementInstance laneEi = getElementInstanceById(removedlane
										.getId());
								// The value is this pool's own instance, so the arrival pool's
								// onReceiveLane can tell where the lane came from, which may be
								// this same pool.
								startPools.put(laneEi, elementInstance);
							}
						});
					}
				} else if (elementInstance.getViewInstance() instanceof DiagramConnector) {
					final DiagramConnector connector = (DiagramConnector) elementInstance
							.getViewInstance();
					// The end points are captured when the connector is added, so undoing a later
					// connection returns them to where the connector was first drawn.
					final int beginX = connector.getBeginPoint().getX();
					final int beginY = connector.getBeginPoint().getY();
					final int endX = connector.getEndPoint().getX();
					final int endY = connector.getEndPoint().getY();

					// Each connection made by the user becomes one undoable entry holding the
					// source and target of that event.
					connector.addListener(new DiagramConnectorListenerAdapter() {
						public void onConnected(final Connectable source,
								final Connectable target) {
							// Set the undo function. Disconnects the node.
							Function undo = new Function() {

								@Override
								public void execute() {
									// Source and target are cleared before the end points are
									// reset, so the connector is detached and refresh redraws it
									// free at its saved coordinates.
									connector.setSource(null);
									connector.setTarget(null);
									connector.getBeginPoint().setX(beginX);
									connector.getBeginPoint().setY(beginY);
									connector.getEndPoint().setX(endX);
									connector.getEndPoint().setY(endY);
									connector.refresh();
								}
							};
							// Set the redo function. Connects the node.
							Function redo = new Function() {

								@Override
								public void execute() {
									// Redo reconnects to the same source and target captured by
									// this event.
									connector.connect(source, target);
								}
							};
							getLog().addEntry(
									new UpdateElementLogEntry(elementInstance,
											undo, redo));
						}
					});
				}
			}
		});
	}

	/**
	 * Add a resize function which updates the drawing panel's size when the
	 * south panel is resized, collapsed or expanded.
	 * 
	 */
	private void addResizeListeners() {
		defaultLayout = (DefaultLayout) getDrawingPanelTab()
				.getDiagramLayout();
		// A resize, collapse or expand of the south panel recomputes the drawing zone size through
		// updateCentralBoundaries.
		defaultLayout.getSouthPanel().addListener(
				new PanelListenerAdapter() {
					public void onResize(BoxComponent component,
							int adjWidth, int adjHeight, int rawWidth,
							int rawHeight) {
						updateCentralBoundaries();
					}

					public void onCollapse(Panel panel) {
						updateCentralBoundaries();
					}

					public void onExpand(Panel panel) {
						updateCentralBoundaries();
					}
				});
	}

	@Override
	public void setDrawingPanelTab(DrawingPanelTab drawingPanelTab) {
		super.setDrawingPanelTab(drawingPanelTab);
		int myInnerW = drawingPanelTab.getInnerWidth();
		int myInnerH = drawingPanelTab.getInnerHeight();

		// drawingZone must already exist here, which bindListeners provides; it is sized to the
		// tab's inner area.
		drawingZone.setPixelSize(myInnerW, myInnerH);
		defaultLayout = (DefaultLayout) drawingPanelTab.getDiagramLayout();
		// Boundaries are computed once now and afterwards by the south panel listeners added in
		// addResizeListeners.
		updateCentralBoundaries();
		drawingPanelTab.doLayout();
		addResizeListeners();
		doLayout();
	}

	@Override
	public DiagramElementInstance getElementInstanceById(String id) {
		// Linear scan over all registered instances comparing view ids; returns the first match,
		// or null when no view has the id. Each view instance must be a DiagramEntity for the cast
		// to succeed.
		for (DiagramElementInstance instance : getElementIntances().values()) {
			DiagramEntity el = (DiagramEntity) instance.getViewInstance();
			if (el.getId().equals(id)) {
				return instance;
			}
		}
		return null;
	}

	public DiagramPanel getDrawingZone() {
		return drawingZone;
	}

	@Override
	protected void addElementInstance(Widget element,
			DiagramElementInstance elementInstance) {
		// Every branch hands the widget to the superclass unchanged; the casts only narrow its
		// static type.
		if (element instanceof DiagramElement) {
			DiagramElement el = (DiagramElement) element;
			super.addElementInstance(el, elementInstance);
		} else if (element instanceof DiagramConnector) {
			DiagramConnector connector = (DiagramConnector) element;
			super.addElementInstance(connector, elementInstance);
		} else {
			super.addElementInstance(element, elementInstance);
		}
	}

	protected void bindListeners() {
		// The drawing zone starts at the browser window's client size; setDrawingPanelTab later
		// sets it to the tab's inner size.
		this.drawingZone = new DiagramPanel(Window.getClientWidth(), Window
				.getClientHeight());
		this.add(this.drawingZone);

		drawingZone.addPanelListener(new DiagramPanelListenerAdapter() {

			@Override
			public void onDiagramElementsSelected(List<Selectable> elements) {
				ArrayList<DiagramElementInstance> selectedElements = new ArrayList<DiagramElementInstance>();
				for (Selectable selectable : elements) {
					// Selectables that are not widgets are skipped; each selected widget must be a
					// key of the instance map, which the assert checks when assertions are
					// enabled.
					if (selectable instanceof Widget) {
						Widget element = (Widget) selectable;
						DiagramElementInstance elementInstance = getElementIntances()
								.get(element);
						assert elementInstance != null;
						selectedElements.add(elementInstance);
					}
				}
				// Listeners hear only non-empty selections; an empty selection sends nothing.
				if (selectedElements.size() > 0) {
					for (DrawingPanelListener listener : listeners) {
						listener.onDiagramElementsSelected(selectedElements);
					}
				}
			}

			@Override
			public void onSelectStop() {
				// The end of a selection gesture is forwarded to listeners as a click.
				for (DrawingPanelListener listener : listeners) {
					listener.onClick();
				}
			}

			@Override
			public void onLoad() {
				for (DrawingPanelListener listener : listeners) {
					listener.onLoad();
				}
			}
		});
	}

	public DiagramElementInstance addLaneElement(LaneElement lane,
			String parentPoolId) {
		// The pool id must match a registered instance; otherwise the assert fails when assertions
		// are on, or the next line throws a NullPointerException.
		DiagramElementInstance poolInstance = getElementInstanceById(parentPoolId);
		assert poolInstance != null;

		PoolElement pool = (PoolElement) poolInstance.getViewInstance();
		assert pool != null;

		// The lane is placed in the pool before it is registered, then handlers for a fresh
		// LaneElementType run on the new instance before the addition is logged.
		pool.addLane(lane);
		LaneElementType let = new LaneElementType();
		DiagramElementInstance laneEI = new DiagramElementInstance(lane, this,
				let);
		addElementInstance(lane, laneEI);

		addPaletteListenersOnLane(lane);

		for (DiagramElementTypeInstantiationHandler handler : let
				.getInstantiationHandlers()) {
			handler.onInstantiation(laneEI);
		}

		// FIXME - improve this by finding the real position.
		getLog().addEntry(
				new AddElementToElementLogEntry(laneEI, poolInstance, 0, 0));

		// From here on property changes and resizes of the lane become log entries.
		addPropertyChangeLogger(laneEI);
		lane.addResizableListener(new ResizeListener(laneEI));
		return laneEI;
	}

	public DiagramElementInstance addFlowNodeElement(
			FlowNodeElement flowNode, DiagramElementType flowNodeType,
			String parentLaneId, int x, int y) {
		// The lane id must match a registered instance, as the asserts check when enabled.
		DiagramElementInstance laneInstance = getElementInstanceById(parentLaneId);
		assert laneInstance != null;

		LaneElement lane = (LaneElement) laneInstance.getViewInstance();
		assert lane != null;
		DiagramElementInstance flowEi = new DiagramElementInstance(flowNode,
				this, flowNodeType);
		// x and y are relative to the lane; the same values go into the log entry below.
		lane.addFlowNode(flowNode, x, y);

		addElementInstance(flowNode, flowEi);

		if (flowEi.getViewInstance() instanceof TaskElement) {
			// Others palette listeners are just DnD listeners which are
			// added on palette element when they are added in drawingPanel
			addPaletteListenersOnTask((TaskElement) flowEi.getViewInstance());
		}

		for (DiagramElementTypeInstantiationHandler handler : flowNodeType
				.getInstantiationHandlers()) {
			handler.onInstantiation(flowEi);
		}

		getLog().addEntry(
				new AddElementToElementLogEntry(flowEi, laneInstance, x, y));

		addPropertyChangeLogger(flowEi);

		// Unlike lanes, flow nodes also get a drag listener, so their moves are undoable too.
		flowNode.addResizableListener(new ResizeListener(flowEi));
		flowNode.addDragListener(new DragListener());
		return flowEi;
	}

	protected void addPaletteListenersToInstance(DiagramElementInstance elementInstance) {
		Widget el = null;
		// A view that is not a DiagramElement leaves el null, so no branch matches and nothing is
		// attached; only pools, lanes and tasks get hover tracking.
		if (elementInstance.getViewInstance() instanceof DiagramElement) {
			el = (DiagramElement) elementInstance.getViewInstance();
		}
		if (el instanceof PoolElement) {
			PoolElement pool = (PoolElement) el;
			addPaletteListenersOnPool(pool);
		} else if (el instanceof LaneElement) {
			LaneElement lane = (LaneElement) el;
			addPaletteListenersOnLane(lane);
		} else if (el instanceof TaskElement) {
			addPaletteListenersOnTask((TaskElement) el);
		}
	}

	/**
	 * Adds the given element view in the drawing zone at the (x,y) position.
	 */
	protected void addElementViewToPanel(Widget elementInstanceView, int x, int y) {
		if (elementInstanceView instanceof PoolElement) {
			PoolElement pool = (PoolElement) elementInstanceView;
			// Each lane of a pool is registered as an instance with a fresh LaneElementType before
			// the pool is placed, so id lookups find the lanes.
			for (LaneElement lane : pool.getLanes()) {
				DiagramElementInstance laneEI = new DiagramElementInstance(
						lane, this, new LaneElementType());
				addPaletteListenersOnLane(lane);
				addElementInstance(lane, laneEI);
			}
			drawingZone.add(pool, x, y);
		} else if (elementInstanceView instanceof ConnectorFlowNodeElement) {
			ConnectorFlowNodeElement connector = (ConnectorFlowNodeElement) elementInstanceView;
			drawingZone.add(connector, x, y);
		} else if (elementInstanceView instanceof AbstractDataElement) {
			AbstractDataElement e=(AbstractDataElement) elementInstanceView;
			drawingZone.add(e,x,y);
		} else if (removedFrom.get(elementInstanceView) instanceof LaneElement) {
			// A flow node whose removal is undone goes back into its lane; x, y is its place on
			// the drawing zone.
			LaneElement lane = (LaneElement) removedFrom.remove(elementInstanceView);
			// For example, a node restored at (300, 200) in a lane at (100, 150) is placed at
			// (200, 50) inside the lane.
			lane.addFlowNode((FlowNodeElement) elementInstanceView, x - lane.getX(), y - lane.getY());
		} else if (removedFrom.get(elementInstanceView) instanceof PoolElement) {
			((PoolElement) removedFrom.remove(elementInstanceView)).addLane((LaneElement) elementInstanceView);
		} else {
			// Reached for flow nodes not in removedFrom and for any other type; the view is not
			// placed.
			MessageBox.alert("Unknow element type.Cannot be added to drawing panel");
		}
	}

	protected void addElementViewToPanel(Widget elementInstanceView) {
		if (removedFrom.containsKey(elementInstanceView)) {
			// A pasted flow node whose paste is undone and redone goes back into its lane, where it
			// stands.
			DiagramElement el = (DiagramElement) elementInstanceView;
			// The positioned overload takes the removedFrom branch and puts the node back in its
			// lane at its current absolute place.
			addElementViewToPanel(el, el.getX(), el.getY());
		} else if (elementInstanceView instanceof DiagramElement) {
			DiagramElement el = (DiagramElement) elementInstanceView;
			// Other elements and connectors are added without a position; any other widget type is
			// ignored.
			this.drawingZone.add(el);
		} else if (elementInstanceView instanceof DiagramConnector) {
			DiagramConnector el = (DiagramConnector) elementInstanceView;
			this.drawingZone.add(el);
		}
	}

	/**
	 * Add the MouseOverHandler and MouseOutHandler
	 * 
	 * @param pool
	 */
	private void addPaletteListenersOnPool(PoolElement pool) {
		// Separate listeners serve out and over events, each with its own PoolElementType; both
		// write the same static PaletteDDHelper fields.
		pool.addMouseOutHandler(new InOutListener(new PoolElementType(), pool));
		pool.addMouseOverHandler(new InOutListener(new PoolElementType(), pool));
	}

	/**
	 * Add the MouseOverHandler and MouseOutHandler
	 * 
	 * @param lane
	 */
	private void addPaletteListenersOnLane(LaneElement lane) {
		lane.addMouseOutHandler(new InOutListener(new LaneElementType(), lane));
		lane.addMouseOverHandler(new InOutListener(new LaneElementType(),
				lane));
	}

	/**
	 * Add the MouseOverHandler and MouseOutHandler
	 * 
	 * @param task
	 */
	private void addPaletteListenersOnTask(TaskElement task) {
		task.addMouseOutHandler(new InOutListener(new TaskElementType(), task));
		task
				.addMouseOverHandler(new InOutListener(new TaskElementType(),
						task));
	}

	/**
	 * Computes the size of the central drawing zone from the window size and
	 * the west and south panels of the layout.
	 */
	private void updateCentralBoundaries() {
		// Get some infos about west panel
		int westSize = defaultLayout.getWestPanel().getOffsetWidth() + 14;
		// When the west panel is open its width plus 14 is taken from the window width, when
		// collapsed a fixed 34: a 1280 px window with a 250 px west panel gives 1280 - 264 = 1016.
		int width = 0;
		if (!defaultLayout.getWestPanel().isCollapsed()) {
			width = Window.getClientWidth() - westSize;
		} else {
			width = Window.getClientWidth() - 34;
		}

		// Get some infos about south panel
		int southHeight = defaultLayout.getSouthPanel().getOffsetHeight();
		int height = 0;
		// The height depends on the south panel's collapsed state. When the south panel is open,
		// its height and 7 are subtracted; when it is collapsed, a fixed 34 is subtracted.
		if (!defaultLayout.getSouthPanel().isCollapsed()) {
			// For example a 900 px window, this panel's top at 60 and a 200 px south panel give
			// 900 - 60 - 200 - 7 = 633.
			height = Window.getClientHeight() - getAbsoluteTop() - southHeight
					- 7;
		} else {
			height = Window.getClientHeight() - getAbsoluteTop() - 34;
		}
		updateDrawingZoneSize(width, height);
	}

	public void updateDrawingZoneSize(int width, int height) {
		// The tab is laid out first; then this panel, not drawingZone, is given the computed size.
		getDrawingPanelTab().doLayout();
		setPixelSize(width, height);
	}

	protected void removeElementViewFromPanel(DiagramElementInstance ei) {
		if (ei.getViewInstance() instanceof DiagramElement) {
			DiagramElement el = (DiagramElement) ei.getViewInstance();
			el.remove();

			// A flow node leaving a lane and a lane leaving a pool are remembered in removedFrom,
			// which addElementViewToPanel reads to put them back when the removal is undone.
			if (el instanceof FlowNodeElement) {
				FlowNodeElement fne = (FlowNodeElement) el;
				LaneElement le = fne.getParentLane();
				// A flow node with no parent lane is only removed from the panel and is not
				// remembered.
				if (le != null) {
					le.removeFlowNode(fne);
					removedFrom.put(fne, le);
				}
			} else if (el instanceof LaneElement) {
				LaneElement le = (LaneElement) el;
				PoolElement pe = le.getParentPool();
				// A removed lane is expected to belong to a pool; getParentPool must not return
				// null here.
				pe.removeLane(le);
				removedFrom.put(le, pe);
			}
		} else if (ei.getViewInstance() instanceof DiagramConnector) {
			DiagramConnector connector = (DiagramConnector) ei
					.getViewInstance();
			// Connectors are removed without recording any container.
			connector.remove();
		}
	}

	@Override
	public void refresh() {
		// Redraws every registered element and connector; views of other types are skipped.
		for (DiagramElementInstance ei : getElementIntances().values()) {
			if (ei.getViewInstance() instanceof DiagramElement) {
				DiagramElement el = (DiagramElement) ei.getViewInstance();
				el.refresh();
			} else if (ei.getViewInstance() instanceof DiagramConnector) {
				DiagramConnector c = (DiagramConnector) ei.getViewInstance();
				c.refresh();
			}
		}
	}

	/**
	 * Places the node inside the task at x, y and runs the type's instantiation handlers; unlike
	 * addFlowNodeElement it logs no entry and adds no property, resize or drag listeners.
	 */
	public DiagramElementInstance addFlowNodeElementToTask(FlowNodeElement flowElement,
			DiagramElementType type, TaskElement task, int x, int y) {
		DiagramElementInstance flowEi = new DiagramElementInstance(flowElement,
				this, type);
		task.addFlowNodeElement(flowElement, x, y);
		addElementInstance(flowElement, flowEi);
		for (DiagramElementTypeInstantiationHandler handler : type
				.getInstantiationHandlers()) {
			handler.onInstantiation(flowEi);
		}
		return flowEi;

	}

	private void addPropertyChangeLogger(final DiagramElementInstance elementInstance) {
		// Every change of any model property becomes a log entry holding the property with its old
		// and new values.
		elementInstance.getElementModel().addPropertyChangedHandler(
				new PropertyChangedHandler() {

					public void onChange(DiagramProperty p, Object oldValue,
							Object newValue) {
						PropertyChangedLogEntry log = new PropertyChangedLogEntry(
								elementInstance, p, oldValue, newValue);
						getLog().addEntry(log);
					}
				});
	}

	/**
	 * Listener which records the palette element type and the widget currently
	 * under the mouse, for the palette drag and drop.
	 */
	private class InOutListener implements MouseOverHandler, MouseOutHandler {
		private DDPaletteElement type;
		private Widget widget;

		public InOutListener(DDPaletteElement type, Widget widget) {
			this.type = type;
			this.widget = widget;
		}

		@Override
		public void onMouseOver(MouseOverEvent event) {
			// Stopping propagation keeps an enclosing pool or lane from overwriting the fields, so
			// the innermost hovered element is the one recorded.
			event.stopPropagation();
			PaletteDDHelper.currentMouseOverElementType = type;
			PaletteDDHelper.currentMouseOverWidget = widget;
		}

		@Override
		public void onMouseOut(MouseOutEvent event) {
			event.stopPropagation();
			// Leaving an element clears both fields, so a drop made with nothing hovered sees
			// null.
			PaletteDDHelper.currentMouseOverElementType = null;
			PaletteDDHelper.currentMouseOverWidget = null;
		}
	}

	private class DragListener extends DiagramElementDragListenerAdapter {
		/**
		 * Start position recorded in onStart; onStop compares it with the position at the end of
		 * the drag.
		 */
		private int lastX;
		private int lastY;
		private DiagramElementInstance ei;

		@Override
		public void onStart(DiagramElement diagramElement) {
			this.lastX = diagramElement.getX();
			this.lastY = diagramElement.getY();
		}

		@Override
		public void onStop(DiagramElement diagramElement) {
			// The instance is looked up by id when the drag stops; the start and end points are
			// boxed into final values so each entry keeps its own: a drag from (40, 60) to (140,
			// 90) undoes to (40, 60) and redoes to (140, 90).
			ei = getElementInstanceById(diagramElement.getId());
			final Integer lX = new Integer(lastX);
			final Integer lY = new Integer(lastY);
			final Integer aX = new Integer(diagramElement.getX());
			final Integer aY = new Integer(diagramElement.getY());
			Function undoFunction = new Function() {
				@Override
				public void execute() {
					DiagramElement de = (DiagramElement) ei.getViewInstance();
					de.setX(lX);
					de.setY(lY);
					de.refresh();
				}
			};

			Function redoFunction = new Function() {
				@Override
				public void execute() {
					DiagramElement de = (DiagramElement) ei.getViewInstance();
					de.setX(aX);
					de.setY(aY);
					de.refresh();
				}
			};

			UpdateElementLogEntry entry = new UpdateElementLogEntry(ei,
					undoFunction, redoFunction);
			getLog().addEntry(entry);
		}
	}

	private class ResizeListener extends DiagramElementResizableListenerAdapter {
		/**
		 * Size before the resize, recorded in onStart and read in onStop.
		 */
		int old_width;
		int old_height;
		DiagramElementInstance ei;

		public ResizeListener(DiagramElementInstance ei) {
			this.ei = ei;
		}

		@Override
		public void onStart() {
			DiagramElement el = (DiagramElement) ei.getViewInstance();
			// onStart records the size before resizing; onStop pairs it with the size after, e.g.
			// a resize from 120x60 to 200x80 undoes to 120x60 and redoes to 200x80.
			old_width = el.getWidth();
			old_height = el.getHeight();
		}

		@Override
		public void onStop() {
			final DiagramElement el = (DiagramElement) ei.getViewInstance();

			final Integer old_W = new Integer(old_width);
			final Integer old_H = new Integer(old_height);
			final Integer new_W = new Integer(el.getWidth());
			final Integer new_H = new Integer(el.getHeight());

			Function undo = new Function() {
				@Override
				public void execute() {
					DiagramElement el = (DiagramElement) ei.getViewInstance();
					el.setWidth(old_W);
					el.setHeight(old_H);
				}
			};
			Function redo = new Function() {
				@Override
				public void execute() {
					DiagramElement el = (DiagramElement) ei.getViewInstance();
					el.setWidth(new_W);
					el.setHeight(new_H);
				}
			};
			// One entry per finished resize, tied to the instance given when the listener was
			// created.
			getLog().addEntry(new UpdateElementLogEntry(ei, undo, redo));
		}
	}

}
