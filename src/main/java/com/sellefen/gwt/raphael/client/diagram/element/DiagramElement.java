/*
 * Wraps an SVG shape in an absolutely positioned HTML panel so that jQuery UI can drag, drop,
 * resize and sort the div, while the code keeps the SVG's position and size in step with it. The
 * constructor copies the SVG's size and position into the div. onLoad looks the div up as a jQuery
 * object, binds the mouse listeners, adds the default listeners and applies the enabled
 * behaviours. It then records the initial colours and size in the context and sets isLoaded.
 * Before load, setters only store values. After load, they push CSS to the div and call
 * refreshSVGPosition or refreshSVGsize, which copy the geometry onto the SVG and notify element
 * listeners.
 */
package com.sellefen.gwt.raphael.client.diagram.element;

import com.sellefen.gwt.jquery.client.core.J4GUI;
import com.sellefen.gwt.jquery.client.core.JqueryUI;
import com.sellefen.gwt.raphael.client.core.Path;
import com.sellefen.gwt.raphael.client.core.SVGElement;
import com.sellefen.gwt.raphael.client.core.Text;
import com.sellefen.gwt.raphael.client.diagram.DiagramPanel;
import com.sellefen.gwt.raphael.client.diagram.event.DiagramElementDragListener;
import com.sellefen.gwt.raphael.client.diagram.event.DiagramElementDragListenerAdapter;
import com.sellefen.gwt.raphael.client.diagram.event.DiagramElementDragListenerBinder;
import com.sellefen.gwt.raphael.client.diagram.event.DiagramElementDropListener;
import com.sellefen.gwt.raphael.client.diagram.event.DiagramElementDropListenerBinder;
import com.sellefen.gwt.raphael.client.diagram.event.DiagramElementListener;
import com.sellefen.gwt.raphael.client.diagram.event.DiagramElementMouseListener;
import com.sellefen.gwt.raphael.client.diagram.event.DiagramElementMouseListenerAdapter;
import com.sellefen.gwt.raphael.client.diagram.event.DiagramElementMouseListenerBinder;
import com.sellefen.gwt.raphael.client.diagram.event.DiagramElementResizableListener;
import com.sellefen.gwt.raphael.client.diagram.event.DiagramElementResizableListenerAdapter;
import com.sellefen.gwt.raphael.client.diagram.event.DiagramElementResizableListenerBinder;
import com.sellefen.gwt.raphael.client.diagram.event.DiagramElementSortableListener;
import com.sellefen.gwt.raphael.client.diagram.event.DiagramElementSortableListenerBinder;
import com.sellefen.gwt.raphael.client.diagram.event.HasHideHandlers;
import com.sellefen.gwt.raphael.client.diagram.event.HasShowHandlers;
import com.sellefen.gwt.raphael.client.diagram.event.HideEvent;
import com.sellefen.gwt.raphael.client.diagram.event.HideHandler;
import com.sellefen.gwt.raphael.client.diagram.event.ShowEvent;
import com.sellefen.gwt.raphael.client.diagram.event.ShowHandler;
import com.sellefen.gwt.raphael.client.diagram.type.DiagramDefaultType;
import com.sellefen.gwt.raphael.client.diagram.type.DiagramElementType;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.ContextMenuEvent;
import com.google.gwt.event.dom.client.ContextMenuHandler;
import com.google.gwt.event.dom.client.DoubleClickEvent;
import com.google.gwt.event.dom.client.DoubleClickHandler;
import com.google.gwt.event.dom.client.HasClickHandlers;
import com.google.gwt.event.dom.client.HasContextMenuHandlers;
import com.google.gwt.event.dom.client.HasDoubleClickHandlers;
import com.google.gwt.event.dom.client.HasMouseOutHandlers;
import com.google.gwt.event.dom.client.HasMouseOverHandlers;
import com.google.gwt.event.dom.client.MouseOutEvent;
import com.google.gwt.event.dom.client.MouseOutHandler;
import com.google.gwt.event.dom.client.MouseOverEvent;
import com.google.gwt.event.dom.client.MouseOverHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.Event;
import com.google.gwt.user.client.ui.AbsolutePanel;

