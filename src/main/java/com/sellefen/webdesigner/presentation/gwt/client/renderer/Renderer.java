package com.sellefen.webdesigner.presentation.gwt.client.renderer;

import com.google.gwt.user.client.ui.Widget;

/**
 * Renderer express how rendering a Modelstorm element.
 * Here, renderer will be used to setup how rendering
 * a modelstorm element in a gwt party
 */
public abstract class Renderer {

    private String name;

    /**
     * Constructor
     * @param name specify the alias of the renderer
     */
    public Renderer( String name ) {
        // The name is stored as given, without any check, so null or repeated names are accepted
        // and getName returns them unchanged.
        this.name = name;
    }

    /**
     * Get the name of the renderer
     * @return the name of the renderer
     */
    public String getName() {
        return name;
    }

    /**
     * Render the given object as a GWT widget
     * @param object the rendererData
     * @return the widget rendering the object
     */
    public abstract Widget render(Object object);
}
