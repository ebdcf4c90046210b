/*
 * On module load, shows one fixed text label on the page; no canvas or shapes are created.
 */
package com.sellefen.gwt.raphael.client.core;

import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.RootPanel;

/**
 * EntryPoint class.
 */
public class Application implements EntryPoint {

	/**
	 * This is the entry point method.
	 */
	public void onModuleLoad() {
        Label label = new Label("GWT-Maven Archetype Project - org.example.gwt.gwt-raphael");
        RootPanel.get().add(label);
	}
}
