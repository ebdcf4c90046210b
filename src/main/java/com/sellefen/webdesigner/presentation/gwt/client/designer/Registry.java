package com.sellefen.webdesigner.presentation.gwt.client.designer;

import com.sellefen.webdesigner.presentation.gwt.client.component.DiagramComponent;
import com.sellefen.webdesigner.presentation.gwt.client.component.DrawingPanelComponent;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramSyntax;
import com.sellefen.webdesigner.presentation.gwt.client.layout.DefaultLayout;
import com.sellefen.webdesigner.presentation.gwt.client.layout.DiagramLayout;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;

/**
 * The layout and the registered components of one designer. It starts with a DefaultLayout, and
 * it is the components' helper: it finds them by name and swaps the widget they show.
 */
public class Registry {

	private Designer designer;
	private DiagramLayout layout;
	private ArrayList<DiagramComponent> components = new ArrayList<DiagramComponent>();

	public Registry(Designer designer) {
		this.designer = designer;
		setLayout(new DefaultLayout());
	}

	public DiagramLayout getLayout() {
		return layout;
	}

	public void setLayout(DiagramLayout layout) {
		this.layout = layout;
		layout.setRegistry(this);
	}

	public void addComponent(DiagramComponent component) {
		components.add(component);
		component.setDesigner(designer);
	}

	public ArrayList<DiagramComponent> getComponents() {
		return components;
	}

	/**
	 * The drawing panel component of that syntax (syntaxes are equal by name), or null.
	 */
	public DrawingPanelComponent getDrawingPanelComponentBySyntax(DiagramSyntax syntax) {
		for (DiagramComponent component : components) {
			if (component instanceof DrawingPanelComponent && ((DrawingPanelComponent) component).getSyntax().equals(syntax)) {
				return (DrawingPanelComponent) component;
			}
		}
		return null;
	}

	public DiagramComponent getComponentByName(String name) {
		for (DiagramComponent component : components) {
			if (component.getName().equals(name)) {
				return component;
			}
		}
		return null;
	}

	/**
	 * The component shows the widget from now on, in its region of the layout.
	 */
	public void replaceComponentWidget(DiagramComponent component, Widget widget) {
		component.setComponent(widget);
		layout.placeComponents();
	}
}
