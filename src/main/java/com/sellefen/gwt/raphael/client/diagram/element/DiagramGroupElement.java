/*
 * Groups diagram elements as children that keep offsets relative to the group, and decides during
 * drag-and-drop which dragged elements may join. A drop listener added in attachDefaultListeners
 * checks each element passing over or dropped on the group against the accepted and filtered type
 * lists. Accepted elements become children through addChild, non-accepted ones get a red indicator
 * and are sent back, and filtered ones are left alone. Repositioning, hiding, showing and removal
 * pass from the group to every stored child, and registered group listeners hear of additions,
 * removals and rejections.
 */
package com.sellefen.gwt.raphael.client.diagram.element;

import com.sellefen.gwt.raphael.client.core.SVGElement;
import com.sellefen.gwt.raphael.client.diagram.event.DiagramElementDragListenerAdapter;
import com.sellefen.gwt.raphael.client.diagram.event.DiagramElementDropListenerAdapter;
import com.sellefen.gwt.raphael.client.diagram.event.DiagramGroupElementListener;
import com.sellefen.gwt.raphael.client.diagram.type.DiagramElementType;
import com.google.gwt.json.client.JSONNumber;
import com.google.gwt.json.client.JSONObject;

import java.util.ArrayList;

/**
 * Base class for diagram elements which embed child elements.
 */
public class DiagramGroupElement extends DiagramElement {
	

	/**
	 * Types that may be dropped in as children; an element whose type is neither here nor filtered
	 * is rejected.
	 */
	private ArrayList<DiagramElementType> acceptedElementTypes;
	/**
	 * Types the drop logic ignores entirely, with no indicator, no membership and no rejection.
	 */
	private ArrayList<DiagramElementType> filteredElementTypes;
	/**
	 * One entry per child holding its offset from the group's own position, kept in insertion
	 * order.
	 */
	private ArrayList<DiagramElementChildData> childs;
	private ArrayList<DiagramGroupElementListener> listeners;

	/**
	 * Both constructors start with empty lists, so a new group accepts no type until
	 * addAcceptedType is called.
	 */
	public DiagramGroupElement(SVGElement svgElement) {
		super(svgElement);
		acceptedElementTypes = new ArrayList<DiagramElementType>();
		filteredElementTypes = new ArrayList<DiagramElementType>();
		childs = new ArrayList<DiagramElementChildData>();
		listeners = new ArrayList<DiagramGroupElementListener>();
	}

	public DiagramGroupElement(SVGElement svgElement, DiagramElementType type) {
		super(svgElement, type);
		acceptedElementTypes = new ArrayList<DiagramElementType>();
		filteredElementTypes = new ArrayList<DiagramElementType>();
		childs = new ArrayList<DiagramElementChildData>();
		listeners = new ArrayList<DiagramGroupElementListener>();
	}

	@Override
	protected void onLoad() {
		super.onLoad();
		// The group is made droppable so the drop listener from attachDefaultListeners receives
		// events, and then children are placed from their stored offsets.
		isDroppable(true);
		refreshSVGPosition();
	}

	public void addAcceptedType(DiagramElementType type) {
		acceptedElementTypes.add(type);
	}

	public void addFilteredElementType(DiagramElementType type) {
		filteredElementTypes.add(type);
	}

	/**
	 * True when the element's type was added with addFilteredElementType, which makes the drop
	 * listener skip both its accept and reject branches.
	 */
	public boolean ingnoresElement(DiagramElement diagramElement) {
		return filteredElementTypes.contains(diagramElement.getDiagramElementType());
	}

	/**
	 * Stores an offset relative to the group, not a panel position, then notifies listeners. There
	 * is no duplicate check, so adding the same element twice creates two entries.
	 */
	public void addChild(DiagramElement element, int x, int y) {
		DiagramElementChildData cdata = new DiagramElementChildData();
		cdata.setX(x);
		cdata.setY(y);
		cdata.setDiagraElement(element);

		childs.add(cdata);
		for (DiagramGroupElementListener listener : listeners) {
			listener.onDiagramElementAdded(element, x, y);
		}
	}

