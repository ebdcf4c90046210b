/*
 * Gives empty bodies to all eleven DiagramPanelListener callbacks, covering clicks, the selection
 * lifecycle, element selection notices and loading. A subclass overrides only the panel events it
 * cares about.
 */
package com.sellefen.gwt.raphael.client.diagram.event;

import com.sellefen.gwt.raphael.client.diagram.semantic.Selectable;

import java.util.List;

/**
 * This class represents the default implementation of the listener class: {@link DiagramPanelListener}
 */
public class DiagramPanelListenerAdapter implements DiagramPanelListener {

	@Override
	public void onClick() {		 
	}

	@Override
	public void onSelectStart() {
	}

	@Override
	public void onSelectStop() {
	}

	@Override
	public void onSelected() {
	}

	@Override
	public void onSelecting() {
	}

	@Override
	public void onUnselected() {
	}

	@Override
	public void onUnselecting() {
	}

	/**
	 * Selection of a single element and of a list arrive through separate callbacks, so overriding
	 * only one leaves the other case ignored.
	 */
	@Override
	public void onDiagramElementSelected(Selectable element) {
	}

	@Override
	public void onDiagramElementsSelected(List<Selectable> elements) {
	}

	@Override
	public void onDiagramElementsUnselected(List<Selectable> unselectedElements) {
	}

	@Override
	public void onLoad() {
	}

}
