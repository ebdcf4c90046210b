/*
 * Defines the palette type for comment shapes: it installs a CommentModel, lets comments be placed
 * directly on the drawing panel, and copies the comment text property into the drawn comment's
 * label. Load and receive hooks are left empty.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.type.comment;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.comment.CommentElement;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.model.comment.CommentModel;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramPaletteElementType;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;

public class CommentType extends DiagramPaletteElementType {

    public CommentType() {
        super("Comment");

        setModel(new CommentModel());
    }

    @Override
    public String getIco() {
        // Shares the task icon path.
        return "images/ico/bpmn/activity/task.png";
    }

    @Override
    public ArrayList<DiagramElementType> getDroppableOnElement() {
        // Returns null rather than an empty list, so callers must handle null to learn that no
        // parent types are listed.
        return null;
    }

    @Override
    public boolean isDroppableOnDrawingPanel() {
        return true;
    }

    @Override
    public void onLoad(DiagramElementInstance elementInstance) {}


    /**
     * Elements received by a comment are ignored.
     */
    @Override
    public void onReceive(DiagramElementInstance sourceElementInstance, Widget target, int relativeX, int relativeY) {


    }


    @Override
    protected void onStringPropertyChange(DiagramProperty<String> source, String newValue) {
        super.onStringPropertyChange(source, newValue);

        if (source.getName().equals(CommentModel.PROP_COMMENT)) {

            // Assumes the view instance is a CommentElement; any other view throws
            // ClassCastException.
            CommentElement tE = (CommentElement) source.getElementInstance().getViewInstance();
            tE.setLabel(newValue);
        }
    }

}
