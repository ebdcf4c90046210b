/*
 * Callback that receives the DiagramElementInstance created when an element type is instantiated.
 */
package com.sellefen.webdesigner.presentation.gwt.client.event;

import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;

public interface DiagramElementTypeInstantiationHandler {

    public void onInstantiation(DiagramElementInstance elementInstance);
}
