package com.sellefen.webdesigner.presentation.gwt.client.component;

import com.sellefen.webdesigner.presentation.gwt.client.designer.Designer;
import com.sellefen.webdesigner.presentation.gwt.client.designer.Registry;
import com.sellefen.webdesigner.presentation.gwt.client.view.AllView;
import com.sellefen.webdesigner.presentation.gwt.client.view.DiagramView;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;

/**
 * A named widget of a designer, shown in one region of the layout on the views it is displayed
 * on. On the "All view" every component shows, and a component displayed on it shows on every
 * view.
 */
public abstract class DiagramComponent {

	private String name;
	private Widget component;
	private String position;
	private ArrayList<DiagramView> views = new ArrayList<DiagramView>();
	private Designer designer;

	public DiagramComponent(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Widget getComponent() {
		return component;
	}

	public void setComponent(Widget component) {
		this.component = component;
	}

	/**
	 * @param position the region: "menuPanel", "westPanel" or "southPanel"
	 */
	public void displayInPosition(String position) {
		this.position = position;
	}

	public String getPosition() {
		return position;
	}

	public void displayOnView(DiagramView view) {
		views.add(view);
	}

	public ArrayList<DiagramView> getViews() {
		return views;
	}

	public boolean isDisplayedOnView(DiagramView view) {
		AllView allView = new AllView();
		return allView.equals(view) || views.contains(allView) || views.contains(view);
	}

	/**
	 * Set when the component is registered.
	 */
	public void setDesigner(Designer designer) {
		this.designer = designer;
	}

	public Designer getDesigner() {
		return designer;
	}

	/**
	 * Finds the designer's other components and swaps the widget they show.
	 */
	public Registry getHelper() {
		return designer.getRegistry();
	}
}