import java.util.ArrayList;
import java.util.List;

public class DiagramElement extends AbsolutePanel implements HasHideHandlers, HasShowHandlers, HasMouseOutHandlers,
		HasMouseOverHandlers, HasContextMenuHandlers,HasDoubleClickHandlers,HasClickHandlers {

	/**
	 * The shape this panel shadows. Its id is used as the panel's id, and getId, equals and
	 * hashCode all go through it.
	 */
	private SVGElement svgElement;
	// This is the jQuery HTML element associated with the SVG one
	private J4GUI jqueryObject;
	private DiagramPanel diagramPanel;
	protected DiagramElementType diagramElementType;
	private DiagramElement parentElement;

	// ---------------------------------------------------------------------------------------------
	// Events
	// ---------------------------------------------------------------------------------------------

	private ArrayList<DiagramElementDragListener> dragListeners = new ArrayList<DiagramElementDragListener>();

	private ArrayList<DiagramElementDropListener> dropListeners = new ArrayList<DiagramElementDropListener>();

	private ArrayList<DiagramElementMouseListener> mouseListeners = new ArrayList<DiagramElementMouseListener>();

	private ArrayList<DiagramElementSortableListener> sortableListerners = new ArrayList<DiagramElementSortableListener>();

	private ArrayList<DiagramElementResizableListener> resizableListerners = new ArrayList<DiagramElementResizableListener>();

	private ArrayList<DiagramElementListener> elementListeners = new ArrayList<DiagramElementListener>();
	
	/**
	 * When set before onLoad, attachDefaultListeners adds it to mouseListeners. Otherwise onLoad
	 * stores an empty adapter here without adding it.
	 */
	private DiagramElementMouseListener defaultMouseListener;

	/**
	 * Holds the colours and size captured in onLoad, plus the last known position.
	 * refreshHTMLElementPosition writes page coordinates into it, while the drag-stop listener
	 * writes SVG coordinates.
	 */
	protected DiagramElementContext context = new DiagramElementContext();

	/**
	 * The four flags remember behaviours requested before attach, so that onLoad can apply them;
	 * requests made after load are applied directly by the setters.
	 */
	private boolean isDraggable;
	private boolean isDroppable;
	private boolean isSortable;
	private boolean isResizable;

	/**
	 * True from the end of onLoad until remove(). It gates every jQuery and SVG write, because
	 * jqueryObject is null before onLoad.
	 */
	protected boolean isLoaded;

	/**
	 * Pixel size shared by the div and the SVG. The resize-stop listener overwrites it with the
	 * div's offset size.
	 */
	protected int width;
	protected int height;

	// relative X pos, based wrt. diagramPanel's UL corner
	protected int x;

	// relative Y pos, based wrt. diagramPanel's UL corner
	protected int y;
	// ---------------------------------------------------------------------------------------------
	public DiagramElement(SVGElement svgElement) {
		// Uses DiagramDefaultType when the caller gives no element type.
		this(svgElement, new DiagramDefaultType());
	}

	public DiagramElementType getDiagramElementType() {
		return diagramElementType;
	}

	public DiagramElement(SVGElement svgElement, DiagramElementType type) {
		this.svgElement = svgElement;
		diagramElementType = type;
		// The div takes the SVG's id so that the "#" + getId() selector in onLoad finds this
		// panel.
		getElement().setId(svgElement.getId());
		
		this.addStyleName("zindexFront");
		
		// Sinking these DOM events lets the handlers registered through addHandler below receive
		// them.
		this.sinkEvents(Event.ONDBLCLICK);
		this.sinkEvents(Event.MOUSEEVENTS);
		this.sinkEvents(Event.ONCONTEXTMENU);
		this.sinkEvents(Event.ONCLICK);
		// isLoaded is still false here, so these calls only set the div's CSS size and store the
		// fields; the SVG is not touched.
		setWidth(getSvgElement().getWidth());
		setHeight(getSvgElement().getHeight());
		setX(getSvgElement().getX());
		setY(getSvgElement().getY());
	}

	public boolean isLoaded() {
		return isLoaded;
	}

	@Override
	protected void onLoad() {
		JqueryUI jui = new JqueryUI();
		// jqueryObject exists only from this point on, which is why setX, setY and the behaviour
		// setters check isLoaded first.
		this.jqueryObject = jui.$("#" + getId());

		// Writes the id as a DOM attribute on the SVG node itself.
		getSvgElement().attr("id", getSvgElement().getId());
		// Add the listener on this div that will call the onMouse...() methods of all the mouse listeners
		new DiagramElementMouseListenerBinder(jqueryObject, mouseListeners);
		
		// Every diagram element has this listerners
		attachDefaultListeners();

		// Applies the behaviours that were flagged before the panel was attached.
		if (isDraggable) {
			isDraggable();
		}
		if (isDroppable) {
			isDroppable();
		}

		if (isResizable) {
			isResizable();
		}

		if (isSortable) {
			isSortable();
		}

		// These have an indefinite width & height so we take their SVG size
		int width, height;

		// The cast to Object lets the Text check compile whatever the static relation between
		// SVGElement and Text. Paths and texts take their size from the SVG; other shapes keep the
		// stored width and height.
		if (svgElement instanceof Path || ((Object) svgElement) instanceof Text) {
			width = getSvgElement().getWidth();
			height = getSvgElement().getHeight();
		} else {
			width = this.width;
			height = this.height;
		}

		setWidth(width);
		setHeight(height);

		// isLoaded is still false, so these calls only reassign the stored x and y; neither the
		// CSS position nor the SVG is moved here.
		setX(x);
		setY(y);

		// Captures the SVG's stroke and fill at load time so restorInitialBorderAndBackGroundColor
		// can put them back later.
		context.setBorderColor(getSvgElement().attr("stroke"));
		context.setBackgroundColor(getSvgElement().attr("fill"));
		context.setWidth(width);
		context.setHeight(height);

		super.onLoad();
		// isLoaded is set after super.onLoad, so the refreshSVGsize call right after it actually
		// writes width and height to the SVG and fires onRefreshSVGSize.
		isLoaded = true;
		refreshSVGsize();

		// Now that isLoaded is true, each of these calls also runs refreshSVGsize and notifies the
		// element listeners again.
		if (svgElement instanceof Path || ((Object) svgElement) instanceof Text) {
			// resizing an HTML elt that is associated with a Path won't work / make sense
			// resizing an element that is associated with a text element won't work / make sense
			setWidth(width);
			setHeight(height);
		}

		// Element listeners hear onLoad last, after the behaviours, sizes and context have been
		// set up.
		for (DiagramElementListener listener : elementListeners) {
			listener.onLoad();
		}
	}

	// Updates the HTML element size and records its current absolute position
	private void refreshHTMLElementPosition() {
		// Does nothing before load. The context gets the page-absolute position of the div, not
		// the SVG coordinates that the drag-stop listener stores.
		if (isLoaded) {
			context.setSize(width, height);
			setWidth(width + "px");
			setHeight(height + "px");

			context.setLastXPosition(getAbsoluteLeft());
			context.setLastYPosition(getAbsoluteTop());
		}
	}

	public void setParentElement(DiagramElement parentElement) {
		this.parentElement = parentElement;
	}

	public DiagramElement getParentElement() {
		return parentElement;
	}

	public void setDiagramPanel(DiagramPanel diagramPanel) {
		this.diagramPanel = diagramPanel;
	}

	public DiagramPanel getDiagramPanel() {
		return diagramPanel;
	}

	/**
	 * Reads the SVG's position, not the stored x field. After refreshSVGPosition, this value is
	 * the div's offset relative to the diagram panel.
	 */
	public int getX() {
		return svgElement.getX();
	}

	public int getY() {
		return svgElement.getY();
	}

	// sets the HTMLElement position
	public void setX(int x) {
		// For example, setX(40) after load sets the CSS left to "40px" and then moves the SVG to
		// diagramPanel.getRelativeX(this). Before load, only the field changes.
		String s = x + "px";
		this.x = x;
		if (isLoaded) {
			jqueryObject.css("left", s);
			refreshSVGPosition();
		}
	}

	// sets the HTMLElement position
	public void setY(int y) {
		String s = y + "px";
		this.y = y;
		if (isLoaded) {
			jqueryObject.css("top", s);
			refreshSVGPosition();
		}
	}

	public SVGElement getSvgElement() {
		return svgElement;
	}

	/**
	 * Passing false after load destroys the jQuery draggable; passing false before load only
	 * clears the flag.
	 */
	public void isDraggable(boolean draggable) {
		isDraggable = draggable;

		if (isDraggable && isLoaded) {
			isDraggable();
		} else if (isLoaded) {
			getJqueryObject().destroyDraggable();
		}
	}

	/**
	 * Only enabling acts on the DOM here. Passing false just clears the flag, which matters only
	 * to a later onLoad.
	 */
	public void isDroppable(boolean droppable) {
		isDroppable = droppable;
		if (isDroppable && isLoaded)
			isDroppable();
	}

	public void isSortable(boolean sortable) {
		isSortable = sortable;

		if (isSortable && isLoaded)
			isSortable();
	}

	public void isResizable(boolean resizable) {
		isResizable = resizable;

		if (isResizable && isLoaded) {
			isResizable();
		}
	}

	private void isDraggable() {
		// The binder is constructed for its effect on this element, and the reference is not kept.
		// The three methods below work the same way.
		new DiagramElementDragListenerBinder(this);
	}

	private void isDroppable() {
		new DiagramElementDropListenerBinder(this);
	}

	private void isSortable() {
		new DiagramElementSortableListenerBinder(this);
	}

	private void isResizable() {
		new DiagramElementResizableListenerBinder(this);
	}

	/**
	 * Returns the live list rather than a copy, so changes made by callers affect later dispatch.
	 * The same holds for the other listener getters.
	 */
	public ArrayList<DiagramElementDragListener> getDragListeners() {
		return dragListeners;
	}

	public ArrayList<DiagramElementDropListener> getDropListeners() {
		return dropListeners;
	}

	public ArrayList<DiagramElementResizableListener> getResizableListerners() {
		return resizableListerners;
	}

	public ArrayList<DiagramElementSortableListener> getSortableListerners() {
		return sortableListerners;
	}

	public ArrayList<DiagramElementMouseListener> getMouseListeners() {
		return mouseListeners;
	}

	/**
	 * Does nothing until loaded. It moves the SVG to the div first, then resizes the div and
	 * records its position, then runs the subclass hook.
	 */
	public void refresh() {
		if (isLoaded) {
			refreshSVGPosition();
			refreshHTMLElementPosition();
			refreshSpecific();
		}
	}

	protected void refreshSpecific() {
		// Nothing by default but subclasses do things here
	}

	public void setBorderColor(String borderColor) {
		getSvgElement().attr("stroke", borderColor);
	}

	public void setBackgroundColor(String backgrounColor) {
		getSvgElement().attr("fill", backgrounColor);
	}

	public String getBorderColor() {
		return getSvgElement().attr("stroke");
	}

	public String getBackgroundColor() {
		return getSvgElement().attr("fill");
	}

	public String getOpacity() {
		return getSvgElement().attr("opacity");
	}

	public void setOpacity(String opacity) {
		getSvgElement().attr("opacity", opacity);
	}

	public void toFront() {
		getSvgElement().toFront();
	}

	public void toBack() {
		getSvgElement().toBack();
	}

	/**
	 * Restores the colours captured in onLoad, and resets opacity to "1" whatever it was before.
	 */
	public void restorInitialBorderAndBackGroundColor() {
		setBackgroundColor(context.getBackgroundColor());
		setBorderColor(context.getBorderColor());
		setOpacity("1");
	}

	/**
	 * Copies the stored width and height onto the SVG, then tells each element listener. Does
	 * nothing before load.
	 */
	protected void refreshSVGsize() {
		if (isLoaded) {
			getSvgElement().setWidth(width);
			getSvgElement().setHeight(height);

			for (DiagramElementListener listener : elementListeners) {
				listener.onRefreshSVGSize();
			}
		}
	}

	/**
	 * This is public so users of this class can call it directly if needed. <br/>
	 */
	public void refreshSVGPosition() {
		// Needs both a loaded panel and a diagram panel set through setDiagramPanel; otherwise the
		// SVG stays where it is. The position comes from the panel's view of this div.
		if (isLoaded && diagramPanel != null) {

			// Put the SVGElement at the same relative position as the HTML one

			svgElement.setX(diagramPanel.getRelativeX(this));
			svgElement.setY(diagramPanel.getRelativeY(this));

			for (DiagramElementListener listener : elementListeners) {
				listener.onRefreshSVGPosition();
			}
		}
	}

	public void addDragListener(DiagramElementDragListener listener) {
		dragListeners.add(listener);
	}

	public void addDropListener(DiagramElementDropListener listener) {
		dropListeners.add(listener);
	}

	public void addMouseListener(DiagramElementMouseListener listener) {
		mouseListeners.add(listener);
	}

	public void addSortableListerner(DiagramElementSortableListener listener) {
		sortableListerners.add(listener);
	}

	public void addResizableListener(DiagramElementResizableListener listener) {
		resizableListerners.add(listener);
	}

	public void addDiagramElementListener(DiagramElementListener listener) {
		elementListeners.add(listener);
	}

	public void removeAllDragListeners() {
		dragListeners.clear();
	}

	public void removeAllDropListeners() {
		dropListeners.clear();
	}

	public void removeAllMouseListeners() {
		mouseListeners.clear();
	}

	public void removeAllSortableListeners() {
		sortableListerners.clear();
	}

	public void removeAllResizableListerners() {
		resizableListerners.clear();
	}

	/**
	 * Prefers the SVG's id and falls back to the div's DOM id only when there is no SVG element.
	 */
	public String getId() {
		if (svgElement != null) {
			return svgElement.getId();
		} else {
			return getElement().getId();
		}
	}

	public DiagramElementContext getContext() {
		return context;
	}

	public J4GUI getJqueryObject() {
		return jqueryObject;
	}

	/**
	 * Clearing isLoaded stops later setters from touching jQuery or the SVG. Element listeners are
	 * notified after both nodes are gone.
	 */
	public void remove() {

		// Remove from gwt panel and canvas; it loads again if added back
		removeFromParent();
		getSvgElement().remove();
		isLoaded = false;

		// Fire the onRemove for all listeners
		for (DiagramElementListener listener : elementListeners) {
			listener.onRemove();
		}
	}

	public DiagramElementMouseListener getDefaultMouseListener() {
		return defaultMouseListener;
	}

	public void setDefaultMouseListener(
			DiagramElementMouseListener defaultMouseListener) {
		this.defaultMouseListener = defaultMouseListener;
	}
	
	@Override
	public boolean equals(Object obj) {
		// Two wrappers are equal when their ids match; null and non-DiagramElement arguments give
		// false.
		if (!(obj instanceof DiagramElement)) {
			return false;
		}
		
		DiagramElement elToCompare = (DiagramElement) obj;
		
		return this.getId().equals(elToCompare.getId());
	}

	/**
	 * True while a fire method walks dragListeners. Removals requested during that time are queued
	 * in dragListenersToRemove, because removing from an ArrayList while iterating it would throw
	 * ConcurrentModificationException.
	 */
	private boolean iteratingDragListeners = false;
	private List<DiagramElementDragListener> dragListenersToRemove = new ArrayList<DiagramElementDragListener>();

	public void removeDiagramDragListener(DiagramElementDragListener listener) {
		if (!iteratingDragListeners) {
			dragListeners.remove(listener);
		} else {
			dragListenersToRemove.add(listener);
		}
	}
	
	@Override
	public int hashCode() {
		// Hashes the same id that equals compares, so equal elements share a hash.
		return this.getId().hashCode();
	}

	/**
	 * Delegates to UIObject's String setter for the CSS size, then stores the value. For example,
	 * setWidth(120) after load gives "120px" on the div and a width of 120 on the SVG.
	 */
	public void setWidth(int width) {
		setWidth(width + "px");
		this.width = width;
		if (isLoaded) {
			refreshSVGsize();
		}
	}

	public void setHeight(int height) {
		setHeight(height + "px");
		this.height = height;
		if (isLoaded) {
			refreshSVGsize();
		}
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
	
	/**
	 * Runs on every onLoad and installs three defaults: a resize listener, the default mouse
	 * listener and a drag listener.
	 */
	protected void attachDefaultListeners() {
		addResizableListener(new DiagramElementResizableListenerAdapter() {

			@Override
			public void onStop() {

				// Takes the size the user left the div at and pushes it to the SVG element. The
				// resize border goes first, or the size would count it.
				jqueryObject.css("border",
						"none");
				// The offset size includes borders, which is why the dotted resize border is
				// removed on the line above before measuring.
				height = DiagramElement.this
						.getOffsetHeight();
				width = DiagramElement.this
						.getOffsetWidth();
				refreshSVGsize();
			}

			@Override
			public void onResize() {
				jqueryObject.css("border",
						"1px dotted blue");

			}
		});
		
		// Only a default listener set before load is registered; the adapter created in the other
		// branch is only stored.
		if (getDefaultMouseListener() != null) {
			addMouseListener(getDefaultMouseListener());
		} else {
			setDefaultMouseListener(new DiagramElementMouseListenerAdapter() {
				
				@Override
				public void onMouseEnter() {

				}
				
			});
		}

		// While dragging, the div shows a dotted border. On stop, the border goes, the SVG moves
		// to the div, and the element's SVG coordinates are recorded in the context.
		addDragListener(new DiagramElementDragListenerAdapter() {

			public void onDrag(final DiagramElement diagramElement) {
				// Fired when the element is moved by the user

				jqueryObject.css("border",
						"1px dotted blue");
			}

			public void onStop(final DiagramElement diagramElement) {

				jqueryObject.css("border", "none");
				refreshSVGPosition();
				getContext().setLastXPosition(getX());
				getContext().setLastYPosition(getY());

				// The fire methods pass this element, so the checks below test its own class. For
				// a group, each of its getChilds entries also records its current getX and getY.
				if (diagramElement instanceof DiagramGroupElement) {
					DiagramGroupElement group = (DiagramGroupElement) diagramElement;
					group.getContext().setLastXPosition(group.getX());
					group.getContext().setLastYPosition(group.getY());

					for (DiagramElement element : group.getChilds()) {
						element.getContext().setLastXPosition(
								element.getX());
						element.getContext().setLastYPosition(
								element.getY());
					}
				}
				
				// For a complex element, the walk goes one level into its children. Group children
				// and sortable children record their own positions and those of their members;
				// children of any other kind are skipped.
				if (diagramElement instanceof DiagramComplexElement) {
						DiagramComplexElement complexElement = (DiagramComplexElement) diagramElement;
						complexElement.getContext().setLastXPosition(complexElement.getX());
						complexElement.getContext().setLastYPosition(complexElement.getY());
						for (DiagramElementChildData element : complexElement.getDiagramElementChildren()) {
							if (element.getDiagramElement() instanceof DiagramGroupElement) {
								DiagramGroupElement group = (DiagramGroupElement) element.getDiagramElement();
								group.getContext().setLastXPosition(group.getX());
								group.getContext().setLastYPosition(group.getY());

								for (DiagramElement el : group.getChilds()) {
									el.getContext().setLastXPosition(
											el.getX());
									el.getContext().setLastYPosition(
											el.getY());
								}
							} else if (element.getDiagramElement() instanceof DiagramSortableElement){
								DiagramSortableElement sortable = (DiagramSortableElement) element.getDiagramElement();
								sortable.getContext().setLastXPosition(sortable.getX());
								sortable.getContext().setLastYPosition(sortable.getY());
								for (DiagramElementChildData el : sortable.getDiagramElementChildren()) {
									el.getDiagramElement().getContext().setLastXPosition(
											el.getDiagramElement().getX());
									el.getDiagramElement().getContext().setLastYPosition(
											el.getDiagramElement().getY());
								}
							}
						}
				}
			}
		});
	}
	
	/**
	 * Final, so subclasses change behaviour through hideSpecific. HideEvent fires only after the
	 * hiding is done; show works the same way.
	 */
	public final void hide() {
		hideSpecific();
		HideEvent.fire(this);
	}
	
	protected void hideSpecific() {
		this.setVisible(false);
		svgElement.hide();
	}
	
	public final void show() {
		showSpecific();
		ShowEvent.fire(this);
	}
	
	protected void showSpecific() {
		this.setVisible(true);
		svgElement.show();
	}
	
	/**
	 * Reads only the inline z-index, such as one written by setZIndex, not a value that comes from
	 * a CSS class like zindexFront.
	 */
	public int getZIndex() {
		return Integer.parseInt(getElement().getStyle().getZIndex());
	}
	
	public void setZIndex(int zIndex) {
		getElement().getStyle().setZIndex(zIndex);
	}
	
	public HandlerRegistration addHideHandler(HideHandler handler) {
		return addHandler(handler, HideEvent.getType());
	}
	
	public HandlerRegistration addShowHandler(ShowHandler handler) {
		return addHandler(handler, ShowEvent.getType());
	}

	@Override
	public HandlerRegistration addMouseOutHandler(MouseOutHandler handler) {
		return addHandler(handler, MouseOutEvent.getType());
	}

	@Override
	public HandlerRegistration addMouseOverHandler(MouseOverHandler handler) {
		return addHandler(handler, MouseOverEvent.getType());
	}
	
	@Override
	public HandlerRegistration addContextMenuHandler(ContextMenuHandler handler) {
		return addHandler(handler, ContextMenuEvent.getType());
	}

	/**
	 * Listeners are notified in the order they were added, then the queued removals are applied. A
	 * listener that removes itself in onDrag is still called this round and is gone from the next
	 * one.
	 */
	public void fireOnDrag() {
		iteratingDragListeners = true;
		for (DiagramElementDragListener listener : dragListeners) {
			listener.onDrag(this);
		}
		iteratingDragListeners = false;
		for (DiagramElementDragListener listener : dragListenersToRemove) {
			dragListeners.remove(listener);
		}
		dragListenersToRemove.clear();
	}
	
	public void fireOnDragStop() {
		iteratingDragListeners = true;
		for (DiagramElementDragListener listener : dragListeners) {
			listener.onStop(this);
		}
		iteratingDragListeners = false;
		for (DiagramElementDragListener listener : dragListenersToRemove) {
			dragListeners.remove(listener);
		}
		dragListenersToRemove.clear();
	}
	
	public void fireOnDragStart() {
		iteratingDragListeners = true;
		for (DiagramElementDragListener listener : dragListeners) {
			listener.onStart(this);
		}
		iteratingDragListeners = false;
		for (DiagramElementDragListener listener : dragListenersToRemove) {
			dragListeners.remove(listener);
		}
		dragListenersToRemove.clear();
	}

	@Override
	public HandlerRegistration addDoubleClickHandler(DoubleClickHandler handler) {
		return addHandler(handler, DoubleClickEvent.getType());
	}

	@Override
	public HandlerRegistration addClickHandler(ClickHandler handler) {
		return addHandler(handler, ClickEvent.getType());
	}
	
	public boolean preferDeffered() {
		return true;
	}
	
	/**
	 * Reports the stored flag, which may have been set before the panel was loaded.
	 */
	public boolean canBeResized() {
		return isResizable;
	}
}