	/**
	 * Updates every entry holding this exact instance, and does nothing if the element is not a
	 * child.
	 */
	protected void updateChildPosition(DiagramElement element, int x, int y) {
		for (DiagramElementChildData cdata : childs) {
			if (cdata.getDiagramElement() == element) {
				cdata.setX(x);
				cdata.setY(y);
			}
		}
	}

	@Override
	public void remove() {
		super.remove();
		// Children are first collected into a separate list and removed from that, so the loop
		// does not walk childs while children are being removed. The list is emptied afterwards.
		ArrayList<DiagramElement> elementsToRemove = new ArrayList<DiagramElement>(); 
		for (DiagramElementChildData cdata : childs) {
			elementsToRemove.add(cdata.getDiagramElement());
		}
		for (DiagramElement el : elementsToRemove) {
			el.remove();
		}
		childs.clear();
	}

	/**
	 * Only the first entry with this instance is dropped. If none matches, remove(null) leaves the
	 * list unchanged.
	 */
	public void removeChild(DiagramElement element) {
		DiagramElementChildData childToRemove = null;
		for (DiagramElementChildData cdata : childs) {
			if (cdata.getDiagramElement() == element) {
				childToRemove = cdata;
				break;
			}
		}
		childs.remove(childToRemove);
	}

	public boolean containsChild(DiagramElement element) {
		return getChilds().contains(element);
	}

	protected void acceptableElementOver(DiagramElement acceptableElement) {
		// With revert off, the element stays where it is released. The one-shot drag listener
		// restores the group's colours on stop and then unregisters itself.
		acceptableElement.getJqueryObject().draggableRevert(false);
		dropPossibleIndicator();
		acceptableElement.addDragListener(new DiagramElementDragListenerAdapter() {
			@Override
			public void onStop(DiagramElement diagramElement) {
				DiagramGroupElement.this.restorInitialBorderAndBackGroundColor();
				diagramElement.removeDiagramDragListener(this);
				super.onStop(diagramElement);
			}
		});
	}
	

	protected void nonAcceptableElementOver(DiagramElement nonAcceptableElement) {
		// With revert on, the dragged element returns when released. On stop the colours are
		// restored, revert is switched back off so later drags are unaffected, and the listener
		// removes itself.
		nonAcceptableElement.getJqueryObject().draggableRevert(true);
		dropImpossibleIndicator();
		nonAcceptableElement.addDragListener(new DiagramElementDragListenerAdapter() {
			@Override
			public void onStop(DiagramElement diagramElement) {
				DiagramGroupElement.this.restorInitialBorderAndBackGroundColor();
				diagramElement.getJqueryObject().draggableRevert(false);
				diagramElement.getDragListeners().remove(this);
			}
		});
	}

	protected boolean diagramElementIsAcceptable(DiagramElement element) {
		if (acceptedElementTypes.contains(element.getDiagramElementType())) {
			return true;
		}
		return false;
	}

	@Override
	public void refreshSVGPosition() {
		// Each child goes to its stored offset plus the group's panel-relative position: offset
		// (10, 20) in a group at (100, 50) puts it at (110, 70). The child then refreshes its own
		// children the same way.
		super.refreshSVGPosition();
		for (DiagramElementChildData cdata : childs) {
			DiagramElement element = cdata.getDiagramElement();
			element.setX(cdata.getX() + getDiagramPanel().getRelativeX(this));
			element.setY(cdata.getY() + getDiagramPanel().getRelativeY(this));

			element.refreshSVGPosition();

		}
	}

	/**
	 * A new list is built on each call, so changing it does not alter the group.
	 */
	public ArrayList<DiagramElement> getChilds() {
		ArrayList<DiagramElement> result = new ArrayList<DiagramElement>();
		for (DiagramElementChildData cdata : childs) {
			result.add(cdata.getDiagramElement());
		}
		return result;
	}
	
	/**
	 * Unlike getChilds, this returns the internal list itself, so changes to it alter the group's
	 * children.
	 */
	public ArrayList<DiagramElementChildData> getChildData() {
		return childs;
	}
	
