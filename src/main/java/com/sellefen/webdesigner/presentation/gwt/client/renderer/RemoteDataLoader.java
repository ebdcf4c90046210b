package com.sellefen.webdesigner.presentation.gwt.client.renderer;

import java.util.ArrayList;

/**
 * This interface definition a contract to load
 * the canvas.
 * It can be used to load from a Remote service
 * that export informations
 * to be stored temporarilly like objects data
 * (like ids and name of objects)
 */
public interface RemoteDataLoader {

    /**
     * Return a list of palette elements
     * that will be used to initialize the palette
     *
     * @return a list of PaletteElement
     */
    ArrayList<PaletteElement> loadPaletteElements();
}
