/*
 * Turns a DiagramModel into a FlowPanel of Grids, one per group in group order, and asks
 * PropertyEditorFactory for each property's editor. render casts its argument, so it expects a
 * DiagramModel.
 */
package com.sellefen.webdesigner.presentation.gwt.client.renderer;

import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModel;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModelGroup;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.editors.PropertyEditorFactory;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Grid;
import com.google.gwt.user.client.ui.Widget;

/**
 * The property sheet of a model: a table per group, its name above and a row per property, the
 * property's name beside its editor.
 */
public class PropertyRenderer extends Renderer {

	public PropertyRenderer() {
		super("PropertyRenderer");
	}

	@Override
	public Widget render(Object model) {
		FlowPanel sheet = new FlowPanel();
		sheet.setStyleName("wd-property-sheet");
		for (DiagramModelGroup group : ((DiagramModel) model).getModelGroups()) {
			// One header row plus a row per property. A group of 3 properties gives a 4-by-2 grid,
			// with the group name in cell (0,0) and cell (0,1) left empty.
			Grid table = new Grid(group.getProperties().size() + 1, 2);
			table.setStyleName("wd-property-group");
			table.setText(0, 0, group.getName());
			for (int i = 0; i < group.getProperties().size(); i++) {
				DiagramProperty<?> property = group.getProperties().get(i);
				table.setText(i + 1, 0, property.getName());
				// Row i + 1 because row 0 holds the group name.
				table.setWidget(i + 1, 1, PropertyEditorFactory.getEditor(property));
			}
			sheet.add(table);
		}
		return sheet;
	}
}
