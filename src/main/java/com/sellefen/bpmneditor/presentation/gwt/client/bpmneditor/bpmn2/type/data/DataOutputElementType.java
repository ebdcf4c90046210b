/*
 * Defines the palette entry for the "DataOutput" data element. The constructor registers that name
 * and attaches a new DataOutputModel. The element can be dropped onto the drawing panel and lists
 * no element types as drop targets. Its receive and load hooks are empty, so creating or reloading
 * an instance runs only what the superclass does.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.data;

import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.data.DataOutputModel;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramPaletteElementType;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;

public class DataOutputElementType extends DiagramPaletteElementType {

  /**
   * Instantiates a new data output element type.
   */
  public DataOutputElementType() {
    super ("DataOutput");
    // Each type object owns a separate model instance, created once at construction.
    setModel (new DataOutputModel ());
  }

  /* (non-Javadoc)
   * @see com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramPaletteElementType#getIco()
   */
  @Override
  public String getIco () {
    return "images/ico/bpmn/activity/task.png";
  }

  /* (non-Javadoc)
   * @see com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementType#getDroppableOnElement()
   */
  @Override
  public ArrayList<DiagramElementType> getDroppableOnElement () {
    // An empty list, built new on each call, so no element type accepts this one as a child; the
    // drawing panel is the only place it can go.
    return new ArrayList<DiagramElementType> ();
  }

  /* (non-Javadoc)
   * @see com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramPaletteElementType#isDroppableOnDrawingPanel()
   */
  @Override
  public boolean isDroppableOnDrawingPanel () {
    // True allows placement directly on the drawing panel, which is the only placement this type
    // permits.
    return true;
  }

  /* (non-Javadoc)
   * @see com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramPaletteElementType#onReceive(com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance, com.google.gwt.user.client.ui.Widget, int, int)
   */
  @Override
  public void onReceive (DiagramElementInstance sourceElementInstance,
      Widget absolutePanel, int left, int top) {
    // none
  }

  /* (non-Javadoc)
   * @see com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementType#onLoad(com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance)
   */
  @Override
  public void onLoad (DiagramElementInstance elementInstance) {
    // none
  }

}
