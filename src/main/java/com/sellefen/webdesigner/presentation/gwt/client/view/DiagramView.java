package com.sellefen.webdesigner.presentation.gwt.client.view;

/**
 * Each viewer display a variant view of the diagram
 */
public class DiagramView {

    private String name;
    private String ico;

    /**
     * Constructor
     *
     * @param name the name of the view
     */
    public DiagramView(String name) {
        this.name = name;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public String getName() {
        return name;
    }

    public String getIco() {
        return ico;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DiagramView)) {
            return false;
        }
        DiagramView view = (DiagramView) obj;
        // Two views are equal when their names match, whatever their icons; a view built with a
        // null name throws NullPointerException here.
        return name.equals(view.getName());
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }
}
