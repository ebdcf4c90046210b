package com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax;

import com.sellefen.webdesigner.presentation.gwt.client.layout.DrawingPanel;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModel;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModelGroup;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;
import com.google.gwt.user.client.ui.Widget;

/**
 * One element drawn on a panel: its view, its type and its own copy of the type's model, whose
 * properties are bound to this instance.
 */
public class DiagramElementInstance {

	private Widget viewInstance;
	private DrawingPanel drawingPanel;
	private DiagramElementType elementType;
	private DiagramModel elementModel;

	public DiagramElementInstance(Widget viewInstance, DrawingPanel drawingPanel, DiagramElementType elementType) {
		this.viewInstance = viewInstance;
		this.drawingPanel = drawingPanel;
		this.elementType = elementType;
		this.elementModel = elementType.getModel().createNewInstanceOfModel(this);
	}

	public Widget getViewInstance() {
		return viewInstance;
	}

	public DrawingPanel getDrawingPanel() {
		return drawingPanel;
	}

	public DiagramElementType getElementType() {
		return elementType;
	}

	public DiagramModel getElementModel() {
		return elementModel;
	}

	/**
	 * A new instance of the same type on the same panel, with a new view from the panel's syntax
	 * and a copy of this instance's property values.
	 */
	public DiagramElementInstance getClone() {
		Widget view = drawingPanel.getSyntax().getSyntaxFactory().createDiagramElementView(elementType);
		DiagramElementInstance clone = new DiagramElementInstance(view, drawingPanel, elementType);
		for (DiagramModelGroup group : elementModel.getModelGroups()) {
			for (DiagramProperty<?> property : group.getProperties()) {
				clone.getElementModel().getPropertyByName(property.getName()).copyPropertyValue(property);
			}
		}
		return clone;
	}
}
