package com.sellefen.gwt.raphael.client.diagram.event;

import com.sellefen.gwt.raphael.client.diagram.semantic.Selectable;

import java.util.List;

/**
 * This listener is used to communicate between the diagram panel and any
 * other entity in the application.
 * 
 */
public interface DiagramPanelListener {

	/**
	 * To execute when user click on the element.
	 */
	void onClick();
	
	/**
	 * Fires when the selection process is on working state.
	 */
	void onSelectStart();
	/**
	 * Fires when the selection process is off.
	 */
	void onSelectStop();
	
	/**
	 * Fires on select an element when: (ref: raphael)
	 * -	User clicks an element
	 * -	User drag around a set of elements 
	 * -	User drag and drop an element inside a set 
	 * -	User clicks on canvas for nothing
	 */
	void onSelecting();
	/**
	 * Fires on select an element.
	 */
	void onSelected();

	/**
	 * Fires on unselect an element when: (ref: raphael)
	 * -	User clicks an element that is already selected 
	 * -	User drag and drop an element out of a set 
	 */
	void onUnselecting();
	/**
	 * Fires on unselect an element.
	 */
	void onUnselected();
	
	/**
	 * To communicate with the outside when an element is selected.
	 * 
	 * @param element The selected element.
	 */
	void onDiagramElementSelected(Selectable element);
	/**
	 * To communicate with the outside when a set of elements is selected.
	 * 
	 * @param elements The selected elements. 
	 */
	void onDiagramElementsSelected(List<Selectable> elements);
	/**
	 * To communicate with the outside when a set of elements is unselected.
	 * 
	 * @param unselectedElements The unselected elements. 
	 */
	void onDiagramElementsUnselected(List<Selectable> unselectedElements);
	
	/**
	 * Call on element loading.
	 */
	void onLoad();
	
}
