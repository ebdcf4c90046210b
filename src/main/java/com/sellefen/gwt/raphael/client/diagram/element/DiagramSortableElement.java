/*
 * Turns a complex element into a sortable list whose children are stacked vertically and can be
 * dragged between connected lists. Every sortable event refreshes the SVG position so the drawing
 * follows the HTML layout. An element received from another list is recorded as a child and given
 * a mouse listener. That listener suppresses this list's default mouse listener while the pointer
 * is over the element, and onRemove undoes both steps.
 */
package com.sellefen.gwt.raphael.client.diagram.element;

import java.util.HashMap;
import java.util.Map;

import com.sellefen.gwt.raphael.client.core.SVGElement;
import com.sellefen.gwt.raphael.client.diagram.event.DiagramElementMouseListenerAdapter;
import com.sellefen.gwt.raphael.client.diagram.event.DiagramElementSortableListener;

public class DiagramSortableElement extends DiagramComplexElement {
	
	/**
	 * Holds the mouse listener added to each received element, keyed by that element, so onRemove
	 * can detach exactly the listener that was added.
	 */
	private final Map<DiagramElement, DiagramElementMouseListenerAdapter> receivedListeners = new HashMap<DiagramElement, DiagramElementMouseListenerAdapter>();
	
	public DiagramSortableElement(SVGElement svgElement) {
		super(svgElement);
		isSortable(true);
	}
	
	private void addChild(DiagramElement diagramElement) {
		// Records the child's absolute page coordinates, unlike addDiagramElement, which stores a
		// stacking offset.
		DiagramElementChildData data = new DiagramElementChildData(diagramElement, diagramElement.getAbsoluteLeft(), diagramElement.getAbsoluteTop(), true);
		getDiagramElementChildren().add(data);
	}
	
	public void addDiagramElement(DiagramElement diagramElement) {
		// New elements are stacked under the existing ones: children of heights 20 and 30 place
		// the next one at y 50.
		super.addDiagramElement(diagramElement, 0, getChildrenTotalHeight(), true);
		// Without a diagram panel the element is only recorded, and no CSS or SVG positioning is
		// done.
		if(getDiagramPanel() != null) {
			diagramElement.getJqueryObject().css("top", "0");
			diagramElement.refreshSVGPosition();
		}
	}
	
	/**
	 * Sums the offset heights of all children, giving 0 when there are none.
	 */
	public int getChildrenTotalHeight() {
		int result = 0;
		for (DiagramElementChildData data : getDiagramElementChildren()) {
			result += data.getDiagramElement().getOffsetHeight();
		}
		return result;
	}
	
	public void connectWith(String selector) {
		getJqueryObject().sortableConnectWith(selector);
	}
	
	@Override
	protected void attachDefaultListeners() {
		super.attachDefaultListeners();
		
		/* Update x and y of this diagram element on svg when it is updated on html */
		addSortableListerner(new DiagramElementSortableListener() {
			
			@Override
			public void onUpdate(DiagramElement sortableElement) {
				refreshSVGPosition();
			}
			
			@Override
			public void onStop(DiagramElement sortableElement) {
				refreshSVGPosition();
			}
			
			@Override
			public void onStart(DiagramElement sortableElement) {
				refreshSVGPosition();
			}
			
			@Override
			public void onSort(DiagramElement sortableElement) {
				refreshSVGPosition();
			}
			
			@Override
			public void onRemove(DiagramElement sortableElement, DiagramElement diagramElement) {
				refreshSVGPosition();
				// The event source is cast, so this listener only works when attached to a
				// DiagramSortableElement.
				final DiagramSortableElement sortable = (DiagramSortableElement) sortableElement;
				sortable.removeChild(diagramElement);
				DiagramElementMouseListenerAdapter listener = sortable.receivedListeners.remove(diagramElement);
				if (listener != null) {
					diagramElement.getMouseListeners().remove(listener);
				}
				// Re-adds the default mouse listener in case it was still suppressed by the
				// removed element's enter handler.
				if (!sortable.getMouseListeners().contains(sortable.getDefaultMouseListener())) {
					sortable.addMouseListener(sortable.getDefaultMouseListener());
				}
			}
			
			@Override
			public void onReceive(DiagramElement sortableElement, DiagramElement diagramElement) {
				refreshSVGPosition();
				final DiagramSortableElement sortable = (DiagramSortableElement) sortableElement;
				sortable.addChild(diagramElement);
				
				DiagramElementMouseListenerAdapter listener = new DiagramElementMouseListenerAdapter() {
					public void onMouseEnter() {
						sortable.getMouseListeners().remove(sortable.getDefaultMouseListener());
					}
					public void onMouseLeave() {
						if (!sortable.getMouseListeners().contains(sortable.getDefaultMouseListener())) {
							sortable.addMouseListener(sortable.getDefaultMouseListener());
						}
					}
				};
				// If the element was received before, its earlier listener is taken off so the
				// element never carries two of them.
				DiagramElementMouseListenerAdapter previous = sortable.receivedListeners.put(diagramElement, listener);
				if (previous != null) {
					diagramElement.getMouseListeners().remove(previous);
				}
				diagramElement.addMouseListener(listener);
			}
			
			@Override
			public void onOver(DiagramElement sortableElement, DiagramElement overElement) {
				refreshSVGPosition();
			}

			@Override
			public void onOut(DiagramElement sortableElement, DiagramElement outElement) {
				refreshSVGPosition();
			}
			
			@Override
			public void onChange(DiagramElement sortableElement) {
				refreshSVGPosition();
			}
			
			@Override
			public void onBeforeStop(DiagramElement sortableElement) {
				refreshSVGPosition();
			}
			
			@Override
			public void onActivate(DiagramElement sortableElement) {
				refreshSVGPosition();
			}
			
			@Override
			public void onDeactivate(DiagramElement sortableElement) {
				refreshSVGPosition();
			}
		});
	}
}