	public DiagramElementChildData getChildDataForElement(DiagramElement element) {
		for (DiagramElementChildData c : childs) {
			if (c.getDiagramElement().equals(element)) {
				return c;
			}
		}
		return null;
	}

	public void dropPossibleIndicator() {
		setBackgroundColor("blue");
		setOpacity("0.5");
	}

	public void dropImpossibleIndicator() {
		getSvgElement().attr("fill", "red");
		getSvgElement().attr("opacity", "0.5");
	}

	@Override
	protected void attachDefaultListeners() {
		super.attachDefaultListeners();
		addDropListener(new DiagramElementDropListenerAdapter() {
			public void onOver(DiagramElement diagramElement,
					DiagramElement overElement) {
				// Elements that are already children get no indicator again. Elements that are
				// neither accepted nor filtered get the reject indicator.
				if (diagramElementIsAcceptable(overElement) && !ingnoresElement(overElement) && !containsChild(overElement)) {
					acceptableElementOver(overElement);
				} else if (!diagramElementIsAcceptable(overElement) && !ingnoresElement(overElement)) {
					nonAcceptableElementOver(overElement);
				}
			};

			public void onOut(DiagramElement targetElement,
					DiagramElement outElement) {
				// Any element leaving the group is removed from the children and reported to
				// listeners with its current position, whether or not it was a child.
				getSvgElement().attr("fill", "white");
				removeChild(outElement);
				for (DiagramGroupElementListener listener : listeners) {
					listener.onDiagramElementRemoved(outElement, new Integer(outElement.getX()), new Integer(outElement.getY()));
				}
			};

			public void onDrop(DiagramElement targetElement,
					DiagramElement droppedElement) {
				// A child moved within the group keeps its membership and only gets a new offset:
				// dropped at panel x 150 on a group at x 100, it gets offset 50.
				if (containsChild(droppedElement)) {
					int relativePositionX = droppedElement.getDiagramPanel()
							.getRelativeX(droppedElement)
							- targetElement.getX();
					int relativePositionY = droppedElement.getDiagramPanel()
							.getRelativeY(droppedElement)
							- targetElement.getY();
					updateChildPosition(droppedElement, relativePositionX,
							relativePositionY);
				}

				// Because containsChild is checked again here, an element handled above is not
				// added a second time.
				if (diagramElementIsAcceptable(droppedElement) && !ingnoresElement(droppedElement) && !containsChild(droppedElement)) {
					int relativePositionX = droppedElement.getDiagramPanel()
							.getRelativeX(droppedElement)
							- targetElement.getX();
					int relativePositionY = droppedElement.getDiagramPanel()
							.getRelativeY(droppedElement)
							- targetElement.getY();
					addChild(droppedElement, relativePositionX, relativePositionY);
				} 
				
				else if (!diagramElementIsAcceptable(droppedElement) && !ingnoresElement(droppedElement)) {
					// The rejected element is animated over 400 ms back to the last position held
					// in its context, and then listeners are told of the rejection.
					JSONObject json = new JSONObject();
					json.put("y", new JSONNumber(droppedElement.getContext().getLastYPosition()));
					json.put("x", new JSONNumber(droppedElement.getContext().getLastXPosition()));
					droppedElement.getSvgElement().animate(json.getJavaScriptObject(), 400);
					for (DiagramGroupElementListener listener : listeners) {
						listener.onDiagramElementRejected(droppedElement);
					}
				}
			}

		});
	}

	 @Override
	 public void hideSpecific() {
		 super.hideSpecific();
		 // Hiding passes to every child so contained elements disappear with the group;
		 // showSpecific does the same for showing.
		 for (DiagramElementChildData child : childs) {
			 child.getDiagramElement().hide();
		 }
	 }

	 @Override
	 protected void showSpecific() {
		 super.showSpecific();
		 for (DiagramElementChildData child : childs) {
			 child.getDiagramElement().show();
		 }
	 }
	 
	 public void addListener(DiagramGroupElementListener listener) {
		 listeners.add(listener);
	 }
}
