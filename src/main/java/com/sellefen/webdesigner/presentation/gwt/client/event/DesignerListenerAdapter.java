/*
 * Implements every DesignerListener callback as a no-op, so a subclass overrides only the
 * callbacks it needs.
 */
package com.sellefen.webdesigner.presentation.gwt.client.event;

import com.sellefen.webdesigner.business.domain.syntaxloader.SyntaxModel;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramSyntax;
import com.sellefen.webdesigner.presentation.gwt.client.layout.DrawingPanel;

public class DesignerListenerAdapter implements DesignerListener {

    public void onLoad() {

    }

    /**
     * The default ignores the event, so a subclass that overrides onLoad alone still compiles and
     * runs.
     */
    public void onLoadDiagram(DiagramSyntax diagramSyntax, SyntaxModel model, DrawingPanel drawinPanel) {
        
    }

}
