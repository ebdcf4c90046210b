/*
 * Callbacks fired by Designer: onLoad after the layout GUI is built, and onLoadDiagram after a
 * model's drawing panel has been added to the tab.
 */
package com.sellefen.webdesigner.presentation.gwt.client.event;

import com.sellefen.webdesigner.business.domain.syntaxloader.SyntaxModel;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramSyntax;
import com.sellefen.webdesigner.presentation.gwt.client.layout.DrawingPanel;

public interface DesignerListener {
    public void onLoad();
    public void onLoadDiagram(DiagramSyntax diagramSyntax, SyntaxModel model, DrawingPanel drawinPanel);
}
