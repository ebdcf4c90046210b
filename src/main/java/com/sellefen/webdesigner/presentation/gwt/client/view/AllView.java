package com.sellefen.webdesigner.presentation.gwt.client.view;

/**
 * All view display all elements
 */
public class AllView extends DiagramView {

    public AllView() {
        // Views compare equal by name, so this matches any "All view".
        super("All view");
    }
}
