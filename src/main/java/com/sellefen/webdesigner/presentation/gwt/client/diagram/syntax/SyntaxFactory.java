/*
 * Contract that builds the GWT widget used to render a given diagram element type.
 */
package com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax;

import com.google.gwt.user.client.ui.Widget;

public interface SyntaxFactory {

    
    public Widget createDiagramElementView(DiagramElementType elementType);
}
