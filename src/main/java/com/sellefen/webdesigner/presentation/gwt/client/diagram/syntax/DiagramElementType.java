package com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax;

import com.sellefen.webdesigner.presentation.gwt.client.event.DiagramElementTypeInstantiationHandler;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModel;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;

/**
 * A kind of diagram element: its name, the model each of its instances copies, and the handlers
 * run on each new instance. Two types are equal when their names are.
 */
public abstract class DiagramElementType {

	private String name;
	private DiagramElementGroup diagramElementGroup;
	private DiagramModel model;
	private ArrayList<DiagramElementTypeInstantiationHandler> instantiationHandlers = new ArrayList<DiagramElementTypeInstantiationHandler>();

	public DiagramElementType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setDiagramElementGroup(DiagramElementGroup diagramElementGroup) {
		this.diagramElementGroup = diagramElementGroup;
	}

	public DiagramElementGroup getDiagramElementGroup() {
		return diagramElementGroup;
	}

	public void setModel(DiagramModel model) {
		this.model = model;
	}

	public DiagramModel getModel() {
		return model;
	}

	/**
	 * A handler already registered is not added twice.
	 */
	public void addInstantiationHandler(DiagramElementTypeInstantiationHandler handler) {
		if (!instantiationHandlers.contains(handler)) {
			instantiationHandlers.add(handler);
		}
	}

	public ArrayList<DiagramElementTypeInstantiationHandler> getInstantiationHandlers() {
		return instantiationHandlers;
	}

	/**
	 * Builds a new view through the factory of the syntax this type belongs to.
	 */
	public Widget generateViewInstance() {
		return diagramElementGroup.getDiagramSyntaxGroup().getDiagramSyntax().getSyntaxFactory().createDiagramElementView(this);
	}

	/**
	 * The types an element of this type may be dropped onto.
	 */
	public abstract ArrayList<DiagramElementType> getDroppableOnElement();

	/**
	 * Called when an instance of this type is loaded; does nothing by default.
	 */
	public void onLoad(DiagramElementInstance elementInstance) {
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof DiagramElementType && name.equals(((DiagramElementType) obj).getName());
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}
}
